/*
 * Binds the list_item_operation_option_header layout, whose root is a single SuperTextView. The
 * text field and the root are the same view, so bind only checks for null and casts.
 */
package com.zennovex.zennovex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennovex.zennovex.R;
import com.zennovex.zennovex.views.SuperTextView;

public final class ListItemOperationOptionHeaderBinding implements ViewBinding {
    @NonNull
    private final SuperTextView rootView;

    @NonNull
    public final SuperTextView text;

    private ListItemOperationOptionHeaderBinding(@NonNull SuperTextView rootView,
            @NonNull SuperTextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override
    @NonNull
    public SuperTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemOperationOptionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the view is created detached and without container layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemOperationOptionHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against parent only to obtain matching layout parameters. Adding to the parent
        // is left to attachToParent.
        View root = inflater.inflate(R.layout.list_item_operation_option_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemOperationOptionHeaderBinding bind(@NonNull View rootView) {
        // A null view is rejected with a NullPointerException carrying the message rootView. No ID
        // lookups follow because the layout has no children to find.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The header text is the root itself. The cast throws ClassCastException if the layout
        // root is not a SuperTextView.
        SuperTextView text = (SuperTextView) rootView;

        return new ListItemOperationOptionHeaderBinding((SuperTextView) rootView, text);
    }
}
