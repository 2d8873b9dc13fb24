/*
 * Drives the login activities through Robolectric and checks which activity each screen starts
 * next, reading the started intents from the shadow of the activity that was clicked. Each test
 * builds its screens by hand: an intent taken with waitForStarted or nextStartedActivity is passed
 * to Robolectric.buildActivity to set up the next screen, so the chain runs without a real task
 * stack. Codes, users and sessions do not carry from one test to the next, because the app and
 * BackendStandIn are reset before each test. The helpers at the end swap configuration getters
 * through a dynamic proxy, write private fields by reflection and search a view tree for a text.
 */
package com.zennovex.zennovex.activities.login

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zennovex.norgesvask.AppTestRunner
import com.zennovex.norgesvask.BackendStandIn
import com.zennovex.norgesvask.SignupVippsBillingActivity
import com.zennovex.zennovex.Configuration
import com.zennovex.zennovex.R
import com.zennovex.zennovex.activities.BaseActivity
import com.zennovex.zennovex.activities.site.SiteListActivity
import com.zennovex.zennovex.fragments.coupon.CouponFragment
import com.zennovex.zennovex.fragments.user.ManageVehicleFragment
import com.zennovex.zennovex.models.CustomerType
import com.zennovex.zennovex.models.SignupActionType
import com.zennovex.zennovex.services.UserService
import com.zennovex.zennovex.services.fieldOf
import com.zennovex.zennovex.services.startApp
import com.zennovex.zennovex.services.waitUntil
import com.zennovex.zennovex.utils.Preferences
import com.zennovex.zennovex.view_models.login.SignupTypeViewModel.SignupType
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The login screens as the app joins them, against the backend stand-in: the e-mail check, the
 * code login and its errors, the way into signup and its first step, the operator pick and trying
 * the app without logging in.
 */
@RunWith(AppTestRunner::class)
class LoginScreensTest {

    @Before
    fun setUp() {
        // Runs before each test, so every test starts from a fresh app and a reset backend rather
        // than whatever the previous test left.
        startApp()
        BackendStandIn.startAndReset()
    }

    @Test
    fun doneButtonIsOnOnlyForAValidEmail() {
        // setup() takes the activity through create, start and resume, so the field's listeners
        // are attached before any text is set.
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val username = activity.findViewById<EditText>(R.id.username)
        val done = activity.findViewById<View>(R.id.done_button)

        // No @ sign, so the button must stay disabled.
        username.setText("ola.example.com")
        assertFalse(done.isEnabled)

        // Leading and trailing spaces still have to enable the button.
        username.setText(" ola@example.com ")
        assertTrue(done.isEnabled)
    }

    @Test
    fun unknownEmailOpensLoginFailedAndFromThereAccountCreation() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<EditText>(R.id.username).setText("nobody@example.com")
        login.findViewById<View>(R.id.done_button).performClick()

        // The next screen is started only once the check answers, so the test waits for it instead
        // of reading nextStartedActivity at once.
        val failed = waitForStarted(login)
        assertEquals(LoginFailedActivity::class.java.name, failed.component!!.className)

