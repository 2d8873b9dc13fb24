/*
 * Binds the list_item_detail_button_no_scale layout to typed fields. It has the same title,
 * detail, text container, checkmark and right-overlay views as the left-orientation detail button,
 * but no full-price text. The inflate methods both inflate the layout and pass the result to bind.
 * bind resolves six children by ID in a fixed order and throws naming the first absent one, so a
 * returned binding never has a null field.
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

public final class ListItemDetailButtonNoScaleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SuperTextView detail;

    @NonNull
    public final RelativeLayout rightOverlay;

    /**
     * The only text view this binding takes from the right overlay.
     */
    @NonNull
    public final SuperTextView rightOverlayText;

    @NonNull
    public final ImageView selectedCheckmark;

    @NonNull
    public final LinearLayout textContainer;

    @NonNull
    public final SuperTextView title;

    private ListItemDetailButtonNoScaleBinding(@NonNull LinearLayout rootView,
            @NonNull SuperTextView detail, @NonNull RelativeLayout rightOverlay,
            @NonNull SuperTextView rightOverlayText, @NonNull ImageView selectedCheckmark,
            @NonNull LinearLayout textContainer, @NonNull SuperTextView title) {
        this.rootView = rootView;
        this.detail = detail;
        this.rightOverlay = rightOverlay;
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
    public static ListItemDetailButtonNoScaleBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent: the root gets no layout parameters from a container and
        // is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemDetailButtonNoScaleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to derive layout parameters. Attaching happens separately below,
        // and only when attachToParent is true.
        View root = inflater.inflate(R.layout.list_item_detail_button_no_scale, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemDetailButtonNoScaleBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so on failure it identifies exactly which view was absent.
        int id;
        // Lookups run in the order detail, right_overlay, right_overlay_text, selected_checkmark,
        // text_container, title. The first null breaks out, and later IDs are never searched.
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

            // The root must be a LinearLayout for this cast to succeed.
            return new ListItemDetailButtonNoScaleBinding((LinearLayout) rootView, detail,
                    rightOverlay, rightOverlayText, selectedCheckmark, textContainer, title);
        }
        // If, say, selected_checkmark is absent, the four earlier views were found, id equals
        // R.id.selected_checkmark, and its full resource name is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
