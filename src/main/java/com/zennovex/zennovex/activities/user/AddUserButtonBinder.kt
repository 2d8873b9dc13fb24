/*
 * Binds the add button in a list row: a tap asks the owning UserListActivity to start adding a
 * user, and the button gets its label from the string resources.
 */
package com.zennovex.zennovex.activities.user

import com.zennovex.zennovex.R
import com.zennovex.zennovex.adapters.generic_recycler_adapter.Holder

internal class AddUserButtonBinder(private val activity: UserListActivity) : (Holder<Any, Any?>) -> Unit {
    override fun invoke(onBind: Holder<Any, Any?>) {
        val button = onBind.button(R.id.add_button)
        button.setOnClickListener {
            activity.addUser()
        }
        onBind.button(R.id.add_button).text = activity.getString(R.string.activity_user_list_add)
    }
}
