package com.zennovex.zennovex.activities.user

import com.zennovex.zennovex.R
import com.zennovex.zennovex.adapters.generic_recycler_adapter.SimpleItemTypeBuilder
import com.zennovex.zennovex.models.User

/**
 * A user row: the user's full name. A tap opens the user, from where it can be removed.
 */
internal class UserItemTypeBinder(private val activity: UserListActivity) : (SimpleItemTypeBuilder<Any, Any?>) -> Unit {
    override fun invoke(type: SimpleItemTypeBuilder<Any, Any?>) = with(type) {
        layout(R.layout.list_item_user)
        matches { it is User }
        onBind {
            textView(R.id.name).text = (item as User).fullName
        }
        onClick {
            val user = item as User
            activity.startActivity(ManageUserActivity::class) {
                forResult(activity.REQUEST_CODE_MANAGE_USER)
                putObjectExtra(ManageUserActivity.EXTRA_IN_USER, user)
            }
        }
    }
}
