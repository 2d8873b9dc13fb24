/*
 * Lets the user type an email and request a login code, then routes the outcome: a token opens the
 * code-entry screen, an HTTP 400 sends the user into signup, and other errors go to the shared
 * error handler. All reactive wiring is built in onResume, with each chain passing through
 * lifeCycleResumePause, so the bindings are set up again every time the screen returns. The view
 * model's username and loading streams decide whether the buttons are enabled, while button taps
 * and the keyboard action call requestLoginCode. A try-without-login path skips authentication and
 * opens either operator selection or the site list.
 */
package com.zennovex.zennovex.activities.login

import android.os.Bundle
import android.view.View
import android.widget.EditText
import com.zennovex.zennovex.Configuration
import com.zennovex.zennovex.R
import com.zennovex.zennovex.activities.BaseActivity
import com.zennovex.zennovex.activities.site.SiteListActivity
import com.zennovex.zennovex.extensions.rxjava.delayedLoadingDialog
import com.zennovex.zennovex.extensions.rxjava.lifeCycleResumePause
import com.zennovex.zennovex.extensions.textView.observeImeAction
import com.zennovex.zennovex.extensions.view.observeClick
import com.zennovex.zennovex.models.LoginToken
import com.zennovex.zennovex.services.SignupService
import com.zennovex.zennovex.utils.StringUtils
import com.zennovex.zennovex.utils.Transition
import com.zennovex.zennovex.utils.bindOptionalView
import com.zennovex.zennovex.utils.bindView
import com.zennovex.zennovex.utils.defaultErrorHandler
import com.zennovex.zennovex.view_models.login.LoginViewModel
import com.zennovex.zennovex.view_models.twoWayBind
import retrofit2.HttpException
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject

open class LoginActivity : BaseActivity() {

    //region Injected Properties

    @Inject
    protected lateinit var config        : Configuration

    @Inject
    protected lateinit var signupService : SignupService

    //endregion

    //region Private Properties

    override val viewModel = LoginViewModel()

    //endregion

    //region View Properties

    private val username                  : EditText by bindView(R.id.username)
    private val doneButton                : View by bindView(R.id.done_button)
    /**
     * This button is optional because the layout may lack it, so every use goes through a safe
     * call.
     */
    private val createAccountButton       : View? by bindOptionalView(R.id.create_account_button)
    private val tryWithoutLoggingInButton : View by bindView(R.id.try_without_logging_in_button)

    //endregion

    //region Base Activity Overrides

    override fun createView() {
        setContentView(R.layout.activity_login)
    }

    override fun onCreate(savedInstanceState : Bundle?) {
        super.onCreate(savedInstanceState)

        // Login has to open before anyone is signed in, so the base class's session requirement is
        // turned off.
        requiresSession = false
        backTransitions.exit(Transition.Default).enter(Transition.Default)
    }

    override fun onResume() {
        super.onResume()

        // Username text field

        viewModel.username.twoWayBind(username, resumePauseLifeCycle) {
            viewModel.username.onNext(it!!.trim())
        }

        // done button

        val canStartLogin = Observable.combineLatest(viewModel.username, viewModel.loading) { username, loading ->
            StringUtils.isValidEmail(username) && !loading
        }.lifeCycleResumePause(this)

        // The buttons are enabled only for a valid email while no request is running; for example,
        // a valid address with loading true disables both, so a second request cannot start.
        canStartLogin.subscribe {
            doneButton.isEnabled = it
            createAccountButton?.isEnabled = it
        }

        // The keyboard action and the done tap share one throttle: after the first event, others
        // within 1500 ms are dropped, so pressing Enter and then tapping Done sends a single
        // request.
        Observable.merge(
            username.observeImeAction(),
            doneButton.observeClick()
        ).throttleFirst(1500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .lifeCycleResumePause(this)
            .subscribe {
                closeKeyboard()
                // Passing false means a 400 reply shows the login-failed screen first.
                requestLoginCode(false)
            }

        // create account button

        createAccountButton?.let {
            it.observeClick()
                .throttleFirst(1500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .lifeCycleResumePause(this)
                .subscribe {
                    closeKeyboard()
                    // Passing true means a 400 reply skips the failed screen and goes straight to
                    // signup type selection.
                    requestLoginCode(true)
                }
        }

        // try without logging in button

        tryWithoutLoggingInButton.observeClick()
            .lifeCycleResumePause(this)
            .subscribe{ tryWithoutLoggingIn() }

        viewModel.allowTryWithoutSignIn
            .lifeCycleResumePause(this)
            .subscribe {
            // GONE rather than INVISIBLE, so the hidden button takes no layout space.
            tryWithoutLoggingInButton.visibility = if (it) View.VISIBLE else View.GONE
        }

        // This runs on every resume, so any signup data held by the service is reset whenever
        // login is shown again.
        signupService.clearModels()
    }


    //endregion

    //region Building Blocks

    private fun requestLoginCode(skipFailView : Boolean) {

        // The keyboard action is not gated by canStartLogin, so the email is checked again here
        // before any request is sent.
        if (!StringUtils.isValidEmail(viewModel.username.value)) return

        // The request passes through delayedLoadingDialog before its result is split between the
        // success and error handlers below.
        viewModel.requestLoginCode()
                .delayedLoadingDialog(this)
                .subscribe({
                    requestLoginCodeSuccess(it)
                }, {
                    requestLoginCodeError(it, skipFailView)
                })
    }

    private fun requestLoginCodeSuccess(loginToken: LoginToken) {

        // move next

        startActivity(EnterLoginCodeActivity::class) {
            // The token travels to the code-entry screen under the "loginToken" key, and the same
            // key is needed to read it back.
            putExtra("loginToken", loginToken)
        }
    }

    private fun requestLoginCodeError(it: Throwable, skipFailView : Boolean) {

        // Only an HTTP 400 is treated as a signup case; other HTTP codes and non-HTTP failures
        // fall through to defaultErrorHandler.
        if (it is HttpException && it.code() == 400) {

            if (skipFailView)
                startActivity(SignupTypeActivity::class)
            else
                launchSignupFlow()

        } else {

            defaultErrorHandler(this, it)
        }
    }

    private fun tryWithoutLoggingIn() {
        // When an operator is required, the picker comes first and clears the stack itself once an
        // operator is chosen. Otherwise the site list opens with a cleared stack, so back does not
        // return to login. The "signup" extra lets the site list (passed on by the picker) open
        // without a session.
        if (config.operatorRequired)
            startActivity(LoginSelectOperatorActivity::class) {
                putExtra("signup", true)
                enterTransition(Transition.EnterFromBottom)
                exitTransition(Transition.StayPut)
            }
        else
            startActivity(SiteListActivity::class) {
                putExtra("signup", true)
                enterTransition(Transition.EnterFromBottom)
                exitTransition(Transition.StayPut)
                clearStack()
            }
    }

    /**
     * This is open so subclasses can replace the screen shown after a 400; the default is
     * LoginFailedActivity.
     */
    protected open fun launchSignupFlow() {
        startActivity(LoginFailedActivity::class)
    }

    //endregion

}
