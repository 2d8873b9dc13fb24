/*
 * Shows one suggested operator and returns the user's answer to the caller as an activity result.
 * The operator arrives as a required intent extra marked @Persistent. onResume fills in the name,
 * description and logo and wires the two buttons. Both choices finish with RESULT_OK, so a caller
 * tells them apart by which extra is present. Subclasses can override both handlers.
 */
package com.zennovex.zennovex.activities.login

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.squareup.picasso.Picasso
import com.zennovex.zennovex.R
import com.zennovex.zennovex.activities.BaseActivity
import com.zennovex.zennovex.extensions.view.addTopPadding
import com.zennovex.zennovex.models.Operator
import com.zennovex.zennovex.reflection.IntentExtra
import com.zennovex.zennovex.reflection.Persistent
import com.zennovex.zennovex.utils.bindView
import javax.inject.Inject

open class SuggestOperatorActivity : BaseActivity() {
    companion object {
        const val EXTRA_IN_OPERATOR = "operator"
        /**
         * Uses the same "operator" key as the input extra, so the caller reads the selected
         * operator under the key it sent; the other outcome instead carries a boolean under
         * chooseDifferentOperator.
         */
        const val EXTRA_OUT_SELECTED_OPERATOR = "operator"
        const val EXTRA_OUT_CHOOSE_DIFFERENT_OPERATOR = "chooseDifferentOperator"
    }

    @IntentExtra(required = true, value = EXTRA_IN_OPERATOR)
    @Persistent
    private lateinit var operator: Operator

    @Inject
    protected lateinit var picasso: Picasso

    private val logo: ImageView by bindView(R.id.logo)
    private val name: TextView by bindView(R.id.name)
    private val description: TextView by bindView(R.id.description)
    private val selectButton: View by bindView(R.id.select_button)
    private val chooseDifferentSiteButton: View by bindView(R.id.choose_different_site_button)

    override fun createView() {
        // Cleared in createView here, not in onCreate as the other signup screens do.
        requiresSession = false
        setContentView(R.layout.activity_suggest_operator)
    }

    override fun onResume() {
        super.onResume()
        name.text = operator.name
        description.text = operator.description

        // The logo loads only when logoUrl is non-null; otherwise the ImageView keeps its layout
        // default.
        operator.logoUrl?.let {
            picasso.load(it).into(logo)
        }

        // Listeners are set again on each resume, and each new one replaces the previous listener
        // on that view.
        selectButton.setOnClickListener { onOperatorSelect(operator) }
        chooseDifferentSiteButton.setOnClickListener { onChooseDifferentSite() }
    }

    protected open fun onOperatorSelect(operator: Operator) {
        finish(Activity.RESULT_OK, { putExtra(EXTRA_OUT_SELECTED_OPERATOR, operator) })
    }

    protected open fun onChooseDifferentSite() {
        finish(Activity.RESULT_OK, { putExtra(EXTRA_OUT_CHOOSE_DIFFERENT_OPERATOR, true) })
    }

    override fun makeRoomForActionBar() {
        findViewById<View>(R.id.subtitle).addTopPadding(actionBarHeight())
    }
}
