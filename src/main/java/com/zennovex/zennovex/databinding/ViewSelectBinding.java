/*
 * Holds typed references to the select layout's indicator image and text, found under a linear
 * layout root. Both inflate paths lead to bind, which needs each child present and fails with a
 * message naming the first missing id.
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

public final class ViewSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperImageView indicatorImage;

  @NonNull
  public final SuperTextView text;

  private ViewSelectBinding(@NonNull LinearLayout rootView,
      @NonNull SuperImageView indicatorImage, @NonNull SuperTextView text) {
    this.rootView = rootView;
    this.indicatorImage = indicatorImage;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and adds the view afterwards, so the parent only provides layout params during
    // inflation. If attachToParent is true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.view_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run indicator_image, then text; if both are absent the exception names
    // indicator_image, because the break happens on the first null.
    missingId: {
      id = R.id.indicator_image;
      SuperImageView indicatorImage = ViewBindings.findChildViewById(rootView, id);
      if (indicatorImage == null) {
        break missingId;
      }

      id = R.id.text;
      SuperTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both children are found, so a wrong root type
      // shows up as ClassCastException only once both lookups succeed.
      return new ViewSelectBinding((LinearLayout) rootView, indicatorImage, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
