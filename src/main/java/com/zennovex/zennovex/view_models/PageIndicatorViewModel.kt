package com.zennovex.zennovex.view_models

import com.zennovex.zennovex.Configuration
import com.zennovex.zennovex.utils.ObsField
import com.zennovex.zennovex.views.PageIndicatorState
import javax.inject.Inject

/**
 * The signup page indicator: which of the configured signup pages is shown, and whether the
 * indicator is. state emits each change for the action bar.
 */
class PageIndicatorViewModel @Inject constructor(private val configuration: Configuration) : ViewModel() {
    // Set both as a property and through setCurrentPage; the property's setter is renamed so the
    // two do not clash on the JVM.
    var currentPage: Int = 0
        @JvmName("currentPage") set(value) {
            field = value
            state.value = createState()
        }

    var visible: Boolean = true
        set(value) {
            field = value
            state.value = createState()
        }

    val state = ObsField(createState())

    fun setCurrentPage(page: Int) {
        currentPage = page
    }

    private fun createState() = PageIndicatorState(
            page = currentPage,
            pageCount = configuration.signupPageCount,
            activeColorRes = android.R.color.white,
            inactiveColorRes = android.R.color.darker_gray,
            visible = visible && configuration.showPageIndicatorInSignup
    )
}
