/*
 * Lays out a name label over a SelectView by inflating one binding into this FrameLayout. The name
 * starts from android:text and can be replaced later through setName, while setValue and getSelect
 * reach the select below it. Both constructors end in the two-argument one, so the binding exists
 * before any setter can run.
 */
package com.zennovex.zennovex.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.zennovex.zennovex.databinding.ViewNamedSelectBinding;

/**
 * A SelectView with a name above it. The name comes from android:text.
 */
public class NamedSelectView extends FrameLayout {
    private final ViewNamedSelectBinding binding;

    public NamedSelectView(Context context) {
        this(context, null);
    }

    public NamedSelectView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        binding = ViewNamedSelectBinding.inflate(LayoutInflater.from(context), this, true);
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
            // getText returns null when android:text is absent, which leaves the name empty.
            binding.name.setText(array.getText(0));
            array.recycle();
        }
    }

    public SuperTextView getName() {
        return binding.name;
    }

    public void setName(CharSequence name) {
        binding.name.setText(name);
    }

    public SelectView getSelect() {
        return binding.select;
    }

    /**
     * The text shown as the selected value.
     */
    public void setValue(@Nullable CharSequence value) {
        binding.select.setValue(value);
    }
}
