/*
 * Binds the activity_service layout: a LinearLayout root with an equipment FrameLayout, an
 * equipmentContainer LinearLayout, an equipmentName text and a ViewPager. inflate creates the root
 * and passes it to bind. bind finds the four children by id in order and throws naming the first
 * missing one. The root LinearLayout appears twice: privately as rootLayout for getRoot(), and
 * publicly as rootView, and both point to the same object.
 */
package com.zennovex.zennovex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.zennovex.zennovex.R;
import com.zennovex.zennovex.views.SuperTextView;

public final class ActivityServiceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final FrameLayout equipment;

    @NonNull
    public final LinearLayout equipmentContainer;

    @NonNull
    public final SuperTextView equipmentName;

    @NonNull
    public final ViewPager pager;

    /**
     * Holds the same object as rootLayout. It is taken from the root cast and not found by id, so
     * bind never reports it missing.
     */
    @NonNull
    public final LinearLayout rootView;

    private ActivityServiceBinding(@NonNull LinearLayout rootLayout, @NonNull FrameLayout equipment,
            @NonNull LinearLayout equipmentContainer, @NonNull SuperTextView equipmentName,
            @NonNull ViewPager pager, @NonNull LinearLayout rootView) {
        this.rootLayout = rootLayout;
        this.equipment = equipment;
        this.equipmentContainer = equipmentContainer;
        this.equipmentName = equipmentName;
        this.pager = pager;
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityServiceBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityServiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is called with attach set to false, so root is the layout's own root. The
        // manual addView below needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_service, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityServiceBinding bind(@NonNull View rootView) {
        // On a missing child view, break out with its id for the error message.
        int id;
        // The lookup order is equipment, equipment_container, equipment_name, pager. id keeps the
        // one being searched, so a break passes the missing view's id to the error message. For
        // example, if the pager is absent, the first three lookups succeed and the message names
        // R.id.pager.
        missingId: {
            id = R.id.equipment;
            FrameLayout equipment = ViewBindings.findChildViewById(rootView, id);
            if (equipment == null) {
                break missingId;
            }
            id = R.id.equipment_container;
            LinearLayout equipmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (equipmentContainer == null) {
                break missingId;
            }
            id = R.id.equipment_name;
            SuperTextView equipmentName = ViewBindings.findChildViewById(rootView, id);
            if (equipmentName == null) {
                break missingId;
            }
            id = R.id.pager;
            ViewPager pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }
            // The root is cast once for the rootView field and again for rootLayout, so both
            // fields hold the same object. A non-LinearLayout root throws ClassCastException.
            LinearLayout rootView1 = (LinearLayout) rootView;
            return new ActivityServiceBinding((LinearLayout) rootView, equipment, equipmentContainer,
                    equipmentName, pager, rootView1);
        }
        // Resolves the missing id to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
