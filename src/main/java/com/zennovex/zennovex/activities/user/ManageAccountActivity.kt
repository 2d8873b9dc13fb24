/*
 * Lets the signed-in user edit their account details and marketing preferences, save them, or ask
 * for their data to be forgotten. On create, the session user is pushed into the
 * AccountViewModel's origUser. On each resume, every input and switch is two-way bound to a
 * view-model subject, and the view model's flags drive which field groups are visible. The
 * hasChanges flag controls whether the save menu item is shown. It also decides whether leaving
 * the screen through back or home first asks to save. Saving and the forget request both run
 * through the view model or userService and report the result as a message.
 */
package com.zennovex.zennovex.activities.user

import android.graphics.Paint
import android.os.Bundle
import android.view.View
import com.afollestad.materialdialogs.DialogAction
import com.kyleduo.switchbutton.SwitchButton
import com.zennovex.zennovex.R
import com.zennovex.zennovex.activities.BaseActivity
import com.zennovex.zennovex.dialogs.DialogBuilder
import com.zennovex.zennovex.dialogs.asObservable
import com.zennovex.zennovex.extensions.rxjava.lifeCycleResumePause
import com.zennovex.zennovex.extensions.rxjava.loadingDialog
import com.zennovex.zennovex.extensions.view.observeClick
import com.zennovex.zennovex.utils.ActionBarManager
import com.zennovex.zennovex.utils.bindView
import com.zennovex.zennovex.utils.defaultErrorHandler
import com.zennovex.zennovex.utils.ErrorKey
import com.zennovex.zennovex.utils.showErrorToast
import com.zennovex.zennovex.view_models.twoWayBind
import com.zennovex.zennovex.view_models.user.AccountViewModel
import com.zennovex.zennovex.views.NamedTextInputView
import com.zennovex.zennovex.views.SuperSwitch
import com.zennovex.zennovex.views.SuperTextView
import rx.Observable
import timber.log.Timber

/**
 * Activity for modifying the users account information.
 */
class ManageAccountActivity : BaseActivity() {
    /**
     * Holds the edited field subjects plus the flags hasChanges, isValid and the show* values that
     * this activity reads.
     */
    override val viewModel = AccountViewModel()

    //region View references
    private val firstName by bindView<NamedTextInputView>(R.id.first_name)
    private val lastName by bindView<NamedTextInputView>(R.id.last_name)
    private val email by bindView<NamedTextInputView>(R.id.email)
    private val phoneNumber by bindView<NamedTextInputView>(R.id.phone_number)
    private val postalCode by bindView<NamedTextInputView>(R.id.zip_code)
    private val companyName by bindView<NamedTextInputView>(R.id.company_name)
    private val businessId by bindView<NamedTextInputView>(R.id.business_id)
    private val billingEmail by bindView<NamedTextInputView>(R.id.billing_email)
    private val receiptDeliveryMethodContainer by bindView<View>(R.id.receipt_delivery_method_container)
    private val emailReceiptsEnabled by bindView<SwitchButton>(R.id.receive_email_receipts)
    private val emailMarketingEnabled by bindView<SuperSwitch>(R.id.receive_email_marketing)
    private val smsMarketingEnabled by bindView<SuperSwitch>(R.id.receive_sms_marketing)
    private val marketingEnabledContainer by bindView<View>(R.id.marketing_enabled_container)
    private val manageUsersButton by bindView<View>(R.id.manage_users_button)
    private val manageUsersButtonContainer by bindView<View>(R.id.manage_users_button_container)
    private val requestToForgetButton by bindView<SuperTextView>(R.id.request_to_forget_button)
    //endregion

    override fun createView() = setContentView(R.layout.activity_manage_account)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val session = userService.session
        // Seeds the original user only when a session exists and onCreateCalled is false, so a
        // second pass through onCreate does not push the user into origUser again.
        if (session != null && !onCreateCalled) {
            viewModel.origUser.onNext(session.user)
        }

