/*
 * Signs a user in with the code they typed plus a login token obtained earlier, passing both to
 * the user service. The loading flag is cleared when the first user arrives or when an error
 * occurs.
 */
package com.zennovex.zennovex.view_models.login

import com.zennovex.zennovex.Configuration
import com.zennovex.zennovex.extensions.rxjava.lifeCycleResumePause
import com.zennovex.zennovex.models.LoginToken
import com.zennovex.zennovex.models.User
import com.zennovex.zennovex.reflection.Persistent
import com.zennovex.zennovex.services.SignupService
import com.zennovex.zennovex.services.UserService
import com.zennovex.zennovex.view_models.ViewModel
import javax.inject.Inject
import rx.Observable
import rx.subjects.BehaviorSubject

class EnterLoginCodeViewModel : ViewModel() {

    @Persistent
    val code: BehaviorSubject<String> = BehaviorSubject.create<String>("")

    /**
     * This must be set before login is called. It is lateinit, so reading it while unset throws.
     */
    @Persistent
    lateinit var loginToken: LoginToken

    @Inject
    protected lateinit var userService: UserService
    @Inject
    protected lateinit var signupService: SignupService
    @Inject
    protected lateinit var config: Configuration

    /**
     * Sign in to the app.
     * Returns a sequence with single elements on success
     */
    fun login(): Observable<User> {
        isLoading = true
        // take(1) ends the sequence after the first user, so later emissions from the service
        // never reach the caller. code.value is an empty string until the user types something.
        return userService.login(loginToken.username, code.value, loginToken.token).take(1)
                .doOnNext { isLoading = false }
                .doOnError { isLoading = false }
                .lifeCycleResumePause(this)
    }
}
