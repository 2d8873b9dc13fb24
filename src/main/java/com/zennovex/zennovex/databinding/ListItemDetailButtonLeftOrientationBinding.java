/*
 * Binds the list_item_detail_button_left_orientation layout to typed fields. The layout is a
 * LinearLayout root holding title and detail text, a text container, a selected checkmark, and a
 * right overlay with two text views. Callers either inflate the layout through one of the two
 * inflate methods, both of which end in bind, or pass an existing view straight to bind. bind
 * looks up each child by ID in a fixed order and throws on the first one it cannot find, so a
 * binding it returns has every field set. An instance holds only final view references.
 */
package com.zennovex.zennovex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennovex.zennovex.R;
import com.zennovex.zennovex.views.SuperTextView;

public final class ListItemDetailButtonLeftOrientationBinding implements ViewBinding {
    /**
     * The layout root, kept private and handed out through getRoot as the ViewBinding root.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SuperTextView detail;

    @NonNull
    public final RelativeLayout rightOverlay;

    /**
     * Second text view inside the right overlay, next to rightOverlayText. bind requires both, so
     * a layout variant without it cannot be bound here.
     */
    @NonNull
    public final SuperTextView rightOverlayFullPriceText;

    @NonNull
    public final SuperTextView rightOverlayText;

    @NonNull
    public final ImageView selectedCheckmark;

    @NonNull
    public final LinearLayout textContainer;

    @NonNull
    public final SuperTextView title;

    private ListItemDetailButtonLeftOrientationBinding(@NonNull LinearLayout rootView,
            @NonNull SuperTextView detail, @NonNull RelativeLayout rightOverlay,
            @NonNull SuperTextView rightOverlayFullPriceText,
            @NonNull SuperTextView rightOverlayText, @NonNull ImageView selectedCheckmark,
            @NonNull LinearLayout textContainer, @NonNull SuperTextView title) {
        this.rootView = rootView;
        this.detail = detail;
        this.rightOverlay = rightOverlay;
        this.rightOverlayFullPriceText = rightOverlayFullPriceText;
        this.rightOverlayText = rightOverlayText;
        this.selectedCheckmark = selectedCheckmark;
        this.textContainer = textContainer;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemDetailButtonLeftOrientationBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, so the root gets no parent-specific
        // layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemDetailButtonLeftOrientationBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout parameters suited to that parent from the
        // root's layout attributes. The false flag keeps attachment under this method's control,
        // and addView below attaches the view only when the caller asks.
        View root = inflater.inflate(R.layout.list_item_detail_button_left_orientation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemDetailButtonLeftOrientationBinding bind(@NonNull View rootView) {
        // Holds the ID of the view currently being looked up, so that after a break it names the
        // first view that was not found.
        int id;
        // Any null lookup breaks out of this labelled block and skips all later lookups. The
        // method returns normally only if all seven views are found beneath rootView.
        missingId: {
            id = R.id.detail;
            SuperTextView detail = ViewBindings.findChildViewById(rootView, id);
            if (detail == null) {
                break missingId;
            }

            id = R.id.right_overlay;
            RelativeLayout rightOverlay = ViewBindings.findChildViewById(rootView, id);
            if (rightOverlay == null) {
                break missingId;
            }

            id = R.id.right_overlay_full_price_text;
            SuperTextView rightOverlayFullPriceText = ViewBindings.findChildViewById(rootView, id);
            if (rightOverlayFullPriceText == null) {
                break missingId;
            }

            id = R.id.right_overlay_text;
            SuperTextView rightOverlayText = ViewBindings.findChildViewById(rootView, id);
            if (rightOverlayText == null) {
                break missingId;
            }

            id = R.id.selected_checkmark;
            ImageView selectedCheckmark = ViewBindings.findChildViewById(rootView, id);
            if (selectedCheckmark == null) {
                break missingId;
            }

            id = R.id.text_container;
            LinearLayout textContainer = ViewBindings.findChildViewById(rootView, id);
            if (textContainer == null) {
                break missingId;
            }

            id = R.id.title;
            SuperTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout. Any other root type fails here with
            // a ClassCastException instead of the missing-view message.
            return new ListItemDetailButtonLeftOrientationBinding((LinearLayout) rootView, detail,
                    rightOverlay, rightOverlayFullPriceText, rightOverlayText, selectedCheckmark,
                    textContainer, title);
        }
        // Reached only through a break. For example, if detail is found but right_overlay is not,
        // id still holds R.id.right_overlay, and the exception names that resource in its full
        // package:id/right_overlay form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