        // ORs in the underline flag so the paint flags already set on the view are kept.
        requestToForgetButton.paintFlags = requestToForgetButton.paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }

    override fun onResume() {
        super.onResume()

        //Two way bindings
        viewModel.firstName.twoWayBind(firstName.input, resumePauseLifeCycle) { viewModel.firstName.onNext(it) }
        viewModel.lastName.twoWayBind(lastName.input, resumePauseLifeCycle) { viewModel.lastName.onNext(it) }
        viewModel.email.twoWayBind(email.input, resumePauseLifeCycle) { viewModel.email.onNext(it) }
        viewModel.postalCode.twoWayBind(postalCode.input, resumePauseLifeCycle) { viewModel.postalCode.onNext(it) }
        viewModel.phoneNumber.twoWayBind(phoneNumber.input, resumePauseLifeCycle) { viewModel.phoneNumber.onNext(it) }
        viewModel.companyName.twoWayBind(companyName.input, resumePauseLifeCycle) { viewModel.companyName.onNext(it) }
        viewModel.businessId.twoWayBind(businessId.input, resumePauseLifeCycle) { viewModel.businessId.onNext(it) }
        viewModel.billingEmail.twoWayBind(billingEmail.input, resumePauseLifeCycle) { viewModel.billingEmail.onNext(it) }
        viewModel.emailReceipts.twoWayBind(emailReceiptsEnabled, resumePauseLifeCycle) { viewModel.emailReceipts.onNext(it) }
        viewModel.emailMarketingEnabled.twoWayBind(emailMarketingEnabled.switch, resumePauseLifeCycle) { viewModel.emailMarketingEnabled.onNext(it) }
        viewModel.smsMarketingEnabled.twoWayBind(smsMarketingEnabled.switch, resumePauseLifeCycle) { viewModel.smsMarketingEnabled.onNext(it) }

        // Misc bindings
        viewModel.hasChanges.lifeCycleResumePause(this).subscribe { refreshActionBar() }
        viewModel.showPostalCode.lifeCycleResumePause(this).subscribe { postalCode.visibility = if (it) View.VISIBLE else View.GONE }
        // One flag drives both business fields together, and the next flag hides three customer
        // views as a group.
        viewModel.showBusinessStuff.lifeCycleResumePause(this).subscribe {
            companyName.visibility = if (it) View.VISIBLE else View.GONE
            businessId.visibility = if (it) View.VISIBLE else View.GONE
        }
        viewModel.showCustomerStuff.lifeCycleResumePause(this).subscribe {
            billingEmail.visibility = if (it) View.VISIBLE else View.GONE
            marketingEnabledContainer.visibility = if (it) View.VISIBLE else View.GONE
            manageUsersButtonContainer.visibility = if (it) View.VISIBLE else View.GONE
        }
        viewModel.showReceiptDeliveryMethod.lifeCycleResumePause(this).subscribe { receiptDeliveryMethodContainer.visibility = if (it) View.VISIBLE else View.GONE }


        manageUsersButton.observeClick().lifeCycleResumePause(this).subscribe { manageUsers() }

        // Visibility is taken from configuration on every resume, so a button hidden after a
        // successful forget request shows again on the next resume if the configuration still
        // allows it.
        requestToForgetButton.visibility = if (configuration.showRequestToForget) View.VISIBLE else View.GONE
        requestToForgetButton.observeClick().lifeCycleResumePause(this).subscribe { requestToForget() }
    }

    override fun onActionBarConfigure(abManager: ActionBarManager) {
        super.onActionBarConfigure(abManager)
        abManager
                .title(R.string.activity_manage_account_title)
                .elevation(0)
                .menu(R.menu.save)
                .menuItemAction(R.id.action_save) { save() }
                .menuItemVisible(R.id.action_save, false)
                .menuItemAction(android.R.id.home) { checkUnsavedChanges(this::onHomePressed) }
    }

    override fun onBackPressed() = checkUnsavedChanges { super.onBackPressed() }

    /**
     * Runs callback right away when hasChanges is false; otherwise it asks the user first.
     */
    private fun checkUnsavedChanges(callback: () -> Unit) {
        if (viewModel.hasChanges.value) {
            DialogBuilder(this)
                    .title(R.string.activity_manage_account_confirm_exit_dialog_title)
                    .content(R.string.activity_manage_account_confirm_exit_dialog_content)
                    .positiveText(R.string.common_save)
                    .negativeText(R.string.common_continue)
                    .asObservable().flatMap {
                // Positive ("save") starts the save and emits false, so the user stays on the
                // screen. Negative ("continue") emits true and runs callback, leaving without
                // saving. Any other dialog action emits false.
                if (it.action == DialogAction.POSITIVE) {
                    save()
                    Observable.just(false)
                } else if (it.action == DialogAction.NEGATIVE) {
                    Observable.just(true)
                } else {
                    Observable.just(false)
                }
            }.lifeCycleResumePause(this).subscribe { if (it) callback() }
        } else callback()
    }

    private fun save() {
        closeKeyboard()

        // The postal-code error toast is shown, and the save skipped, only when isValid is false
        // and isPostalCodeValid() also returns false. If either check passes, the save goes ahead.
        if (!viewModel.isValid.value && !viewModel.isPostalCodeValid()) {
            showErrorToast(this, ErrorKey.PostalCode)
            return
        }

        // A success message or the default error handling is shown depending on how the save
        // observable ends.
        viewModel.save()
                .subscribe({ showMessage(R.string.activity_manage_account_update_success) }, { defaultErrorHandler(this, it) })
    }

    private fun refreshActionBar() {
        // Syncs the save item with hasChanges and refreshes the bar so the change takes effect.
        actionBarManager.menuItemVisible(R.id.action_save, viewModel.hasChanges.value)
        actionBarManager.refresh()
    }

    private fun manageUsers() = startActivity(UserListActivity::class)

    private fun requestToForget() {
        // Without a user the method only logs a warning and shows no dialog.
        if (userService.user == null) {
            Timber.w("No user")
            return
        }

        DialogBuilder(this)
                .title(R.string.account_request_to_forget)
                .content(R.string.account_request_to_forget_message)
                .positiveText(R.string.account_request_to_forget_confirm)
                .negativeText(R.string.common_cancel)
                .asObservable()
                .lifeCycleResumePause(this)
                .filter { it.isPositiveAction() }
                .flatMap { userService.requestToForget().loadingDialog(this) }
                .subscribe({
                    // Hiding the button stops a second request from this screen until onResume
                    // resets its visibility.
                    requestToForgetButton.visibility = View.GONE
                    showMessage(R.string.account_request_to_forget_success)
                }, {
                    // Errors from either the dialog or the request go to the default error
                    // handler.
                    defaultErrorHandler(this, it)
                })
    }
}
