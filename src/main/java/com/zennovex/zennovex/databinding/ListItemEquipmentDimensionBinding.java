/*
 * Binds the list_item_equipment_dimension layout: a LinearLayout root with a title text and a
 * dimension text. inflate produces the view and hands it to bind. bind finds dimension first and
 * then title, and throws naming whichever is absent first, so a returned binding has both fields
 * non-null.
 */
package com.zennovex.zennovex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennovex.zennovex.R;
import com.zennovex.zennovex.views.SuperTextView;

public final class ListItemEquipmentDimensionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SuperTextView dimension;

    @NonNull
    public final SuperTextView title;

    private ListItemEquipmentDimensionBinding(@NonNull LinearLayout rootView,
            @NonNull SuperTextView dimension, @NonNull SuperTextView title) {
        this.rootView = rootView;
        this.dimension = dimension;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemEquipmentDimensionBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is neither attached nor given container-specific layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemEquipmentDimensionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent, but with attachment off, builds layout parameters for that
        // parent while leaving the decision to attach to attachToParent.
        View root = inflater.inflate(R.layout.list_item_equipment_dimension, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemEquipmentDimensionBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it holds the ID that could not be found.
        int id;
        // Each null result breaks out of this block. If dimension is absent, title is never
        // searched.
        missingId: {
            id = R.id.dimension;
            SuperTextView dimension = ViewBindings.findChildViewById(rootView, id);
            if (dimension == null) {
                break missingId;
            }

            id = R.id.title;
            SuperTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast needs the root to be a LinearLayout, otherwise it throws a
            // ClassCastException.
            return new ListItemEquipmentDimensionBinding((LinearLayout) rootView, dimension,
                    title);
        }
        // If dimension is found but title is not, id is R.id.title and the exception message ends
        // with its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
