/*
 * Compound view that inflates a label and a switch button into itself and exposes both, so callers
 * can use them directly; when the view is created from XML, the label's text and colour come from
 * its SuperSwitch attributes.
 */
package com.zennovex.zennovex.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.kyleduo.switchbutton.SwitchButton
import com.zennovex.zennovex.R
import com.zennovex.zennovex.databinding.ViewSuperSwitchBinding

class SuperSwitch @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val label: SuperTextView
    val switch: SwitchButton

    private val binding: ViewSuperSwitchBinding = ViewSuperSwitchBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        label = binding.label
        switch = binding.switchButton

        if (attrs != null) {
            val attrsArray = context.obtainStyledAttributes(attrs, R.styleable.SuperSwitch, 0, 0)
            // Index 0: label text, index 1: label text colour
            label.text = attrsArray.getText(0)
            // The colour is applied only when the attribute is present, so the label otherwise
            // keeps the colour set in its layout.
            attrsArray.getColorStateList(1)?.let {
                label.setTextColor(it)
            }
            // Recycling returns the typed array to the system pool, so every read must come before
            // it.
            attrsArray.recycle()
        }
    }
}
