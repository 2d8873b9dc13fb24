/*
 * Binds the list_item_open_hours layout: a LinearLayout root with a days text and an hours text.
 * Both inflate methods end in bind, which looks up days and then hours by ID. It returns a binding
 * only when both are found, and otherwise throws a NullPointerException naming the absent one.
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

public final class ListItemOpenHoursBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SuperTextView days;

    @NonNull
    public final SuperTextView hours;

    private ListItemOpenHoursBinding(@NonNull LinearLayout rootView, @NonNull SuperTextView days,
            @NonNull SuperTextView hours) {
        this.rootView = rootView;
        this.days = days;
        this.hours = hours;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemOpenHoursBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root is left detached and gets no parent-based
        // layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemOpenHoursBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used for layout parameters only. Attachment is conditional and happens
        // just below.
        View root = inflater.inflate(R.layout.list_item_open_hours, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemOpenHoursBinding bind(@NonNull View rootView) {
        // Tracks which ID is being sought, for the error message.
        int id;
        missingId: {
            id = R.id.days;
            SuperTextView days = ViewBindings.findChildViewById(rootView, id);
            if (days == null) {
                break missingId;
            }

            // Only reached when days was found. A null here leaves id at R.id.hours for the
            // message.
            id = R.id.hours;
            SuperTextView hours = ViewBindings.findChildViewById(rootView, id);
            if (hours == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast.
            return new ListItemOpenHoursBinding((LinearLayout) rootView, days, hours);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
