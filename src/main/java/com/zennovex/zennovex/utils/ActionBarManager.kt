/*
 * Builder methods only store values in nullable fields and maps and return the manager for
 * chaining; refresh and onCreateOptionsMenu apply them. The custom view is inflated once and
 * reused, and the created menu is kept for refresh. Colors, elevation and item visibility that
 * were never set leave those parts unchanged.
 */
package com.zennovex.zennovex.utils

import android.graphics.drawable.ColorDrawable
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.MenuRes
import androidx.annotation.StringRes
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.zennovex.zennovex.databinding.CustomActionBarBinding
import com.zennovex.zennovex.extensions.context.dpToPixels
import com.zennovex.zennovex.extensions.drawable.withTint
import com.zennovex.zennovex.views.PageIndicatorState

/**
 * Collects an activity's action bar setup through chained calls and applies it to the support
 * action bar (with the custom_action_bar view for title, image and page indicator) and to the
 * options menu. Nothing touches the activity until refresh or onCreateOptionsMenu runs.
 */
class ActionBarManager(private val activity: AppCompatActivity) {
    private var titleRes: Int? = null
    private var titleText: CharSequence? = null
    private var elevationDp: Int? = null
    private var menuRes: Int? = null
    private var homeRes: Int? = null
    private var imageRes: Int? = null
    private var pageIndicatorState: PageIndicatorState? = null
    @ColorInt private var iconColor: Int? = null
    @ColorInt private var textColor: Int? = null
    @ColorInt private var backgroundColor: Int? = null
    /**
     * Keyed by menu item id; a later action for the same id replaces the earlier one.
     */
    private val itemActions = mutableMapOf<Int, () -> Unit>()
    private val itemVisibility = mutableMapOf<Int, Boolean>()
    private var menu: Menu? = null
    /**
     * Null until the first apply; later applies reuse it instead of installing another view.
     */
    private var customView: CustomActionBarBinding? = null

    /**
     * The two title setters clear each other, so whichever ran last decides the title.
     */
    fun title(@StringRes title: Int) = apply { titleRes = title; titleText = null }

    fun title(title: String?) = apply { titleText = title; titleRes = null }

    fun elevation(dp: Int) = apply { elevationDp = dp }

    fun menu(@MenuRes menu: Int) = apply { menuRes = menu }

    fun menuItemAction(id: Int, action: () -> Unit) = apply { itemActions[id] = action }

    fun menuItemAction(ids: List<Int>, action: () -> Unit) = apply { ids.forEach { itemActions[it] = action } }

    fun menuItemVisible(id: Int, visible: Boolean) = apply { itemVisibility[id] = visible }

    /**
     * The up indicator; 0 hides it.
     */
    fun home(@DrawableRes drawable: Int) = apply { homeRes = drawable }

    /**
     * An image shown in place of the title.
     */
    fun image(@DrawableRes drawable: Int) = apply { imageRes = drawable }

    fun pageIndicator(state: PageIndicatorState) = apply { pageIndicatorState = state }

    fun iconColor(@ColorInt color: Int) = apply { iconColor = color }

    fun textColor(@ColorInt color: Int) = apply { textColor = color }

    fun backgroundColor(@ColorInt color: Int) = apply { backgroundColor = color }

    fun iconColorRes(@ColorRes color: Int) = iconColor(ContextCompat.getColor(activity, color))

    fun textColorRes(@ColorRes color: Int) = textColor(ContextCompat.getColor(activity, color))

    /**
     * Applies the current setup to the action bar and to the menu already created.
     */
    fun refresh() = apply {
        activity.supportActionBar?.let { apply(it) }
        menu?.let { applyToMenu(it) }
    }

    fun onCreateOptionsMenu(menu: Menu): Boolean {
        // With no menu resource nothing is inflated, but the menu is still kept and styled;
        // returning true lets the menu be shown.
        menuRes?.let { activity.menuInflater.inflate(it, menu) }
        this.menu = menu
        applyToMenu(menu)
        return true
    }

    /**
     * Runs the action set for the item; false when it has none.
     */
    fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returning false for an unknown id lets the activity fall back to its other handling of
        // the item.
        val action = itemActions[item.itemId] ?: return false
        action()
        return true
    }

    private fun apply(actionBar: ActionBar) {
        // The custom layout is set to fill the bar, and only once, on the first call.
        val view = customView ?: CustomActionBarBinding.inflate(activity.layoutInflater).also {
            customView = it
            actionBar.setCustomView(it.root, ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT))
        }
        actionBar.setDisplayShowCustomEnabled(true)
        actionBar.setDisplayShowTitleEnabled(false)

        // At most one of the two is non-null; with neither set, the title text is cleared.
        view.title.text = titleRes?.let { activity.getString(it) } ?: titleText
        textColor?.let { view.title.setTextColor(it) }
        // Any image resource hides the title, even image(0).
        view.title.visibility = if (imageRes == null) View.VISIBLE else View.GONE
        view.image.visibility = if (imageRes != null) View.VISIBLE else View.GONE
        imageRes?.let { view.image.setImageResource(it) }

        val state = pageIndicatorState
        // The indicator is hidden when no state was given or when the state is not visible; a
        // non-null state is passed to setState either way.
        view.pageIndicator.visibility = if (state?.visible == true) View.VISIBLE else View.GONE
        state?.let { view.pageIndicator.setState(it) }

        backgroundColor?.let { actionBar.setBackgroundDrawable(ColorDrawable(it)) }
        elevationDp?.let { actionBar.elevation = activity.dpToPixels(it).toFloat() }

        val home = homeRes
        // An unset home hides the up button too, just as 0 does.
        if (home == null || home == 0) {
            actionBar.setDisplayHomeAsUpEnabled(false)
        } else {
            val drawable = ContextCompat.getDrawable(activity, home)
            // Tinted only when an icon color was set; otherwise the drawable is used as loaded.
            actionBar.setHomeAsUpIndicator(iconColor?.let { drawable?.withTint(it) } ?: drawable)
            actionBar.setDisplayHomeAsUpEnabled(true)
        }
    }

    private fun applyToMenu(menu: Menu) {
        // Only the menu's top-level items are visited; items inside submenus keep their own state.
        for (i in 0 until menu.size()) {
            val item = menu.getItem(i)
            // Items with no visibility entry keep what the menu resource or earlier code gave
            // them.
            itemVisibility[item.itemId]?.let { item.isVisible = it }
            iconColor?.let { color -> item.icon?.let { item.icon = it.withTint(color) } }
        }
    }
}
