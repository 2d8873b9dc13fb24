package com.zennovex.zennovex.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.zennovex.zennovex.databinding.ViewNamedTextInputBinding;

/**
 * A text input with a name above it. The name comes from android:text; android:hint and
 * android:inputType go to the input.
 */
public class NamedTextInputView extends FrameLayout {
    private final ViewNamedTextInputBinding binding;

    public NamedTextInputView(Context context) {
        this(context, null);
    }

    public NamedTextInputView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        binding = ViewNamedTextInputBinding.inflate(LayoutInflater.from(context), this, true);
        if (attrs != null) {
            // obtainStyledAttributes needs the attribute ids in ascending order.
            TypedArray array = context.obtainStyledAttributes(attrs,
                    new int[]{android.R.attr.text, android.R.attr.hint, android.R.attr.inputType});
            binding.name.setText(array.getText(0));
            binding.input.setHint(array.getText(1));
            if (array.hasValue(2)) {
                binding.input.setInputType(array.getInt(2, 0));
            }
            array.recycle();
        }
    }

    public SuperTextView getName() {
        return binding.name;
    }

    public SuperEditText getInput() {
        return binding.input;
    }
}
