/*
 * Builds the list of signup options shown to the user from the account types the configuration
 * supports. onCreate tries three customer types in a fixed order. Each one is added only if it is
 * a key in the supported map, and its action is taken from that map. The list is emitted once on
 * the subject. title and customerType are persisted fields that this class never assigns.
 */
package com.zennovex.zennovex.view_models.login

import com.zennovex.zennovex.Configuration
import com.zennovex.zennovex.R
import com.zennovex.zennovex.models.CustomerType
import com.zennovex.zennovex.models.CustomerType.Company
import com.zennovex.zennovex.models.CustomerType.PrivatePerson
import com.zennovex.zennovex.models.CustomerType.Professional
import com.zennovex.zennovex.models.SignupActionType
import com.zennovex.zennovex.reflection.Persistent
import com.zennovex.zennovex.view_models.ViewModel
import javax.inject.Inject
import rx.subjects.BehaviorSubject

class SignupTypeViewModel : ViewModel() {
    @Inject
    protected lateinit var config: Configuration

    /**
     * config is injected after construction, so reading it in a plain field initializer would hit
     * an unset lateinit. lazy defers the read to the first addSignupType call.
     */
    private val supportedAccountTypes by lazy { config.supportedAccountTypes }

    /** Holds name, title, description, customer type and an action. */
    data class SignupType(val name: String, val title: String, val description: String, val customerType: CustomerType, val signupActionType: SignupActionType)

    // region Properties
    /** List of signup types to display to the user */
    val signupTypes: BehaviorSubject<List<SignupType>> = BehaviorSubject.create()

    @Persistent var title: String = ""

    @Persistent var customerType: CustomerType = PrivatePerson
    // endregion

    /** On view model created */
    override fun onCreate() {
        super.onCreate()

        // This local list shadows the property, which is why the emit below goes through this.
        val signupTypes = ArrayList<SignupType>()

        // The order is fixed. For example, if the map holds only Company and Professional, the
        // list is [Company, Professional].
        addSignupType(signupTypes, PrivatePerson, R.string.activity_signup_type_private_person, R.string.activity_signup_type_private_person_description, R.string.activity_signup_type_private_person_account)
        addSignupType(signupTypes, Company, R.string.activity_signup_type_company, R.string.activity_signup_type_company_description, R.string.activity_signup_type_company_account)
        addSignupType(signupTypes, Professional, R.string.activity_signup_type_professional, R.string.activity_signup_type_professional_description, R.string.activity_signup_type_professional_account)

        this.signupTypes.onNext(signupTypes)
    }

    /** Add the given params in a [SignupType] in [signupTypes] if [customerType] is supported. */
    private fun addSignupType(signupTypes: ArrayList<SignupType>, customerType: CustomerType, nameResId: Int, descriptionResId: Int, titleResId: Int) {
        if (supportedAccountTypes.containsKey(customerType)) {
            // SignupType takes name, title, description in that order. So the last resource id
            // passed in, the "account" string, becomes the title, and the action comes from the
            // map entry checked above.
            val signupType = SignupType(context.getString(nameResId), context.getString(titleResId), context.getString(descriptionResId), customerType, supportedAccountTypes[customerType]!!)
            signupTypes.add(signupType)
        }
    }
}
