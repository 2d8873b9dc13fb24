/*
 * Forwards the lifecycle events of fragments held directly by the support fragment manager to
 * overridable hooks that log them. It tracks the most recently resumed fragment as rootFragment,
 * and back and home presses pop that fragment's child back stack before falling through to the
 * activity's normal back handling. Subclasses build their fragments in createFragments, which runs
 * only on a fresh start.
 */
package com.zennovex.zennovex.activities

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.zennovex.zennovex.R
import com.zennovex.zennovex.extensions.view.addTopPadding
import timber.log.Timber

abstract class BaseFragmentActivity : BaseActivity() {
  /**
   * Set by onResumeFragment and cleared by onDetachFragment, so it follows whichever direct
   * fragment resumed last.
   */
  protected var rootFragment: Fragment? = null
  open val rootLayout: View get() = findViewById(R.id.root_layout)

  protected val hasChildFragmentInBackStack: Boolean
    get() {
      // A null rootFragment counts as zero entries, so this reads false.
      val backStackCount = rootFragment?.childFragmentManager?.backStackEntryCount ?: 0
      return backStackCount > 0
    }

  /**
   * True if either the activity's own back stack or the root fragment's child back stack holds an
   * entry.
   */
  protected val hasFragmentInBackStack: Boolean
    get() = supportFragmentManager.backStackEntryCount > 0 || hasChildFragmentInBackStack

  abstract fun createFragments()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Passing false makes the registration non-recursive, so fragments nested inside child
    // fragment managers never reach these hooks.
    supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
      override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {
        this@BaseFragmentActivity.onFragmentAttached(f)
      }

      override fun onFragmentStopped(fm: FragmentManager, f: Fragment) {
        this@BaseFragmentActivity.onStopFragment(f)
      }

      override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
        this@BaseFragmentActivity.onResumeFragment(f)
      }

      override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
        this@BaseFragmentActivity.onStartFragment(f)
      }

      override fun onFragmentPaused(fm: FragmentManager, f: Fragment) {
        this@BaseFragmentActivity.onPauseFragment(f)
      }

      override fun onFragmentDetached(fm: FragmentManager, f: Fragment) {
        this@BaseFragmentActivity.onDetachFragment(f)
      }
    }, false)

    // On a restore the fragment manager recreates its fragments itself, so calling createFragments
    // again would add a second set.
    if (savedInstanceState == null) createFragments()
  }

  override fun makeRoomForActionBar() {
    rootLayout.addTopPadding(actionBarHeight())
  }

  protected open fun onFragmentAttached(fragment: Fragment) {
    Timber.d("onFragmentAttached: %s", fragment::class.simpleName)
  }

  protected open fun onStartFragment(fragment: Fragment) {
    Timber.d("onStartFragment: %s", fragment::class.simpleName)
  }

  protected open fun onResumeFragment(fragment: Fragment) {
    Timber.d("onResumeFragment: %s", fragment::class.simpleName)
    // The last fragment to resume wins; with two fragments resuming in turn, the second one
    // becomes rootFragment.
    rootFragment = fragment
  }

  protected open fun onPauseFragment(fragment: Fragment) {
    Timber.d("onPauseFragment: %s", fragment::class.simpleName)
  }

  protected open fun onStopFragment(fragment: Fragment) {
    Timber.d("onStopFragment: %s", fragment::class.simpleName)
  }

  protected open fun onDetachFragment(fragment: Fragment) {
    Timber.d("onDetachFragment: %s", fragment::class.simpleName)

    // Only the tracked fragment clears the field, so detaching some other fragment leaves the
    // current root in place.
    if (rootFragment == fragment) {
      rootFragment = null
    }
  }

  override fun onBackPressed() {
    // Back pops the nested back stack one entry at a time, and only once it is empty does the
    // activity handle the press.
    if (hasChildFragmentInBackStack) {
      popChildFragmentFromBackStack()
    } else {
      super.onBackPressed()
    }
  }

  protected fun popChildFragmentFromBackStack() {
    rootFragment?.childFragmentManager?.popBackStack()
  }

  override fun onHomePressed() {
    onBackPressed()
  }
}
