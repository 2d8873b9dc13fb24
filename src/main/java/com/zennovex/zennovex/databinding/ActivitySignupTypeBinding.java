/*
 * Binds the activity_signup_type layout: a ConstraintLayout root holding a RecyclerView list and a
 * SuperTextView subtitle. inflate builds the root and hands it to bind. bind looks up the two
 * children by id and returns a binding, or throws a NullPointerException naming the first one
 * missing.
 */
package com.zennovex.zennovex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennovex.zennovex.R;
import com.zennovex.zennovex.views.SuperTextView;

public final class ActivitySignupTypeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final SuperTextView subtitle;

    private ActivitySignupTypeBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView list, @NonNull SuperTextView subtitle) {
        this.rootView = rootView;
        this.list = list;
        this.subtitle = subtitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySignupTypeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySignupTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is called with attach set to false so that root is the layout's own root
        // and not the parent. When attachToParent is true, parent must be non-null for the addView
        // below.
        View root = inflater.inflate(R.layout.activity_signup_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySignupTypeBinding bind(@NonNull View rootView) {
        // On a missing child view, break out with its id for the error message.
        int id;
        // list is looked up before subtitle. id always holds the current lookup, so a break
        // reports the right view. For example, if list is absent, the message names R.id.list and
        // subtitle is not searched.
        missingId: {
            id = R.id.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }
            id = R.id.subtitle;
            SuperTextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }
            // Reached only when both children exist. The root must be a ConstraintLayout, or the
            // cast throws ClassCastException.
            return new ActivitySignupTypeBinding((ConstraintLayout) rootView, list, subtitle);
        }
        // Converts the numeric id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
