package com.zennovex.zennovex.fragments.signup

import android.content.Intent
import com.zennovex.norgesvask.AppTestRunner
import com.zennovex.norgesvask.BackendStandIn
import com.zennovex.zennovex.activities.login.SignupActivity
import com.zennovex.zennovex.activities.login.waitForStarted
import com.zennovex.zennovex.activities.site.SiteListActivity
import com.zennovex.zennovex.application.ZennovexApplicationBase
import com.zennovex.zennovex.services.SignupService
import com.zennovex.zennovex.services.UserService
import com.zennovex.zennovex.services.fieldOf
import com.zennovex.zennovex.services.injected
import com.zennovex.zennovex.services.startApp
import com.zennovex.zennovex.view_models.login.SignupViewModel.SignupPhase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/**
 * The last signup screen as the app joins it: Next on the user details runs SignupFragment's
 * phases against the backend stand-in and ends logged in on the site list.
 */
@RunWith(AppTestRunner::class)
class SignupFragmentTest {

    /**
     * Set again before each test, so every test uses its own app instance.
     */
    private lateinit var app: ZennovexApplicationBase

    @Before
    fun setUp() {
        app = startApp()
        BackendStandIn.startAndReset()
    }

    @Test
    fun nextRunsThePhasesInOrderAndEndsLoggedInOnTheSiteList() {
        // Recorded from before the fragment subscribes, so each phase is seen before the fragment
        // moves on from it.
        val signupService = app.injected<SignupService>(SignupFragment(), "signupService")
        val phases = mutableListOf<SignupPhase>()
        // Every emitted phase is appended in order; a phase that was skipped or repeated would
        // fail the list comparison below.
        signupService.signupModel.currentPhase.subscribe { phases += it }

        val activity = Robolectric.buildActivity(SignupActivity::class.java).setup().get()
        // The details are pushed through the model's subjects, in the same way the form fields
        // would be, before Next is pressed.
        signupService.userDetailsModel.apply {
            email.onNext("ny@example.com")
            firstName.onNext("Nina")
            lastName.onNext("Ny")
            phoneNumber.onNext("+4790000002")
        }

        activity.onNextPressed()

        val siteList = waitForStarted(activity)
        // Five phases, from UserDetails to Complete; PurchaseProduct is passed through even though
        // no product is bought in this test.
        assertEquals(listOf(SignupPhase.UserDetails, SignupPhase.Signup, SignupPhase.Login, SignupPhase.PurchaseProduct, SignupPhase.Complete), phases)
        assertEquals(SiteListActivity::class.java.name, siteList.component!!.className)
        // Only the two flags are masked out, so any other flags on the intent do not affect the
        // check.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK,
                siteList.flags and (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        // A session on the activity's UserService shows that the Login phase stored credentials.
        assertNotNull(fieldOf<UserService>(activity, "userService").session)
    }
}
