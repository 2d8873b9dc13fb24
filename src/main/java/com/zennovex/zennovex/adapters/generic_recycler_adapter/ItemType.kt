package com.zennovex.zennovex.adapters.generic_recycler_adapter

import android.view.View
import kotlin.reflect.KClass

/**
 * One kind of row: which items it shows (selector), the view it inflates, and what happens on
 * create, bind, click and recycle. holderClass, when set, is the Holder subclass its rows use.
 */
class ItemType<T : Any, M>(
        val layout: Int,
        val selector: (T, Int, M?) -> Boolean,
        val idGetter: (T, Int, M?) -> Number = { _, index, _ -> index },
        val onCreate: (Holder<T, M>) -> Unit = {},
        val onBind: (Holder<T, M>) -> Unit = {},
        val onRecycle: (Holder<T, M>) -> Unit = {},
        val onClick: ((Holder<T, M>) -> Unit)? = null,
        val viewCreator: (() -> View)? = null,
        val holderClass: KClass<out Holder<*, *>>? = null
)
