package com.zennovex.zennovex.activities.user

import com.zennovex.zennovex.R
import com.zennovex.zennovex.adapters.generic_recycler_adapter.SimpleItemTypeBuilder

/**
 * The add row at the end of the users list (the Unit item UserItemsProvider appends).
 */
internal class AddUserItemTypeBinder(private val activity: UserListActivity) : (SimpleItemTypeBuilder<Any, Any?>) -> Unit {
    override fun invoke(type: SimpleItemTypeBuilder<Any, Any?>) = with(type) {
        layout(R.layout.list_footer_add_item)
        matches { it == Unit }
        onBind(AddUserButtonBinder(activity))
    }
}
