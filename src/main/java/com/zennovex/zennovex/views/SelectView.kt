/*
 * A clickable FrameLayout that shows one chosen string from a list and lets the user pick another
 * from a single-choice dialog. It inflates a layout holding a text view and an indicator image,
 * then styles them from XML attributes read by raw index. A click opens the dialog over the
 * current items, and the chosen row goes through select, which updates the shown text and
 * selectedIdx and then calls the listener. setItems replaces the list and reapplies the stored
 * index internally, so the text follows the new items without calling the listener. An index past
 * the end of the list is kept but shows no text until setItems supplies enough entries.
 */
package com.zennovex.zennovex.views

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.zennovex.zennovex.R
import com.zennovex.zennovex.dialogs.DialogBuilder
import com.zennovex.zennovex.utils.bindView

class SelectView: FrameLayout {
    val value: TextView by bindView(this, R.id.text)
    val indicatorImageView: ImageView by bindView(this, R.id.indicator_image)

    private var items = ArrayList<String>()
    private var listener: OnSelectListener? = null
    /**
     * -1 means nothing is selected; it may also hold an index past the end of items when it is set
     * before the items arrive.
     */
    private var selectedIdx = -1

    constructor(context: Context): super(context) { init(null) }
    constructor(context: Context, attrs: AttributeSet?): super(context, attrs) { init(attrs) }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr) { init(attrs) }

    private fun init(attr: AttributeSet?) {
        FrameLayout.inflate(context, R.layout.view_select, this)
        this.isClickable = true
        this.isFocusable = false
        this.isFocusableInTouchMode = false

        attr?.let {
            var array: TypedArray? = null

            try {
                array = context.obtainStyledAttributes(it, R.styleable.SelectView, 0, 0)

                // Attributes are read by raw position in the R.styleable.SelectView array, not by
                // generated index constants.
                array.getColorStateList(3)?.let { value.setTextColor(it) }
                value.setHintTextColor(array.getColor(1, Color.BLACK))
                value.hint = array.getString(0)

                // A dimension of 0 means unset and keeps the layout's text size; any other value
                // is applied as pixels.
                array.getDimension(5, 0f).let {
                    if (it != 0f) {
                        value.setTextSize(TypedValue.COMPLEX_UNIT_PX, it)
                    }
                }

                array.getResourceId(2, 0)
                    .takeIf { it != 0 }?.let {
                        indicatorImageView.setImageResource(it)
                    }

                (array.getInt(4, 0) and 0x02)
                    .let {
                        // Only bit 0x02 of the integer attribute is tested: a value of 3 masks to
                        // 2 and right-aligns, while 1 or a missing attribute masks to 0 and
                        // left-aligns.
                        if (it == 2) {
                            value.gravity = Gravity.RIGHT
                        } else {
                            value.gravity = Gravity.LEFT
                        }
                    }
            } finally {
                // Recycling in finally returns the TypedArray even when reading an attribute
                // throws.
                array?.recycle()
            }
        }

        this.setOnClickListener {
            if (items.isNotEmpty()) {
                // When selectedIdx points past the list (for example 5 with 3 items), the dialog
                // opens with no preselected row.
                val preselect = if (selectedIdx < items.size) selectedIdx else -1
                DialogBuilder(context)
                        .items(items)
                        .alwaysCallSingleChoiceCallback()
                        .itemsCallbackSingleChoice(preselect) { dialog, _, which, _ ->
                            select(which)
                            dialog.dismiss()
                            true
                        }
                        .show()
            }
        }
    }

    /**
     * Nothing happens when the index is unchanged unless internal is true; internal calls refresh
     * the text but do not call the listener.
     */
    private fun select(index: Int, internal: Boolean = false) {
        if (index != this.selectedIdx || internal) {
            when {
                index == -1 -> {
                    this.value.text = null
                    this.selectedIdx = index
                    if (!internal) {
                        this.listener?.onSelect(index)
                    }
                }
                // An out-of-range index clears the text and is stored without calling the
                // listener, even on a non-internal call. For example, setSelectedIndex(2) on an
                // empty list stores 2, and a later setItems of three strings shows the third.
                index >= items.size -> {
                    this.value.text = null
                    this.selectedIdx = index
                }
                else -> {
                    this.value.text = items[index]
                    this.selectedIdx = index
                    if (!internal) {
                        this.listener?.onSelect(index)
                    }
                }
            }
        }
    }

    fun setOnSelectListener(listener: OnSelectListener?) {
        this.listener = listener
    }

    fun setItems(items: Collection<String>) {
        // Copying the collection keeps later changes to the caller's collection out of the
        // dialog's list.
        this.items = ArrayList(items)
        select(this.selectedIdx, true)
    }

    fun setSelectedIndex(index: Int) {
        select(index)
    }

    val selectedIndex: Int
        get() = this.selectedIdx

    /**
     * Sets the text without changing selectedIdx, so the next select or setItems call overwrites
     * it.
     */
    fun setValue(text: CharSequence?) {
        value.text = text
    }

    /**
     * Disabling removes the indicator from layout (GONE) and also disables the inner text view.
     */
    override fun setEnabled(enabled: Boolean) {
        indicatorImageView.visibility = if (enabled) View.VISIBLE else View.GONE
        super.setEnabled(enabled)
        this.value.isEnabled = enabled
    }

    /**
     * Called with the new index, including -1 when setSelectedIndex(-1) clears a selection.
     */
    interface OnSelectListener {
        fun onSelect(index: Int)
    }
}
