/*
 * Shows a warning message received in the launching intent and finishes with RESULT_OK when the
 * user taps confirm.
 */
package com.zennovex.zennovex.activities.equipment

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.zennovex.zennovex.R
import com.zennovex.zennovex.activities.BaseActivity
import com.zennovex.zennovex.reflection.IntentExtra
import com.zennovex.zennovex.reflection.Persistent
import com.zennovex.zennovex.utils.bindView

class EquipmentWarningActivity : BaseActivity() {
    companion object {
        const val EXTRA_IN_WARNING_MSG = "equipmentWarningMessage"
    }

    /**
     * Required, so the activity expects it in its launch intent.
     */
    @IntentExtra(EXTRA_IN_WARNING_MSG, required = true)
    @Persistent
    private var warningMessage = ""

    private val confirmButton by bindView<View>(R.id.confirm_button)
    private val warningTextArea by bindView<TextView>(R.id.warning_message)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is set here, after super.onCreate, so the bound views are only read after it.
        setContentView(R.layout.activity_equipment_warning)

        warningTextArea.text = warningMessage

        confirmButton.setOnClickListener { finish(Activity.RESULT_OK) }
    }

    /**
     * Empty because onCreate sets the layout itself.
     */
    override fun createView() = Unit
}
