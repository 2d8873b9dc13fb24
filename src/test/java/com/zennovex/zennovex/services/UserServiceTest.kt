/*
 * Logs in through loggedIn, then uses BackendStandIn's test endpoints to expire the session's
 * tokens, and checks what UserService keeps in the pref preferences and how it recovers. setUp
 * resets the backend before reading the app. Each test assigns userService from its own login.
 */
package com.zennovex.zennovex.services

import android.content.Context
import com.zennovex.norgesvask.AppTestRunner
import com.zennovex.norgesvask.BackendStandIn
import com.zennovex.zennovex.application.ZennovexApplicationBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import retrofit2.HttpException
import rx.Observable

/**
 * Login and the session's tokens, through the app's UserService against the backend stand-in.
 */
@RunWith(AppTestRunner::class)
class UserServiceTest {
    private lateinit var app: ZennovexApplicationBase
    private lateinit var userService: UserService

    @Before
    fun setUp() {
        BackendStandIn.startAndReset()
        app = startApp()
    }

    /**
     * Reads the token from the pref file directly, so the assertions check what persists and not
     * only what UserService holds in memory.
     */
    private fun storedToken() =
        app.getSharedPreferences("pref", Context.MODE_PRIVATE).getString("authenticationToken", null)

    @Test
    fun loggingInWithTheMailedCodeStoresTheSession() {
        userService = app.loggedIn("ola@example.com")

        val session = checkNotNull(userService.session)
        assertEquals("ola@example.com", session.user.username)
        assertEquals(session.authenticationToken, storedToken())
        assertNotNull(app.getSharedPreferences("pref", Context.MODE_PRIVATE).getString("resetToken", null))
    }

    @Test
    fun expiredTokenIsRefreshedOnceAndTheRequestsSucceed() {
        userService = app.loggedIn("ola@example.com")
        val oldToken = storedToken()
        // Without refresh=true, which the next test adds, the refresh is expected to succeed.
        BackendStandIn.post("test/expire-token?email=ola@example.com")

        // Both requests get 401; a second refresh would present a refresh token already used up,
        // be refused and end the session.
        val users = Observable.zip(userService.self(), userService.users()) { self, others -> Pair(self, others) }.await()

        assertEquals("ola@example.com", users.first.username)
        // A changed stored token shows that the refreshed token was written back to preferences.
        assertNotEquals(oldToken, storedToken())
        assertNotNull(userService.session)
    }

    @Test
    fun refusedRefreshClearsTheSession() {
        userService = app.loggedIn("ola@example.com")
        // With refresh=true the refresh itself is refused, which must end the session.
        BackendStandIn.post("test/expire-token?email=ola@example.com&refresh=true")

        val error = userService.self().awaitError()

        assertEquals(401, (error as HttpException).code())
        assertNull(userService.session)
        assertNull(storedToken())
        // After the session ends, the first item of tokenRefreshed is expected to be null.
        assertNull(userService.tokenRefreshed.await())
    }
}
