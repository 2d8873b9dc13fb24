/*
 * Shows users in a RecyclerView sorted by full name, and shows an empty-state view when the
 * fetched list is empty. The list is fetched again on every resume. The adapter's row binders get
 * this activity so they can call back into it. addUser starts ManageUserActivity for a result, and
 * onActivityResult then shows a message naming the created or deleted user.
 */
package com.zennovex.zennovex.activities.user

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zennovex.zennovex.R
import com.zennovex.zennovex.activities.BaseActivity
import com.zennovex.zennovex.adapters.generic_recycler_adapter.GenericRecyclerAdapter
import com.zennovex.zennovex.adapters.generic_recycler_adapter.adapter
import com.zennovex.zennovex.extensions.intent.getObjectExtra
import com.zennovex.zennovex.extensions.rxjava.lifeCycleResumePause
import com.zennovex.zennovex.models.User
import com.zennovex.zennovex.services.VehicleService
import com.zennovex.zennovex.utils.ActionBarManager
import com.zennovex.zennovex.utils.bindView
import com.zennovex.zennovex.utils.defaultErrorHandler
import javax.inject.Inject

class UserListActivity : BaseActivity() {

    @Inject
    protected lateinit var vehicleService: VehicleService

    /**
     * Request codes let onActivityResult tell an add result from a manage result; the manage code
     * is internal, so it is visible to the rest of the module.
     */
    private val REQUEST_CODE_ADD_USER = 1
    internal val REQUEST_CODE_MANAGE_USER = 2

    private val list: RecyclerView by bindView(R.id.list)
    private val emptyText: View by bindView(R.id.empty_text)

    /**
     * The adapter is built once per activity instance; each simpleItemType binder is handed this
     * activity so its rows can call back into it.
     */
    private val adapter: GenericRecyclerAdapter<Any, Any?> = adapter {
        onSetItems(UserItemsProvider())
        simpleItemType(UserItemTypeBinder(this@UserListActivity))
        simpleItemType(AddUserItemTypeBinder(this@UserListActivity))
    }

    override fun createView() {
        setContentView(R.layout.activity_user_list)
    }

    override fun onActionBarConfigure(abManager: ActionBarManager) {
        super.onActionBarConfigure(abManager)
        abManager
                .title(R.string.activity_user_list_title)
                .elevation(0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupList()
    }

    override fun onResume() {
        super.onResume()

        fetchUsers()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results show nothing; a missing extra still shows the message, with
        // an empty name.
        if (resultCode != Activity.RESULT_OK) return

        if (requestCode == REQUEST_CODE_ADD_USER) {
            val createdUser = data?.getObjectExtra("createdUser", User::class)
            showMessage(R.string.activity_manage_user_created_message_format, createdUser?.fullName ?: "")
        } else if (requestCode == REQUEST_CODE_MANAGE_USER) {
            val deletedUser = data?.getObjectExtra("deletedUser", User::class)
            showMessage(R.string.activity_manage_user_deleted_message_format, deletedUser?.fullName ?: "")
        }
    }

    private fun fetchUsers() {
        // onResume calls this, so the list reloads each time the activity returns to the
        // foreground, for example after ManageUserActivity finishes.
        userService.users().lifeCycleResumePause(this)
                .subscribe({
                    adapter.setItems(it.sortedWith(FullNameComparator()))

                    // Visibility follows the fetched list: an empty result shows emptyText, and
                    // one or more users hide it.
                    emptyText.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
                }, {
                    defaultErrorHandler(this, it)
                })
    }

    private fun setupList() {
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
    }

    internal fun addUser() {
        startActivity(ManageUserActivity::class) { forResult(REQUEST_CODE_ADD_USER) }
    }
}
