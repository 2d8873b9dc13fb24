/*
 * Builds an ActionBarManager with the save_remove menu, hides action_remove and binds a lambda to
 * action_save. It then creates the options menu into a RoboMenu and checks item visibility and the
 * boolean results of onOptionsItemSelected.
 */
package com.zennovex.zennovex.utils

import androidx.appcompat.app.AppCompatActivity
import com.zennovex.norgesvask.AppTestRunner
import com.zennovex.zennovex.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.fakes.RoboMenu

@RunWith(AppTestRunner::class)
class ActionBarManagerTest {

    @Test
    fun runsAMenuItemsActionAndHidesAnItemMarkedInvisible() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var saved = false
        val manager = ActionBarManager(activity)
                .menu(R.menu.save_remove)
                .menuItemVisible(R.id.action_remove, false)
                .menuItemAction(R.id.action_save) { saved = true }
        val menu = RoboMenu(activity)

        manager.onCreateOptionsMenu(menu)

        assertFalse(menu.findItem(R.id.action_remove).isVisible)
        assertTrue(manager.onOptionsItemSelected(menu.findItem(R.id.action_save)))
        assertTrue(saved)
        // An item with no action bound is reported as not handled.
        assertFalse(manager.onOptionsItemSelected(menu.findItem(R.id.action_remove)))
    }
}
