/*
 * Binds the list_item_empty layout, whose root is itself a single SuperTextView. The root and the
 * emptyText field therefore refer to the same view, and bind performs no child lookups.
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

public final class ListItemEmptyBinding implements ViewBinding {
    @NonNull
    private final SuperTextView rootView;

    @NonNull
    public final SuperTextView emptyText;

    private ListItemEmptyBinding(@NonNull SuperTextView rootView, @NonNull SuperTextView emptyText) {
        this.rootView = rootView;
        this.emptyText = emptyText;
    }

    @Override
    @NonNull
    public SuperTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemEmptyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters only. Adding to it is done below when
        // attachToParent is set.
        View root = inflater.inflate(R.layout.list_item_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemEmptyBinding bind(@NonNull View rootView) {
        // This is the only check bind makes. A null view fails with a NullPointerException whose
        // message is just rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root doubles as the empty-state text. The cast throws ClassCastException if the
        // layout root is not a SuperTextView.
        SuperTextView emptyText = (SuperTextView) rootView;

        return new ListItemEmptyBinding((SuperTextView) rootView, emptyText);
    }
}
