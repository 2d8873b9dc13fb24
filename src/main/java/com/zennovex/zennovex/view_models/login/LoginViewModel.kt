/*
 * Holds the username used to request a login code, and keeps it in step with the signup service's
 * stored email. On resume, a stored email that is not blank replaces the username, and the config
 * flag for trying without signing in is published. On pause, the username is written back as the
 * email, so the two screens share one value. requestLoginCode sends the username and clears the
 * loading flag on the first token or on an error.
 */
package com.zennovex.zennovex.view_models.login

import com.zennovex.zennovex.Configuration
import com.zennovex.zennovex.extensions.rxjava.lifeCycleResumePause
import com.zennovex.zennovex.models.LoginToken
import com.zennovex.zennovex.reflection.Persistent
import com.zennovex.zennovex.services.SignupService
import com.zennovex.zennovex.services.UserService
import com.zennovex.zennovex.view_models.ViewModel
import javax.inject.Inject
import rx.Observable
import rx.subjects.BehaviorSubject

class LoginViewModel : ViewModel() {

    @Persistent val username: BehaviorSubject<String> = BehaviorSubject.create<String>("")
    @Persistent val allowTryWithoutSignIn: BehaviorSubject<Boolean> = BehaviorSubject.create<Boolean>(false)

    @Inject
    protected lateinit var userService: UserService
    @Inject
    protected lateinit var signupService: SignupService
    @Inject
    protected lateinit var config: Configuration

    override fun onCreate() {
        super.onCreate()
        debugStuff()
    }

    override fun onResume() {
        super.onResume()

        // A blank or null stored email leaves the current username as it is instead of wiping it.
        if (!signupService.userDetailsModel.email.value.isNullOrBlank())
            username.onNext(signupService.userDetailsModel.email.value)

        allowTryWithoutSignIn.onNext(config.allowTryWithoutSignIn)
    }

    override fun onPause() {
        super.onPause()

        // This writes even an empty username. On the next resume that blank email is skipped, so
        // the username keeps its own value.
        signupService.userDetailsModel.email.onNext(username.value)
    }

    /**
     * Request a login code from the server.
     * Returns a sequence with single elements on success
     */
    fun requestLoginCode(): Observable<LoginToken> {
        isLoading = true
        // checkNotNull throws only if the value is null. The initial empty string passes through,
        // and so does an empty username.
        return userService.requestLoginCode(checkNotNull(username.value)).take(1)
                .doOnNext { isLoading = false }
                .doOnError { isLoading = false }
                .lifeCycleResumePause(this)
    }

    private fun debugStuff() {
    }
}
