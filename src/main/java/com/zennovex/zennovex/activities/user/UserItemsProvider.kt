package com.zennovex.zennovex.activities.user

import com.zennovex.zennovex.adapters.generic_recycler_adapter.Items

/**
 * The users list shows its users followed by one add row, the Unit item that AddUserItemTypeBinder
 * draws.
 */
internal class UserItemsProvider : (Items<Any, Any?>, Items<Any, Any?>) -> Items<Any, Any?> {
    override fun invoke(current: Items<Any, Any?>, items: Items<Any, Any?>): Items<Any, Any?> = items + Unit
}
