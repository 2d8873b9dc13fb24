/*
 * Lets the user enter a login code, submit it through the view model, and then move on to operator
 * selection or the site list. onCreate copies the intent's login token into the view model before
 * reading its codeSentBySms flag to pick the instruction text, so that order matters. onResume
 * rebuilds, for each resume, the two-way binding between the code field and viewModel.code, the
 * done-button enable rule and the submit stream. A successful login runs a second check,
 * isOperatorSelectionRequired, under its own loading dialog before navigating.
 */
package com.zennovex.zennovex.activities.login

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.zennovex.zennovex.Configuration
import com.zennovex.zennovex.R
import com.zennovex.zennovex.activities.BaseActivity
import com.zennovex.zennovex.activities.site.SiteListActivity
import com.zennovex.zennovex.extensions.rxjava.delayedLoadingDialog
import com.zennovex.zennovex.extensions.rxjava.lifeCycleResumePause
import com.zennovex.zennovex.extensions.textView.observeImeAction
import com.zennovex.zennovex.extensions.view.observeClick
import com.zennovex.zennovex.models.LoginToken
import com.zennovex.zennovex.reflection.IntentExtra
import com.zennovex.zennovex.services.OperatorService
import com.zennovex.zennovex.utils.bindView
import com.zennovex.zennovex.utils.defaultErrorHandler
import com.zennovex.zennovex.utils.Preferences
import com.zennovex.zennovex.view_models.twoWayBind
import com.zennovex.zennovex.view_models.login.EnterLoginCodeViewModel
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import retrofit2.HttpException
import rx.Observable
import rx.android.schedulers.AndroidSchedulers

open class EnterLoginCodeActivity : BaseActivity() {

    @Inject
    protected lateinit var config: Configuration

    @Inject
    protected lateinit var operatorService: OperatorService

    @Inject
    protected lateinit var pref: Preferences

    @IntentExtra(EXTRA_IN_LOGIN_TOKEN)
    private var loginToken: LoginToken? = null

    override val viewModel: EnterLoginCodeViewModel = EnterLoginCodeViewModel()

    private val code: EditText by bindView(R.id.code)
    private val doneButton: View by bindView(R.id.done_button)
    private val instructions: TextView by bindView(R.id.instructions)

    override fun createView() = setContentView(R.layout.activity_enter_login_code)

    companion object {
        const val EXTRA_IN_LOGIN_TOKEN = "loginToken"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        requiresSession = false

        // The extra only replaces the view model's token when one was supplied; otherwise the view
        // model keeps its own value.
        if (loginToken != null) {
            viewModel.loginToken = loginToken!!
        }

        // check if we received an SMS code or not
        instructions.text =
                if (viewModel.loginToken.codeSentBySms)
                    getString(R.string.activity_enter_login_code_message_sms)
                else
                    getString(R.string.activity_enter_login_code_message)
    }

    override fun onResume() {
        super.onResume()
        // Bound in onResume to the resume/pause lifecycle, so the binding is torn down on pause
        // and made again on every resume.
        twoWayBind(viewModel.code, code, resumePauseLifeCycle) {
            viewModel.code.onNext(it)
        }

        // The button is enabled only when the code is non-blank and no login is running; for
        // example, "1234" while loading gives false, and "   " while idle gives false.
        val codeAvailable = Observable.combineLatest(viewModel.code, viewModel.loading) { s1, s2 -> !s1.isBlank() && !s2 }
        codeAvailable.lifeCycleResumePause(this).subscribe { doneButton.setEnabled(it) }

        val imageActionOrClick = Observable.merge(code.observeImeAction(), doneButton.observeClick())
        // throttleFirst keeps the first IME action or click and drops any others within two
        // seconds, so a double tap sends one login.
        imageActionOrClick.lifeCycleResumePause(this)
                .throttleFirst(2, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe {
                    closeKeyboard()
                    login()
                }
    }


    private fun login() {
        // Failures go to onLoginError rather than the default handler, so a 401 can get its own
        // message.
        viewModel.login().delayedLoadingDialog(this).subscribe(
                { onLoginSuccess() },
                { onLoginError(it) }
        )
    }

    protected open fun onLoginSuccess() {
        isOperatorSelectionRequired().delayedLoadingDialog(this).subscribe(
                {
                    if (it) {
                        startActivity(LoginSelectOperatorActivity::class)
                    } else {
                        // Clearing the task makes the site list the new root, so Back does not
                        // return to the login screens.
                        startActivity(
                                SiteListActivity::class,
                                { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK) }
                        )
                    }
                },
                { defaultErrorHandler(this, it) }
        )
    }

    /**
     * When operators are required, only the first emitted selection is read; a null selection
     * means none is chosen yet, so selection is required.
     */
    private fun isOperatorSelectionRequired(): Observable<Boolean> =
            if (config.operatorRequired)
                operatorService.selectedOperator().take(1).map { it == null }
            else
                Observable.just(false)

    protected open fun onLoginError(error: Throwable) {
        // A 401 reply is shown as the code error message; any other failure, HTTP or not, goes to
        // the default handler.
        if ((error is HttpException) && (error.code() == 401)) {
            showError(R.string.activity_enter_login_code_error)
        } else {
            defaultErrorHandler(this, error)
        }
    }

}
