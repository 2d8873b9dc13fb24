/*
 * Wraps the product list row layout: it inflates a row or accepts an existing one, looks up seven
 * child views by ID, and exposes them as final fields so callers can set text, images and
 * visibility without their own lookups. Use inflate when there is no row yet and bind when one
 * already exists. Both end in bind, which fails at once if any expected child is absent. The root
 * is held privately and returned by getRoot.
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

public final class ListItemProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperTextView detail;

  @NonNull
  public final RelativeLayout rightOverlay;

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

  private ListItemProductBinding(@NonNull LinearLayout rootView, @NonNull SuperTextView detail,
      @NonNull RelativeLayout rightOverlay, @NonNull SuperTextView rightOverlayFullPriceText,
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
  public static ListItemProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view below means the parent can still supply layout params
    // while the caller decides whether to attach. With attachToParent true and a null parent, the
    // addView call throws a NullPointerException.
    View root = inflater.inflate(R.layout.list_item_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemProductBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so breaking out of this labeled block
    // leaves id naming the first missing view. For example, if right_overlay is absent the search
    // stops there and the later five views are never tried.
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

      return new ListItemProductBinding((LinearLayout) rootView, detail, rightOverlay,
          rightOverlayFullPriceText, rightOverlayText, selectedCheckmark, textContainer, title);
    }
    // Reached only through a break. The resource name turns the numeric ID into a readable name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
