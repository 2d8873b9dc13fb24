package com.zennovex.zennovex.fragments.booking

import com.zennovex.zennovex.adapters.generic_recycler_adapter.AdapterBuilder

/**
 * The adapter a SelectFromListBaseFragment starts with: no row types. Every list fragment replaces
 * it with one that has its own row type.
 */
object SelectFromListAdapterBuilder : (AdapterBuilder<Any, Any?>) -> Unit {
    override fun invoke(builder: AdapterBuilder<Any, Any?>) {}
}
