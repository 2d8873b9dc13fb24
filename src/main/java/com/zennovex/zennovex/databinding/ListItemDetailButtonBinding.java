/*
 * Gives typed access to the list_item_detail_button layout. It exposes the LinearLayout root and
 * six child views: the title and detail SuperTextViews, the textContainer LinearLayout, the
 * rightOverlay FrameLayout, the rightOverlayText SuperTextView and the selectedCheckmark
 * ImageView. inflate builds the layout and calls bind. bind looks each view up by id in a fixed
 * order and either returns a binding holding all six or throws a NullPointerException naming the
 * first id it could not find.
 */
package com.zennovex.zennovex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennovex.zennovex.R;
import com.zennovex.zennovex.views.SuperTextView;

public final class ListItemDetailButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperTextView detail;

  @NonNull
  public final FrameLayout rightOverlay;

  @NonNull
  public final SuperTextView rightOverlayText;

  @NonNull
  public final ImageView selectedCheckmark;

  @NonNull
  public final LinearLayout textContainer;

  @NonNull
  public final SuperTextView title;

  private ListItemDetailButtonBinding(@NonNull LinearLayout rootView,
      @NonNull SuperTextView detail, @NonNull FrameLayout rightOverlay,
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
  public static ListItemDetailButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDetailButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params. Attaching is done with addView, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_detail_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDetailButtonBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the first view that failed. Example:
    // if detail and right_overlay are found but right_overlay_text is not, the message names
    // right_overlay_text.
    missingId: {
      id = R.id.detail;
      SuperTextView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.right_overlay;
      // findChildViewById is generic, and its result is cast to the variable's type. A view of
      // another class under this id would throw ClassCastException here instead of reaching the
      // missing-id path.
      FrameLayout rightOverlay = ViewBindings.findChildViewById(rootView, id);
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

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ListItemDetailButtonBinding((LinearLayout) rootView, detail, rightOverlay,
          rightOverlayText, selectedCheckmark, textContainer, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
