/*
 * Binds the views of R.layout.custom_action_bar to typed fields. The inflate overloads inflate
 * that layout and hand its root to bind, which looks up the image, the page indicator and the
 * title by id and then builds the binding. The fields are final and set once in the private
 * constructor, so a binding can only be obtained through inflate or bind. If any of the three
 * views is absent, bind throws a NullPointerException naming the first missing id.
 */
package com.zennovex.zennovex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennovex.zennovex.R;
import com.zennovex.zennovex.views.PageIndicator;
import com.zennovex.zennovex.views.SuperTextView;

public final class CustomActionBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final PageIndicator pageIndicator;

  @NonNull
  public final SuperTextView title;

  private CustomActionBarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
      @NonNull PageIndicator pageIndicator, @NonNull SuperTextView title) {
    this.rootView = rootView;
    this.image = image;
    this.pageIndicator = pageIndicator;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomActionBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater derive the root's layout params
    // from parent while leaving attachment to the next step; attachToParent true requires a
    // non-null parent, because parent.addView is called on it.
    View root = inflater.inflate(R.layout.custom_action_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomActionBarBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so when a lookup returns null and breaks out, id
    // still names that view for the error message below.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.page_indicator;
      PageIndicator pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.title;
      SuperTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type fails here
      // with a ClassCastException.
      return new CustomActionBarBinding((RelativeLayout) rootView, image, pageIndicator, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
