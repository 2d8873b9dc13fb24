/*
 * Builds the two Vipps billing screens with Robolectric, without logging in, and checks three
 * BaseActivity behaviours on them. These are an activity mapping that swaps the started class, a
 * post-action-bar hook that pads only the signup screen, and the redirect to login when a screen
 * needs a session.
 */
package com.zennovex.zennovex.activities

import android.view.View
import com.zennovex.norgesvask.AppTestRunner
import com.zennovex.norgesvask.SignupVippsBillingActivity
import com.zennovex.norgesvask.VippsBillingActivity
import com.zennovex.zennovex.R
import com.zennovex.zennovex.activities.login.LoginActivity
import com.zennovex.zennovex.activities.user.AddCreditCardActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * BaseActivity as the app joins it: the Norgesvask UI module's hooks and mappings, and the session
 * check, on the two Vipps billing screens (the signup one needs no session, the settings one does).
 */
@RunWith(AppTestRunner::class)
class BaseActivityTest {

    @Test
    fun startingAMappedActivityOpensTheActivityItIsMappedTo() {
        val activity = Robolectric.buildActivity(SignupVippsBillingActivity::class.java).setup().get()

        activity.startActivity(AddCreditCardActivity::class)

        // The request named AddCreditCardActivity, yet the intent that left targets
        // VippsBillingActivity.
        assertEquals(VippsBillingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun postActionBarHookRunsOnlyForTheClassItIsRegisteredFor() {
        val signup = Robolectric.buildActivity(SignupVippsBillingActivity::class.java).setup().get()
        val settings = Robolectric.buildActivity(VippsBillingActivity::class.java).setup().get()

        val signupPadding = signup.findViewById<View>(R.id.root_layout).paddingTop
        val settingsPadding = settings.findViewById<View>(R.id.root_layout).paddingTop

        assertNotEquals(0, signup.actionBarHeight())
        // The difference cancels any padding both screens share: with a 56 px action bar, only the
        // signup root is 56 px taller at the top.
        assertEquals(signup.actionBarHeight(), signupPadding - settingsPadding)
    }

    @Test
    fun screenThatRequiresASessionGoesToLoginWithoutOne() {
        // No test here logs in, so this screen starts with no session.
        val activity = Robolectric.buildActivity(VippsBillingActivity::class.java).setup().get()

        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
