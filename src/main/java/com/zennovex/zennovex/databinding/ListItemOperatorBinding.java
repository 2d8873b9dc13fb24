/*
 * Binds the list_item_operator layout: a FrameLayout root holding a logo, a name, a description
 * and a select button. The inflate methods create the view and pass it to bind. bind resolves
 * description, logo, name and select_button by ID in that order, and throws a NullPointerException
 * naming the first absent one. The binding it returns thus has every view present, including the
 * button that callers can attach click handling to.
 */
package com.zennovex.zennovex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennovex.zennovex.R;
import com.zennovex.zennovex.views.SuperButton;
import com.zennovex.zennovex.views.SuperImageView;
import com.zennovex.zennovex.views.SuperTextView;

public final class ListItemOperatorBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final SuperTextView description;

    @NonNull
    public final SuperImageView logo;

    @NonNull
    public final SuperTextView name;

    /**
     * The only button in the layout, typed as SuperButton.
     */
    @NonNull
    public final SuperButton selectButton;

    private ListItemOperatorBinding(@NonNull FrameLayout rootView,
            @NonNull SuperTextView description, @NonNull SuperImageView logo,
            @NonNull SuperTextView name, @NonNull SuperButton selectButton) {
        this.rootView = rootView;
        this.description = description;
        this.logo = logo;
        this.name = name;
        this.selectButton = selectButton;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemOperatorBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment, so the root keeps no parent-derived layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemOperatorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, shapes the root's layout parameters. Attachment is decided by
        // attachToParent below, not by the inflater.
        View root = inflater.inflate(R.layout.list_item_operator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemOperatorBinding bind(@NonNull View rootView) {
        // Records the ID being searched for, so the failure path can name it.
        int id;
        // The first null lookup breaks out and skips the rest. For example, an absent logo means
        // name and select_button are never looked up.
        missingId: {
            id = R.id.description;
            SuperTextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.logo;
            SuperImageView logo = ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }

            id = R.id.name;
            SuperTextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.select_button;
            SuperButton selectButton = ViewBindings.findChildViewById(rootView, id);
            if (selectButton == null) {
                break missingId;
            }

            // The cast requires the root to be a FrameLayout and throws a ClassCastException for
            // any other type.
            return new ListItemOperatorBinding((FrameLayout) rootView, description, logo, name,
                    selectButton);
        }
        // If description, logo and name are found but the button is not, id equals
        // R.id.select_button, and its full resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
