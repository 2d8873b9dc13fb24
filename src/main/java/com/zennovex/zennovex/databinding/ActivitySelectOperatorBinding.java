/*
 * Holds typed references to the views of the activity_select_operator layout: a LinearLayout root
 * that contains a RecyclerView list, a PageIndicator and a SuperTextView subtitle. The inflate
 * overloads build that layout and pass its root to bind. bind looks up each child by id, then
 * either returns a binding that holds all of them or throws, naming the first id it could not
 * find.
 */
package com.zennovex.zennovex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennovex.zennovex.R;
import com.zennovex.zennovex.views.PageIndicator;
import com.zennovex.zennovex.views.SuperTextView;

public final class ActivitySelectOperatorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final PageIndicator pageIndicator;

    @NonNull
    public final SuperTextView subtitle;

    private ActivitySelectOperatorBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView list,
            @NonNull PageIndicator pageIndicator, @NonNull SuperTextView subtitle) {
        this.rootView = rootView;
        this.list = list;
        this.pageIndicator = pageIndicator;
        this.subtitle = subtitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the root gets no layout params from a
     * parent.
     */
    @NonNull
    public static ActivitySelectOperatorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySelectOperatorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always called with attach set to false, so root is the layout's own root
        // view and not the parent. Attaching is done by hand below, so a true attachToParent with
        // a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_select_operator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySelectOperatorBinding bind(@NonNull View rootView) {
        // On a missing child view, break out with its id for the error message.
        int id;
        // The lookups run in a fixed order: list, page_indicator, subtitle. id always holds the id
        // being searched, so a break hands the missing one to the error path. For example, if list
        // and page_indicator are found but subtitle is not, id equals R.id.subtitle when the
        // message is built.
        missingId: {
            id = R.id.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }
            id = R.id.page_indicator;
            PageIndicator pageIndicator = ViewBindings.findChildViewById(rootView, id);
            if (pageIndicator == null) {
                break missingId;
            }
            id = R.id.subtitle;
            SuperTextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }
            // The cast expects the layout's root to be a LinearLayout; any other root type throws
            // ClassCastException here.
            return new ActivitySelectOperatorBinding((LinearLayout) rootView, list, pageIndicator, subtitle);
        }
        // getResourceName turns the numeric id into its package:type/name form for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
