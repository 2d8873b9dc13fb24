/*
 * Binds the activity_select_product layout: a LinearLayout root with a confirm button, an upgrade
 * disclaimer text, a RecyclerView, monthly and payg option texts, a switch, their ConstraintLayout
 * and a subtitle. inflate creates the root view and hands it to bind. bind resolves the children
 * by id in a fixed order and throws on the first one missing. The root LinearLayout is exposed
 * twice: through getRoot(), backed by rootLayout, and through the public rootView field, and both
 * hold the same object.
 */
package com.zennovex.zennovex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.zennovex.zennovex.R;
import com.zennovex.zennovex.views.SuperButton;
import com.zennovex.zennovex.views.SuperTextView;

public final class ActivitySelectProductBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final SuperButton confirmButton;

    @NonNull
    public final SuperTextView confirmUpgradeDisclaimer;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final SuperTextView optionMonthly;

    @NonNull
    public final SuperTextView optionPayg;

    @NonNull
    public final ConstraintLayout optionSelectorLayout;

    @NonNull
    public final SwitchMaterial optionSwitch;

    /**
     * Holds the same object as rootLayout. It comes from casting the bound root, not from an id
     * lookup, so no missing-view check applies to it.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final SuperTextView subtitle;

    private ActivitySelectProductBinding(@NonNull LinearLayout rootLayout,
            @NonNull SuperButton confirmButton, @NonNull SuperTextView confirmUpgradeDisclaimer,
            @NonNull RecyclerView list, @NonNull SuperTextView optionMonthly,
            @NonNull SuperTextView optionPayg, @NonNull ConstraintLayout optionSelectorLayout,
            @NonNull SwitchMaterial optionSwitch, @NonNull LinearLayout rootView,
            @NonNull SuperTextView subtitle) {
        this.rootLayout = rootLayout;
        this.confirmButton = confirmButton;
        this.confirmUpgradeDisclaimer = confirmUpgradeDisclaimer;
        this.list = list;
        this.optionMonthly = optionMonthly;
        this.optionPayg = optionPayg;
        this.optionSelectorLayout = optionSelectorLayout;
        this.optionSwitch = optionSwitch;
        this.rootView = rootView;
        this.subtitle = subtitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivitySelectProductBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySelectProductBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always called with attach set to false, so root is the layout's root and
        // not the parent. Passing true for attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_select_product, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySelectProductBinding bind(@NonNull View rootView) {
        // On a missing child view, break out with its id for the error message.
        int id;
        // id tracks the child currently being sought, in this order: confirm_button,
        // confirm_upgrade_disclaimer, list, option_monthly, option_payg, option_selector_layout,
        // option_switch, subtitle. A break hands that id to the error path. For instance, a layout
        // without option_switch stops at that step with id equal to R.id.option_switch, and
        // subtitle is never looked up.
        missingId: {
            id = R.id.confirm_button;
            // findChildViewById searches below the root, so a child need not be a direct child of
            // the root LinearLayout.
            SuperButton confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }
            id = R.id.confirm_upgrade_disclaimer;
            SuperTextView confirmUpgradeDisclaimer = ViewBindings.findChildViewById(rootView, id);
            if (confirmUpgradeDisclaimer == null) {
                break missingId;
            }
            id = R.id.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }
            id = R.id.option_monthly;
            SuperTextView optionMonthly = ViewBindings.findChildViewById(rootView, id);
            if (optionMonthly == null) {
                break missingId;
            }
            id = R.id.option_payg;
            SuperTextView optionPayg = ViewBindings.findChildViewById(rootView, id);
            if (optionPayg == null) {
                break missingId;
            }
            id = R.id.option_selector_layout;
            ConstraintLayout optionSelectorLayout = ViewBindings.findChildViewById(rootView, id);
            if (optionSelectorLayout == null) {
                break missingId;
            }
            id = R.id.option_switch;
            SwitchMaterial optionSwitch = ViewBindings.findChildViewById(rootView, id);
            if (optionSwitch == null) {
                break missingId;
            }
            // The root is cast before the subtitle lookup. A root of the wrong type therefore
            // throws ClassCastException even when subtitle is also missing.
            LinearLayout rootView1 = (LinearLayout) rootView;
            id = R.id.subtitle;
            SuperTextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }
            // The same rootView goes in twice: once as the value for getRoot() and once, through
            // rootView1, as the public rootView field.
            return new ActivitySelectProductBinding((LinearLayout) rootView, confirmButton,
                    confirmUpgradeDisclaimer, list, optionMonthly, optionPayg, optionSelectorLayout,
                    optionSwitch, rootView1, subtitle);
        }
        // Resolves the missing id to its resource name, so the message names the view and not a
        // raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
