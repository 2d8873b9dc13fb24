/*
 * Binds the list_item_notification layout: a ConstraintLayout root holding a title, a message, a
 * timestamp and a chevron image. The inflate methods create the view and pass it to bind. bind
 * searches for the four children in the order chevron, message, timestamp, title, and stops at the
 * first one it cannot find with a NullPointerException naming that ID. A returned binding
 * therefore has all four views present, typed as the custom view classes the fields declare.
 */
package com.zennovex.zennovex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennovex.zennovex.R;
import com.zennovex.zennovex.views.SuperImageView;
import com.zennovex.zennovex.views.SuperTextView;

public final class ListItemNotificationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Image view typed as SuperImageView; the other three children are SuperTextView.
     */
    @NonNull
    public final SuperImageView chevron;

    @NonNull
    public final SuperTextView message;

    @NonNull
    public final SuperTextView timestamp;

    @NonNull
    public final SuperTextView title;

    private ListItemNotificationBinding(@NonNull ConstraintLayout rootView,
            @NonNull SuperImageView chevron, @NonNull SuperTextView message,
            @NonNull SuperTextView timestamp, @NonNull SuperTextView title) {
        this.rootView = rootView;
        this.chevron = chevron;
        this.message = message;
        this.timestamp = timestamp;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        // Single-argument form: no parent, no attachment, so any layout attributes on the root
        // that need a parent are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving parent with attachToRoot false yields layout parameters for that parent without
        // adding the view. Attaching is done by addView only when attachToParent is true.
        View root = inflater.inflate(R.layout.list_item_notification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemNotificationBinding bind(@NonNull View rootView) {
        // Holds the ID under lookup so the failure path can report it.
        int id;
        // A break skips all remaining lookups and goes straight to the exception. For example, a
        // null chevron means message, timestamp and title are never searched.
        missingId: {
            id = R.id.chevron;
            SuperImageView chevron = ViewBindings.findChildViewById(rootView, id);
            if (chevron == null) {
                break missingId;
            }

            id = R.id.message;
            SuperTextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            id = R.id.timestamp;
            SuperTextView timestamp = ViewBindings.findChildViewById(rootView, id);
            if (timestamp == null) {
                break missingId;
            }

            id = R.id.title;
            SuperTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Requires a ConstraintLayout root. Any other root type throws a ClassCastException
            // here.
            return new ListItemNotificationBinding((ConstraintLayout) rootView, chevron, message,
                    timestamp, title);
        }
        // Converts the numeric ID to its full resource name. For instance, a missing timestamp
        // produces a message ending in the package:id/timestamp form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
