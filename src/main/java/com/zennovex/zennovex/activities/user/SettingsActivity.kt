/*
 * Builds the user settings screen: a data-bound recycler view lists SettingsItemViewModel rows,
 * each of which opens another screen when tapped. createView inflates the layout through the lazy
 * binding, then sets up the list, the version label and the rows. Which rows appear depends on
 * admin status and Configuration flags, and subclasses can override the open navigation hooks.
 * Terms and conditions come from combining operator and operator-group streams. Logout first tries
 * to remove the push token, then clears the session and restarts at the login screen.
 */
package com.zennovex.zennovex.activities.user

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.zennovex.zennovex.BuildConfig
import com.zennovex.zennovex.Configuration
import com.zennovex.zennovex.R
import com.zennovex.zennovex.activities.BaseActivity
import com.zennovex.zennovex.activities.booking.BookingListActivity
import com.zennovex.zennovex.activities.login.LoginActivity
import com.zennovex.zennovex.activities.payment.OffersActivity
import com.zennovex.zennovex.activities.user.coupon.SettingsAddCouponActivity
import com.zennovex.zennovex.databinding.ActivitySettingsBinding
import com.zennovex.zennovex.extensions.openUrl
import com.zennovex.zennovex.extensions.any.log
import com.zennovex.zennovex.extensions.rxjava.delayedLoadingDialog
import com.zennovex.zennovex.extensions.rxjava.lifeCycleCreateDestroy
import com.zennovex.zennovex.extensions.rxjava.lifeCycleResumePause
import com.zennovex.zennovex.services.OperatorGroupService
import com.zennovex.zennovex.services.OperatorService
import com.zennovex.zennovex.services.UserAppService
import com.zennovex.zennovex.utils.ActionBarManager
import com.zennovex.zennovex.utils.bindView
import com.zennovex.zennovex.utils.defaultErrorHandler
import javax.inject.Inject
import rx.Observable
import timber.log.Timber

open class SettingsActivity : BaseActivity() {

    @Inject protected lateinit var vm: SettingsViewModel
    @Inject protected lateinit var userAppService: UserAppService
    @Inject protected lateinit var operatorGroupService: OperatorGroupService
    @Inject protected lateinit var operatorService: OperatorService
    @Inject protected lateinit var config: Configuration

    /**
     * Only the billing code is checked in onActivityResult, so account and vehicle results are
     * ignored here.
     */
    private val REQUEST_CODE_MANAGE_ACCOUNT = 1
    protected val REQUEST_CODE_MANAGE_BILLING = 2
    protected val REQUEST_CODE_MANAGE_VEHICLES = 3

    private val logoutButton by bindView<View>(R.id.logout_button)
    private val versionDetails by bindView<TextView>(R.id.version_details)
    /**
     * These are assigned only when their Configuration flag is on, so reading them while the flag
     * is off throws UninitializedPropertyAccessException.
     */
    private lateinit var bookingsItemVm: SettingsItemViewModel
    private lateinit var notificationsItemVm: SettingsItemViewModel
    /**
     * The null default keeps the separate logout button visible. A subclass that supplies a row
     * makes initVm append it last and hide that button.
     */
    protected open val logoutListButton: SettingsItemViewModel? = null

    /**
     * Both getters are read only once, in initVm, so a later change in admin status does not alter
     * rows that are already built.
     */
    private val canManageBilling get() = userService.isAdmin
    private val canRedeemCoupons get() = config.allowAddCoupon && userService.isAdmin

    /**
     * The layout is inflated on the first access, which is the first line of createView, so the
     * views looked up by id exist only from then on.
     */
    private val binding by lazy { DataBindingUtil.setContentView<ActivitySettingsBinding>(this, R.layout.activity_settings) }

    // The operator's own terms take precedence; the operator group's terms are the fallback
    private val termsUrl: Observable<String?>
        get() {
            // selectedOperator may emit null, which maps to a null URL and hands the choice to the
            // fallback.
            val opTermsUrl = operatorService.selectedOperator()
                    .map { it?.eulaUrl }

            val opgTermsUrl = operatorGroupService.publicProperties()
                    .map { it.eulaUrl }

            // combineLatest waits until both sources have emitted and then emits again whenever
            // either one changes. For example, an operator URL of "" with a group URL of "x"
            // yields "x".
            return Observable.combineLatest(opTermsUrl, opgTermsUrl) { needed: String?, fallback: String? ->
                if (needed.isNullOrBlank()) fallback else needed
            }
        }

    /**
     * The binding must come first because it sets the content view. The list is configured before
     * rows are added to vm.items.
     */
    override fun createView() {
        binding.vm = vm

        initRecyclerView()
        setupVersionDetails()
        initVm()
    }

    private fun setupVersionDetails() {
        if (config.isStaging) {
            // Staging builds also show the payment provider, for example "v.2.1 (45) - provider".
            versionDetails.text = "v.${BuildConfig.VERSION_NAME} (${BuildConfig.VERSION_CODE}) - ${config.paymentProvider}"
        } else {
            versionDetails.text = "v.${BuildConfig.VERSION_NAME} (${BuildConfig.VERSION_CODE})"
        }

        versionDetails.visibility = View.VISIBLE
    }