        // The captured intent is passed on, so LoginFailedActivity gets the same extras the login
        // screen gave it.
        val failedActivity = Robolectric.buildActivity(LoginFailedActivity::class.java, failed).setup().get()
        failedActivity.findViewById<View>(R.id.create_account_button).performClick()
        assertEquals(SignupTypeActivity::class.java.name, waitForStarted(failedActivity).component!!.className)
    }

    @Test
    fun loginWithTheEmailedCodeEndsOnTheSiteListAndAWrongCodeShowsItsError() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<EditText>(R.id.username).setText("ola@example.com")
        login.findViewById<View>(R.id.done_button).performClick()
        val enterCode = waitForStarted(login)
        assertEquals(EnterLoginCodeActivity::class.java.name, enterCode.component!!.className)

        val wrong = Robolectric.buildActivity(EnterLoginCodeActivity::class.java, enterCode).setup().get()
        // The test expects 000000 to be rejected. The screen then stays open and shows its error,
        // which textShown finds by walking the whole window.
        wrong.findViewById<EditText>(R.id.code).setText("000000")
        wrong.findViewById<View>(R.id.done_button).performClick()
        val error = wrong.getString(R.string.activity_enter_login_code_error)
        waitUntil { textShown(wrong.window.decorView, error) }

        // A second instance is built from the same intent, so the right code is tried on a fresh
        // screen rather than on one already showing the error.
        val right = Robolectric.buildActivity(EnterLoginCodeActivity::class.java, enterCode).setup().get()
        // loginCode reads back the code BackendStandIn holds for that address.
        right.findViewById<EditText>(R.id.code).setText(BackendStandIn.loginCode("ola@example.com"))
        right.findViewById<View>(R.id.done_button).performClick()
        val siteList = waitForStarted(right)
        assertEquals(SiteListActivity::class.java.name, siteList.component!!.className)
        // Masking with both flags checks that NEW_TASK and CLEAR_TASK are both set, whatever other
        // flags the intent has. Together they clear the login screens from the task.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK,
                siteList.flags and (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        // fieldOf reads the activity's private userService. A non-null session shows the login was
        // kept, not only navigated past.
        assertNotNull(fieldOf<UserService>(right, "userService").session)
    }

    @Test
    fun signupTypeOpensTheFirstStepTheConfigurationPicks() {
        val activity = Robolectric.buildActivity(SignupTypeActivity::class.java).setup().get()
        // The real configuration is kept so that each proxy changes only the getters it names and
        // hands every other call to it.
        val real = fieldOf<Configuration>(activity, "configuration")
        val list = activity.findViewById<RecyclerView>(R.id.list)
        // The list is bound asynchronously, and position 0 has a view holder only once the first
        // signup type is shown.
        waitUntil { list.findViewHolderForAdapterPosition(0) != null }

        // Each call puts in a fresh proxy over the real configuration, so overrides from an
        // earlier call do not carry over. nextStartedActivity also removes the intent it returns,
        // so each call sees only the start its own click caused.
        fun firstStepWith(vararg flags: Pair<String, Boolean>): String {
            setField(activity, "configuration", configurationWith(real, *flags))
            list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            return shadowOf(activity).nextStartedActivity.component!!.className
        }

        // The configuration's first type is a private person, whose signup is allowed.
        assertEquals(SignupFlowActivity::class.java.name, firstStepWith())
        // Asking for user details first leads to the details screen instead of the default flow.
        assertEquals(SignupUserDetailsActivity::class.java.name, firstStepWith("getUserDetailsFirstInSignup" to true))
        // With gift cards off and a subscription required, signup starts at adding a vehicle.
        assertEquals(SignupAddVehicleActivity::class.java.name,
                firstStepWith("getAllowGiftCardOnSignup" to false, "getSubscriptionRequired" to true))
        // The card step is mapped to the Vipps billing screen in this flavour.
        assertEquals(SignupVippsBillingActivity::class.java.name,
                firstStepWith("getAllowGiftCardOnSignup" to false, "getSubscriptionRequired" to false))

        // A type with SignupActionType.NotAllowed is selected directly, without going through the
        // list.
        activity.selectSignupType(SignupType("Company", "Company account", "", CustomerType.Company, SignupActionType.NotAllowed))
        assertEquals(SignupNotAllowedActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun signupFlowSkipsGiftCardAndVehicleOnToVippsBillingAndTheLastStep() {
        // SignupFlowActivity shows each step as a fragment in R.id.fragment. step reads it again
        // on every call because the fragment changes.
        val flow = Robolectric.buildActivity(SignupFlowActivity::class.java).setup().get()
        val step = { flow.supportFragmentManager.findFragmentById(R.id.fragment)!! }

        assertTrue(step() is CouponFragment)
        step().requireView().findViewById<View>(R.id.skip_button).performClick()
        // The configuration always shows the vehicle step; without a gift card it may be skipped.
        waitUntil { step() is ManageVehicleFragment && step().isResumed }
        // Skipping the vehicle step ends the steps inside this activity and starts a separate
        // billing activity.
        step().requireView().findViewById<View>(R.id.skip_button).performClick()

        val billing = shadowOf(flow).nextStartedActivity
        assertEquals(SignupVippsBillingActivity::class.java.name, billing.component!!.className)
        // The billing intent is replayed, and its continue button has to lead on to
        // SignupActivity.
        val billingActivity = Robolectric.buildActivity(SignupVippsBillingActivity::class.java, billing).setup().get()
        billingActivity.findViewById<View>(R.id.continue_button).performClick()
        assertEquals(SignupActivity::class.java.name, shadowOf(billingActivity).nextStartedActivity.component!!.className)
    }

    @Test
    fun pickingAnOperatorSavesItAndOpensTheSiteList() {
        val activity = Robolectric.buildActivity(LoginSelectOperatorActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.list)
        // Operators are loaded asynchronously, so the test waits until the first row is bound.
        waitUntil { list.findViewHolderForAdapterPosition(0) != null }

        // The preferences keep an operator only where the configuration requires one.
        val pref = fieldOf<Preferences>(activity, "pref")
        // The override goes into pref's own config field, not the activity's, because pref decides
        // whether the operator is stored.
        setField(pref, "config", configurationWith(fieldOf(pref, "config"), "getOperatorRequired" to true))

        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.select_button).performClick()

        // Operators are listed by name: Norgesvask Bergen comes first.
        assertEquals(2, pref.operator?.id)
        assertEquals(SiteListActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun tryWithoutLoggingInOpensTheSiteList() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val tryButton = activity.findViewById<View>(R.id.try_without_logging_in_button)
        // Without a session the login screen must offer this button.
        assertEquals(View.VISIBLE, tryButton.visibility)

        tryButton.performClick()

        val siteList = shadowOf(activity).nextStartedActivity
        assertEquals(SiteListActivity::class.java.name, siteList.component!!.className)
        // Without a session the site list stays; it does not send the user back to login.
        val siteListActivity = Robolectric.buildActivity(SiteListActivity::class.java, siteList).setup().get()
        // generateSequence drains every intent the site list started, stopping at the first null.
        // A login start anywhere in the queue is therefore caught, and the whole list goes into
        // the failure message.
        val started = generateSequence { shadowOf(siteListActivity).nextStartedActivity }.map { it.component?.className }.toList()
        assertFalse(started.toString(), LoginActivity::class.java.name in started)
    }
}

/**
 * The configuration with some getters answering otherwise, e.g. "getSubscriptionRequired" to true.
 */
fun configurationWith(real: Configuration, vararg overrides: Pair<String, Any>): Configuration {
    // toMap keeps the last value when a getter name is repeated. Configuration must be an
    // interface, because Proxy.newProxyInstance implements only interfaces. The handler matches by
    // method name alone, so every overload of a named getter gets the override. Any other call,
    // including toString and equals, goes to the real object. args is null for methods without
    // parameters, so an empty array is passed in that case.
    val answers = overrides.toMap()
    return Proxy.newProxyInstance(Configuration::class.java.classLoader, arrayOf(Configuration::class.java)) { _, method, args ->
        if (method.name in answers) answers[method.name] else method.invoke(real, *(args ?: emptyArray()))
    } as Configuration
}

/**
 * Walks from the target's class up through its superclasses, so a private field declared in a
 * parent class is still found. The first class declaring the name wins, and NoSuchFieldException
 * is thrown when no class in the chain has it.
 */
fun setField(target: Any, field: String, value: Any) {
    var c: Class<*>? = target.javaClass
    while (c != null) {
        c.declaredFields.firstOrNull { it.name == field }?.let {
            // Without this, writing a private field throws IllegalAccessException.
            it.isAccessible = true
            it.set(target, value)
            return
        }
        c = c.superclass
    }
    throw NoSuchFieldException(field)
}

/**
 * peekNextStartedActivity only looks, so waiting does not use up the intent. nextStartedActivity
 * then takes it off the queue, and a later call gets the next one.
 */
fun waitForStarted(activity: BaseActivity): Intent {
    waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
    return shadowOf(activity).nextStartedActivity
}

/**
 * A depth-first search for a TextView whose text matches exactly. EditText and Button extend
 * TextView, so their text counts too.
 */
private fun textShown(view: View, text: String): Boolean = when (view) {
    is TextView -> view.text.toString() == text
    is ViewGroup -> (0 until view.childCount).any { textShown(view.getChildAt(it), text) }
    else -> false
}
