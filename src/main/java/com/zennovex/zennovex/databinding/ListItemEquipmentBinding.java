/*
 * Binds the list_item_equipment layout: a LinearLayout root holding an image and a name text. The
 * root is also exposed as listItemRoot, so only two children are looked up by ID. Both inflate
 * methods end in bind, which throws a NullPointerException naming the first view it cannot find.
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
import com.zennovex.zennovex.views.SuperImageView;
import com.zennovex.zennovex.views.SuperTextView;

public final class ListItemEquipmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SuperImageView image;

    /**
     * The same object as the private root, published under its own field name.
     */
    @NonNull
    public final LinearLayout listItemRoot;

    @NonNull
    public final SuperTextView name;

    private ListItemEquipmentBinding(@NonNull LinearLayout rootView, @NonNull SuperImageView image,
            @NonNull LinearLayout listItemRoot, @NonNull SuperTextView name) {
        this.rootView = rootView;
        this.image = image;
        this.listItemRoot = listItemRoot;
        this.name = name;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemEquipmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemEquipmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent gives the root matching layout parameters. Attachment is left to the addView
        // call below.
        View root = inflater.inflate(R.layout.list_item_equipment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemEquipmentBinding bind(@NonNull View rootView) {
        // Tracks the ID being searched for, which becomes the name in the failure message.
        int id;
        missingId: {
            id = R.id.image;
            SuperImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            // listItemRoot is the root itself, so it needs no lookup or null check, and id keeps
            // R.id.image at this point. The cast requires a LinearLayout root.
            LinearLayout listItemRoot = (LinearLayout) rootView;

            id = R.id.name;
            SuperTextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            return new ListItemEquipmentBinding((LinearLayout) rootView, image, listItemRoot, name);
        }
        // For example, with the image found but the name absent, id is R.id.name and the message
        // ends with that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