    private fun initRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL).apply {
            // If the separator drawable does not resolve, the decoration keeps its default
            // divider.
            ContextCompat.getDrawable(this@SettingsActivity, R.drawable.list_item_separator)?.let { setDrawable(it) }
        })
    }

    override fun onActionBarConfigure(abManager: ActionBarManager) {
        super.onActionBarConfigure(abManager)

        abManager.title(R.string.activity_settings_title)
                .elevation(0)
                .menuItemAction(android.R.id.home) {
                    finish()
                }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a successful return from billing shows a confirmation message.
        if (requestCode == REQUEST_CODE_MANAGE_BILLING && resultCode == RESULT_OK) {
            showMessage(R.string.activity_manage_credit_card_success)
        }
    }

    override fun onResume() {
        super.onResume()

        // This runs on every resume, and each call replaces the previous click listener instead of
        // adding another.
        logoutButton.setOnClickListener {
            logout()
        }
    }

    private fun initVm() {
        // The order of the add calls sets the order of the list: account, billing, vehicles,
        // coupon, bookings, notifications, payment history, offers, terms, then an optional logout
        // row.
        vm.items.run {
            add(SettingsItemViewModel(R.string.activity_settings_manage_account, R.drawable.manage_account) {
                manageAccount()
            })

            if (canManageBilling) {
                add(SettingsItemViewModel(R.string.activity_settings_manage_billing, R.drawable.manage_billing) { manageBilling() })
            }

            add(SettingsItemViewModel(R.string.activity_settings_manage_vehicles, R.drawable.manage_vehicles) { manageVehicles() })

            if (canRedeemCoupons) {
                add(SettingsItemViewModel(R.string.activity_settings_add_coupon, R.drawable.add_coupon) { addCoupon() })
            }
            if (config.serviceBookings) {
                bookingsItemVm = SettingsItemViewModel(R.string.activity_settings_show_bookings, R.drawable.calendar) { showBookings() }
                add(bookingsItemVm)
            }
            if (config.supportNotifications) {
                notificationsItemVm = SettingsItemViewModel(R.string.activity_settings_notifications, R.drawable.settings_notifications) { showNotifications() }
                add(notificationsItemVm)
            }
            if (config.supportPaymentHistory) {
                add(SettingsItemViewModel(R.string.activity_settings_payment_history, R.drawable.ic_payment_history) { showPaymentHistory() })
            }

            if (config.showLoyaltyWash) {
                add(SettingsItemViewModel(R.string.activity_offers_title, R.drawable.free_wash) { showOffers() })
            }

            add(SettingsItemViewModel(R.string.activity_settings_terms_and_conditions, R.drawable.terms_and_conditions) { showTermsAndConditions() })

            logoutListButton?.let {
                add(it)
                logoutButton.visibility = View.GONE
            }
        }
    }

    private fun showOffers() {
        startActivity(OffersActivity::class)
    }

    private fun manageAccount() {
        startActivity(ManageAccountActivity::class) {
            forResult(REQUEST_CODE_MANAGE_ACCOUNT)
        }
    }

    /**
     * This is open so that subclasses can launch a different billing flow. It keeps the request
     * code that onActivityResult checks.
     */
    protected open fun manageBilling() {
        startActivity(ManageBillingActivity::class) {
            forResult(REQUEST_CODE_MANAGE_BILLING)
        }
    }

    protected open fun manageVehicles() {
        startActivity(VehicleListActivity::class) {
            forResult(REQUEST_CODE_MANAGE_VEHICLES)
        }
    }

    private fun showBookings() {
        startActivity(BookingListActivity::class)
    }

    private fun showNotifications() {
        startActivity(NotificationsActivity::class)
    }

    protected open fun showPaymentHistory() {
        startActivity(PaymentHistoryActivity::class)
    }

    private fun showTermsAndConditions() {
        // The subscription is tied to resume and pause. Each emitted URL is checked, and a null or
        // blank one logs an error and shows a generic message.
        termsUrl.lifeCycleResumePause(this)
                .subscribe(
                        { url ->
                            if (!url.isNullOrBlank()) {
                                openUrl(url)
                            } else {
                                Timber.e("Terms and conditions URL is null or empty!")
                                showError(R.string.error_generic)
                            }
                        },
                        {
                            defaultErrorHandler(this, it)
                        }
                )
    }

    protected fun logout() {
        // The button is disabled while token removal runs and enabled again on unsubscribe, which
        // blocks repeated taps. The loading dialog is delayed.
        userAppService.removePushToken(this).lifeCycleCreateDestroy(this).delayedLoadingDialog(this)
                .doOnSubscribe {
                    logoutButton.isEnabled = false
                }
                .doOnUnsubscribe {
                    logoutButton.isEnabled = true
                }
                .onErrorReturn {
                    log("Removing push token failed", it)
                }
                .subscribe {
                    // The local session is cleared before navigation. clearTask removes the back
                    // stack, so pressing back cannot return to authenticated screens.
                    userService.logout()
                    startActivity(LoginActivity::class) {
                        clearTask()
                    }
                }
    }

    protected open fun addCoupon() {
        startActivity(SettingsAddCouponActivity::class)
    }
}
