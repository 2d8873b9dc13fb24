/*
 * Binds the activity_site_details layout: a LinearLayout root with header and content
 * FrameLayouts, plus a clubModal LinearLayout with negative and positive SuperButtons, an icon
 * text and a logo image. inflate builds the root and passes it to bind. bind resolves the children
 * by id in a fixed order and throws naming the first missing one. The root LinearLayout is
 * reachable both through getRoot() and through the public root field, and both hold the same
 * object.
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

import com.zennovex.zennovex.R;
import com.zennovex.zennovex.views.SuperButton;
import com.zennovex.zennovex.views.SuperImageView;
import com.zennovex.zennovex.views.SuperTextView;

public final class ActivitySiteDetailsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SuperButton clubModaLNegativeButton;

    @NonNull
    public final SuperButton clubModaLPositiveButton;

    @NonNull
    public final LinearLayout clubModal;

    @NonNull
    public final SuperTextView clubModalIcon;

    @NonNull
    public final SuperImageView clubModalLogo;

    @NonNull
    public final FrameLayout content;

    @NonNull
    public final FrameLayout header;

    /**
     * Holds the same object as rootView. It is produced by casting the bound root, so no id lookup
     * can report it missing.
     */
    @NonNull
    public final LinearLayout root;

    private ActivitySiteDetailsBinding(@NonNull LinearLayout rootView,
            @NonNull SuperButton clubModaLNegativeButton,
            @NonNull SuperButton clubModaLPositiveButton, @NonNull LinearLayout clubModal,
            @NonNull SuperTextView clubModalIcon, @NonNull SuperImageView clubModalLogo,
            @NonNull FrameLayout content, @NonNull FrameLayout header,
            @NonNull LinearLayout root) {
        this.rootView = rootView;
        this.clubModaLNegativeButton = clubModaLNegativeButton;
        this.clubModaLPositiveButton = clubModaLPositiveButton;
        this.clubModal = clubModal;
        this.clubModalIcon = clubModalIcon;
        this.clubModalLogo = clubModalLogo;
        this.content = content;
        this.header = header;
        this.root = root;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySiteDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySiteDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is called with attach set to false so that root is the layout root. The
        // manual addView below needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_site_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySiteDetailsBinding bind(@NonNull View rootView) {
        // On a missing child view, break out with its id for the error message.
        int id;
        // The lookup order is club_modaL_negative_button, club_modaL_positive_button, club_modal,
        // club_modal_icon, club_modal_logo, content, header. The two button ids are spelled with a
        // capital L, and the layout's ids must match exactly. id keeps the current lookup, so a
        // break reports that view. For example, a layout without header passes the first six
        // checks and fails with R.id.header.
        missingId: {
            id = R.id.club_modaL_negative_button;
            SuperButton clubModaLNegativeButton = ViewBindings.findChildViewById(rootView, id);
            if (clubModaLNegativeButton == null) {
                break missingId;
            }
            id = R.id.club_modaL_positive_button;
            SuperButton clubModaLPositiveButton = ViewBindings.findChildViewById(rootView, id);
            if (clubModaLPositiveButton == null) {
                break missingId;
            }
            id = R.id.club_modal;
            LinearLayout clubModal = ViewBindings.findChildViewById(rootView, id);
            if (clubModal == null) {
                break missingId;
            }
            id = R.id.club_modal_icon;
            SuperTextView clubModalIcon = ViewBindings.findChildViewById(rootView, id);
            if (clubModalIcon == null) {
                break missingId;
            }
            id = R.id.club_modal_logo;
            SuperImageView clubModalLogo = ViewBindings.findChildViewById(rootView, id);
            if (clubModalLogo == null) {
                break missingId;
            }
            id = R.id.content;
            FrameLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }
            id = R.id.header;
            FrameLayout header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            // The root is cast once for the root field and again for rootView, so both fields
            // refer to one object. Any non-LinearLayout root throws ClassCastException.
            LinearLayout root = (LinearLayout) rootView;
            return new ActivitySiteDetailsBinding((LinearLayout) rootView, clubModaLNegativeButton,
                    clubModaLPositiveButton, clubModal, clubModalIcon, clubModalLogo, content, header,
                    root);
        }
        // Resolves the missing id to its package:type/name resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
