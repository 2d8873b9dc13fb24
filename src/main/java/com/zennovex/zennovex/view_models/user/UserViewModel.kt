/*
 * Holds editable profile fields as persistent BehaviorSubjects and recomputes a validity flag
 * whenever any of them emits. setUser loads the fields from a User and getUser reads them back.
 * createUser sends that User to the service while toggling isLoading, and removeUser deletes by
 * the stored id.
 */
package com.zennovex.zennovex.view_models.user

import com.zennovex.zennovex.extensions.context.currentLocale
import com.zennovex.zennovex.extensions.rxjava.lifeCycleCreateDestroy
import com.zennovex.zennovex.extensions.rxjava.lifeCycleResumePause
import com.zennovex.zennovex.models.Role
import com.zennovex.zennovex.models.User
import com.zennovex.zennovex.reflection.Persistent
import com.zennovex.zennovex.services.UserService
import com.zennovex.zennovex.view_models.ViewModel
import javax.inject.Inject
import rx.Observable
import rx.subjects.BehaviorSubject

class UserViewModel : ViewModel() {

    @Inject protected lateinit var userService: UserService

    @field:Persistent val isEditMode: BehaviorSubject<Boolean> = BehaviorSubject.create(false)
    @field:Persistent val isValid: BehaviorSubject<Boolean> = BehaviorSubject.create(false)
    @field:Persistent val id: BehaviorSubject<Int> = BehaviorSubject.create(0)
    @field:Persistent val firstName: BehaviorSubject<String> = BehaviorSubject.create("")
    @field:Persistent val lastName: BehaviorSubject<String> = BehaviorSubject.create("")
    @field:Persistent val email: BehaviorSubject<String> = BehaviorSubject.create("")
    @field:Persistent val phoneNumber: BehaviorSubject<String> = BehaviorSubject.create("")

    init {
        val allInputObservables = Observable.merge(
            firstName,
            lastName,
            email,
            phoneNumber,
        )

        // Each BehaviorSubject replays its current value, so validate runs once per field right
        // away and again on every later edit until the create/destroy lifecycle ends.
        allInputObservables.lifeCycleCreateDestroy(this).subscribe {
            validate()
        }
    }

    fun getUser(): User {
        val locale = context.currentLocale()
        val email = this.email.value
        val firstName = this.firstName.value
        val lastName = this.lastName.value
        // Joins language and country, e.g. en and GB give en_GB.
        val locale_preference = "${locale.language}_${locale.country}"
        // Throws IllegalStateException when the session, its user or the customerId is null, so
        // getUser needs a logged-in session.
        val customerId = checkNotNull(userService.session?.user?.customerId)
        val role = Role.Customer
        val phone = phoneNumber.value

        val user = User(customerId = customerId, username = email, role = role, localePreference = locale_preference, firstName = firstName, lastName = lastName, phoneNumber = phone)
        return user
    }

    fun setUser(user: User){
        // user.id must be non-null or this throws NullPointerException.
        this.id.onNext(user.id!!)
        this.firstName.onNext(user.firstName)
        this.lastName.onNext(user.lastName)
        this.email.onNext(user.username)
        this.phoneNumber.onNext(user.phoneNumber)
    }

    fun createUser(): Observable<User> {
        isLoading = true
        // take(1) completes after the first emitted user, and isLoading is cleared on that value
        // or on an error.
        return userService.createUser(getUser()).take(1)
            .doOnNext { isLoading = false }
            .doOnError { isLoading = false }
            .lifeCycleResumePause(this)
    }

    fun removeUser(): Observable<Any> = userService.removeUser(id.value!!).take(1)

    /**
     * Requires a non-blank first name, last name and email; the phone number is not checked.
     */
    private fun validate()
        { isValid.onNext(!firstName.value!!.isBlank() && !lastName.value!!.isBlank() && !email.value!!.isBlank()) }

}
