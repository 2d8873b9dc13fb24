/*
 * Decides where the app starts: with no session it opens the login screen, otherwise it starts an
 * asynchronous fetch of the current user and opens the site list, in both cases clearing the task
 * stack. It also drops itself when the launcher reopens an app whose task already exists.
 */
package com.zennovex.zennovex.activities

import android.content.Intent
import android.os.Bundle
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.zennovex.zennovex.activities.login.LoginActivity
import com.zennovex.zennovex.activities.site.SiteListActivity
import com.zennovex.zennovex.utils.Preferences
import com.zennovex.zennovex.utils.Transition
import javax.inject.Inject
import timber.log.Timber

class EntryActivity : BaseActivity() {
  @Inject lateinit var preferences: Preferences

  override fun createView() {}

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // This screen runs before any login, since it is the one that chooses whether to show login.
    requiresSession = false
    allowAppUpdateOverlay = false

    // Launcher re-opened the app while a task already exists: drop this duplicate entry point
    if (!isTaskRoot &&
        intent.hasCategory(Intent.CATEGORY_LAUNCHER) &&
        intent.action != null &&
        intent.action.equals(Intent.ACTION_MAIN)) {
      Timber.d("IT WAS BUGGY LAUNCH!!!")
      finish()
      return
    }
    navigateToNext()
  }

  override fun onDestroy() {
    super.onDestroy()

    // Runs on every destroy, including after the duplicate-launch finish, so firstLaunch is
    // cleared either way.
    preferences.firstLaunch = false
  }

  private fun navigateToNext() {
    if (userService.session == null) {
      startActivity(LoginActivity::class) {
        exitTransition(Transition.None)
        enterTransition(Transition.Default)
        clearStack()
      }
    } else {
      // The fetch is not awaited; the site list starts at once.
      fetchMe()
      startActivity(SiteListActivity::class) {
        exitTransition(Transition.None)
        enterTransition(Transition.Default)
        clearStack()
      }
    }
  }

  private fun fetchMe() {
    // A failed fetch is only printed and does not change navigation.
    userService.self().subscribe({ user -> Firebase.crashlytics.setUserId(user.id?.toString() ?: "") },
                                 { e -> e.printStackTrace() })
  }
}
