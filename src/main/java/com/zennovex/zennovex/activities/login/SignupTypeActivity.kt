/*
 * Presents the list of signup customer types and routes the chosen one to the next signup screen,
 * to a not-allowed screen, or to a web page. setupList feeds the adapter from the view model's
 * signupTypes stream. Each row tap calls selectSignupType, which stores the customer type and
 * title on the view model held by SignupService and then dispatches on the row's action type.
 * onResume resets the shared page indicator to page 0 and rebinds it, so the first page shows
 * again when the user comes back to this screen.
 */
package com.zennovex.zennovex.activities.login

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.browser.customtabs.CustomTabsIntent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zennovex.zennovex.R
import com.zennovex.zennovex.activities.BaseActivity
import com.zennovex.zennovex.adapters.generic_recycler_adapter.adapter
import com.zennovex.zennovex.customtabs.CustomTabActivityHelper
import com.zennovex.zennovex.extensions.any.logException
import com.zennovex.zennovex.extensions.rxjava.lifeCycleCreateDestroy
import com.zennovex.zennovex.extensions.openUrl
import com.zennovex.zennovex.extensions.view.addTopPadding
import com.zennovex.zennovex.models.CustomerType
import com.zennovex.zennovex.models.SignupActionType
import com.zennovex.zennovex.services.SignupService
import com.zennovex.zennovex.services.bindPageIndicator
import com.zennovex.zennovex.utils.ActionBarManager
import com.zennovex.zennovex.utils.bindView
import com.zennovex.zennovex.utils.defaultErrorHandler
import com.zennovex.zennovex.view_models.login.SignupTypeViewModel
import javax.inject.Inject

class SignupTypeActivity : BaseActivity() {
    @Inject
    protected lateinit var signupService: SignupService

    private val list: RecyclerView by bindView(R.id.list)
    /**
     * Rows are SignupType items drawn with list_signup_type_item, and every row's click goes to
     * selectSignupType.
     */
    private val adapter = adapter<SignupTypeViewModel.SignupType, Any?> {
        simpleItemType<SignupTypeViewModel.SignupType, SignupTypeListItem>(R.layout.list_signup_type_item) {
            clickListener = this@SignupTypeActivity::selectSignupType
        }
    }

    /**
     * The view model belongs to SignupService, not to this activity, so values written to it here
     * stay visible to later signup screens; SignupUserDetailsActivity, for example, reads its
     * title.
     */
    override val viewModel: SignupTypeViewModel
        get() = signupService.signupTypeModel

    override fun createView() {
        setContentView(R.layout.activity_signup_type)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Cleared after super.onCreate, whereas SignupUserDetailsActivity clears it before.
        requiresSession = false
        setupList()
    }

    override fun onActionBarConfigure(abManager: ActionBarManager) {
        super.onActionBarConfigure(abManager)

        abManager.title(R.string.activity_signup_type_title)
                .elevation(0)
                .menu(R.menu.close)
                .menuItemAction(R.id.action_close, {
                    SignupHelper.cancelSignup(this)
                })
    }

    private fun setupList() {
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        // The subscription lasts from create to destroy, and each emission replaces all adapter
        // items; a null emission throws because of the !! operator.
        viewModel.signupTypes.lifeCycleCreateDestroy(this).subscribe {
            adapter.setItems(it!!)
        }
    }

    internal fun selectSignupType(type: SignupTypeViewModel.SignupType) {
        // Stored before dispatching so that whichever screen opens next can read the chosen type
        // and title.
        viewModel.customerType = type.customerType
        viewModel.title = type.title

        // Any other action type falls through to Unit, so the tap does nothing.
        when (type.signupActionType) {
            SignupActionType.Signup -> startNextSignupActivity()
            SignupActionType.NotAllowed -> startSignupNotAllowedActivity()
            SignupActionType.NotAllowedWeb -> startSignupNotAllowedWebActivity(type.customerType)
            else -> Unit
        }
    }

    private fun startNextSignupActivity() {
        // The first true flag wins. If userDetailsFirstInSignup is false and allowGiftCardOnSignup
        // is true, SignupFlowActivity opens even when subscriptionRequired is also true. If no
        // flag is set, SignupAddCreditCardActivity opens. The order matches
        // SignupUserDetailsActivity.onNextPressed except for the first branch.
        when {
            configuration.userDetailsFirstInSignup -> SignupUserDetailsActivity::class
            configuration.allowGiftCardOnSignup -> SignupFlowActivity::class
            configuration.subscriptionRequired -> SignupAddVehicleActivity::class
            else -> SignupAddCreditCardActivity::class
        }.let { startActivity(it) }
    }

    private fun startSignupNotAllowedActivity() {
        startActivity(SignupNotAllowedActivity::class)
    }

    private fun startSignupNotAllowedWebActivity(customerType: CustomerType) {
        val uri = getSignupNotAllowedUri(customerType)
        val builder = CustomTabsIntent.Builder()
                .setUrlBarHidingEnabled(true)
                .setStartAnimations(applicationContext, R.anim.enter_from_right, R.anim.stay_put)
                .setExitAnimations(applicationContext, 0, R.anim.exit_to_bottom)

        // The fallback handles the case where no custom tab can be shown and opens the URL with
        // openUrl instead; any throwable from that call is logged and passed to
        // defaultErrorHandler rather than thrown.
        CustomTabActivityHelper.openCustomTab(this, builder.build(), uri,
                object : CustomTabActivityHelper.CustomTabFallback {
                    override fun openUri(activity: BaseActivity, uri: Uri) {
                        try {
                            activity.openUrl(uri.toString())
                        } catch (e: Throwable) {
                            logException(e)
                            defaultErrorHandler(activity, e)
                        }
                    }
                })
    }

    private fun getSignupNotAllowedUri(customerType: CustomerType): Uri {
        // The customer type selects a string resource that holds the URI. PointOfSales throws
        // IllegalArgumentException, and because this runs outside the fallback's try block, the
        // exception propagates out of selectSignupType.
        return Uri.parse(getString(when (customerType) {
            CustomerType.PrivatePerson -> R.string.signup_not_allowed_uri_private
            CustomerType.Company -> R.string.signup_not_allowed_uri_company
            CustomerType.Professional -> R.string.signup_not_allowed_uri_professional
            CustomerType.PointOfSales -> throw IllegalArgumentException("PointOfSales signup is not supported")
        }))
    }

    override fun makeRoomForActionBar() {
        findViewById<View>(R.id.subtitle).addTopPadding(actionBarHeight())
    }

    override fun onResume() {
        super.onResume()

        // The indicator view model may be null; in that case only the bind call below runs.
        signupService.pageIndicatorViewModel?.apply {
            currentPage = 0
        }
        signupService.bindPageIndicator(this)
    }
}
