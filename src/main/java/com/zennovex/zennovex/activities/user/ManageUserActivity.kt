/*
 * A screen for creating a user, or for showing an existing user read-only so it can be removed. In
 * onCreate, the "user" intent extra chooses the mode and seeds UserViewModel. onResume binds the
 * four text fields both ways to the view model and ties every subscription to the resume/pause
 * lifecycle, so they are rebuilt on each resume. Done creates a user, and the remove menu item
 * asks for confirmation before removing one. Either way, the activity finishes with RESULT_OK and
 * puts the affected user in a result extra.
 */
package com.zennovex.zennovex.activities.user

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.zennovex.zennovex.R
import com.zennovex.zennovex.activities.BaseActivity
import com.zennovex.zennovex.dialogs.DialogBuilder
import com.zennovex.zennovex.dialogs.asObservable
import com.zennovex.zennovex.extensions.intent.getObjectExtra
import com.zennovex.zennovex.extensions.rxjava.delayedLoadingDialog
import com.zennovex.zennovex.extensions.rxjava.lifeCycleResumePause
import com.zennovex.zennovex.extensions.view.observeClick
import com.zennovex.zennovex.models.User
import com.zennovex.zennovex.utils.ActionBarManager
import com.zennovex.zennovex.utils.bindView
import com.zennovex.zennovex.utils.defaultErrorHandler
import com.zennovex.zennovex.view_models.twoWayBind
import com.zennovex.zennovex.view_models.user.UserViewModel
import com.zennovex.zennovex.views.NamedTextInputView

class ManageUserActivity : BaseActivity() {
    companion object {
        /**
         * Its presence puts the screen into edit mode, and its value is read as a User object.
         */
        const val EXTRA_IN_USER = "user"

        /**
         * Result key for the User emitted by viewModel.createUser().
         */
        const val EXTRA_OUT_CREATED_USER = "createdUser"
        /**
         * Result key for the user captured before removal, not for anything the remove call
         * returns.
         */
        const val EXTRA_OUT_DELETED_USER = "deletedUser"
    }

    override val viewModel = UserViewModel()

    private val title by bindView<TextView>(R.id.title)
    private val firstName by bindView<NamedTextInputView>(R.id.first_name)
    private val lastName by bindView<NamedTextInputView>(R.id.last_name)
    private val email by bindView<NamedTextInputView>(R.id.email)
    private val phoneNumber by bindView<NamedTextInputView>(R.id.phone_number)
    private val doneButton by bindView<View>(R.id.done_button)

    override fun createView() {
        setContentView(R.layout.activity_manage_user)
    }

    /**
     * This reads isEditMode.value directly, so it relies on onCreate having pushed a mode first.
     * Remove shows only in edit mode, and save is always hidden.
     */
    override fun onActionBarConfigure(abManager: ActionBarManager) {
        super.onActionBarConfigure(abManager)

        abManager
                .title(if (viewModel.isEditMode.value) R.string.activity_manage_user_title else R.string.activity_create_user_title)
                .menu(R.menu.save_remove)
                .menuItemAction(R.id.action_remove, { removeUser() })
                .menuItemVisible(R.id.action_remove, viewModel.isEditMode.value)
                .menuItemVisible(R.id.action_save, false)
                .elevation(0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The mode is pushed before super.onCreate, so isEditMode already has a value while
        // base-class creation runs.
        if (intent.hasExtra(EXTRA_IN_USER)) {
            viewModel.setUser(intent.getObjectExtra(EXTRA_IN_USER, User::class))
            viewModel.isEditMode.onNext(true)
        } else {
            viewModel.isEditMode.onNext(false)
        }

        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()

        // The lifecycle passed here ends on pause, so rebinding on every resume does not stack
        // duplicate bindings.
        viewModel.firstName.twoWayBind(firstName.input, resumePauseLifeCycle, { viewModel.firstName.onNext(it) })
        viewModel.lastName.twoWayBind(lastName.input, resumePauseLifeCycle, { viewModel.lastName.onNext(it) })
        viewModel.email.twoWayBind(email.input, resumePauseLifeCycle, { viewModel.email.onNext(it) })
        viewModel.phoneNumber.twoWayBind(phoneNumber.input, resumePauseLifeCycle, { viewModel.phoneNumber.onNext(it) })

        // Edit mode makes the fields read-only and hides the title. The Done button becomes
        // INVISIBLE rather than GONE, so it keeps its layout space.
        viewModel.isEditMode.lifeCycleResumePause(this).subscribe {
            firstName.input.isEnabled = !it
            lastName.input.isEnabled = !it
            email.input.isEnabled = !it
            phoneNumber.input.isEnabled = !it

            doneButton.visibility = if (it) View.INVISIBLE else View.VISIBLE

            title.visibility = if (it) View.GONE else View.VISIBLE
        }

        // Done can only be tapped while the view model reports the form as valid.
        viewModel.isValid.lifeCycleResumePause(this).subscribe {
            doneButton.isEnabled = it
        }

        doneButton.observeClick().lifeCycleResumePause(this).subscribe {
            createUser()
        }
    }

    private fun createUser() {
        // On success, the activity returns the created user to the caller. On error, the default
        // handler reports the failure and the screen stays open so the user can retry.
        viewModel.createUser().delayedLoadingDialog(this).subscribe(
                {
                    finish(Activity.RESULT_OK, {
                        putObjectExtra(EXTRA_OUT_CREATED_USER, it)
                    })
                },
                {
                    defaultErrorHandler(this, it)
                }
        )
    }

    private fun removeUser() {
        // The user is captured before the dialog opens, so the result extra still carries it after
        // removal.
        val user = viewModel.getUser();

        DialogBuilder(this)
                .title(R.string.activity_manage_user_remove_confirm_title)
                .content(R.string.activity_manage_user_remove_confirm_content_format, user.fullName)
                .positiveText(R.string.common_ok)
                .negativeText(R.string.common_cancel)
                .asObservable()
                .filter { it.isPositiveAction }
                .flatMap { viewModel.removeUser().delayedLoadingDialog(this) }
                .lifeCycleResumePause(this)
                .subscribe(
                        {
                            finish(Activity.RESULT_OK, { putObjectExtra(EXTRA_OUT_DELETED_USER, user) })
                        },
                        {
                            defaultErrorHandler(this, it)
                        })
    }
}
