/*
 * Binds the list_item_payment layout: a ConstraintLayout root with date, description, price and
 * requires-authentication texts and a chevron image. Both inflate methods funnel into bind. bind
 * searches for the five children in a fixed order and throws a NullPointerException naming the
 * first one it cannot find. A returned binding therefore holds all five views non-null, including
 * requiresAuthentication, even when a caller only shows it for some items.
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

public final class ListItemPaymentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SuperImageView chevron;

    @NonNull
    public final SuperTextView date;

    @NonNull
    public final SuperTextView description;

    @NonNull
    public final SuperTextView price;

    /**
     * Text view bound under the requires_authentication ID. bind demands it like every other
     * child, so the layout must always contain it.
     */
    @NonNull
    public final SuperTextView requiresAuthentication;

    private ListItemPaymentBinding(@NonNull ConstraintLayout rootView,
            @NonNull SuperImageView chevron, @NonNull SuperTextView date,
            @NonNull SuperTextView description, @NonNull SuperTextView price,
            @NonNull SuperTextView requiresAuthentication) {
        this.rootView = rootView;
        this.chevron = chevron;
        this.date = date;
        this.description = description;
        this.price = price;
        this.requiresAuthentication = requiresAuthentication;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        // One-argument form: no parent and no attachment, so layout parameters that depend on a
        // container are not created.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemPaymentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root layout parameters suited to that
        // parent while leaving it detached until addView runs below.
        View root = inflater.inflate(R.layout.list_item_payment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemPaymentBinding bind(@NonNull View rootView) {
        // Set before every lookup, so on a break it names the view that was not found.
        int id;
        // Order is chevron, date, description, price, requires_authentication. A null result at
        // any step jumps past all later lookups to the exception.
        missingId: {
            id = R.id.chevron;
            SuperImageView chevron = ViewBindings.findChildViewById(rootView, id);
            if (chevron == null) {
                break missingId;
            }

            id = R.id.date;
            SuperTextView date = ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
                break missingId;
            }

            id = R.id.description;
            SuperTextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.price;
            SuperTextView price = ViewBindings.findChildViewById(rootView, id);
            if (price == null) {
                break missingId;
            }

            id = R.id.requires_authentication;
            SuperTextView requiresAuthentication = ViewBindings.findChildViewById(rootView, id);
            if (requiresAuthentication == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
            return new ListItemPaymentBinding((ConstraintLayout) rootView, chevron, date,
                    description, price, requiresAuthentication);
        }
        // Example: with chevron, date and description found but price absent, id is R.id.price,
        // and the message ends with its full package:id/price resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
