/*
 * Binds the activity_estimate_location layout, a ScrollView root with an instructions text, a next
 * button, a subtitle and a zip code entry field. inflate loads the layout and passes its root to
 * bind. bind requires all four children: the first one absent makes it throw with its resource
 * name, and otherwise the private constructor stores them.
 */
package com.zennovex.zennovex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennovex.zennovex.R;
import com.zennovex.zennovex.views.SuperButton;
import com.zennovex.zennovex.views.SuperEditText;
import com.zennovex.zennovex.views.SuperTextView;

public final class ActivityEstimateLocationBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final SuperTextView instructions;

  @NonNull
  public final SuperButton nextButton;

  @NonNull
  public final SuperTextView subtitle;

  @NonNull
  public final SuperEditText zipCode;

  private ActivityEstimateLocationBinding(@NonNull ScrollView rootView,
      @NonNull SuperTextView instructions, @NonNull SuperButton nextButton,
      @NonNull SuperTextView subtitle, @NonNull SuperEditText zipCode) {
    this.rootView = rootView;
    this.instructions = instructions;
    this.nextButton = nextButton;
    this.subtitle = subtitle;
    this.zipCode = zipCode;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Leaves the root detached, with no parent to supply layout parameters.
   */
  @NonNull
  public static ActivityEstimateLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, only supplies layout parameters during inflation. Attaching is done
   * afterward by addView, which fails if attachToParent is true and parent is null.
   */
  @NonNull
  public static ActivityEstimateLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_estimate_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEstimateLocationBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out and its ID is reported.
    int id;
    // Lookups run instructions, next_button, subtitle, zip_code. A layout missing only zip_code
    // passes three checks, then breaks out with id set to zip_code.
    missingId: {
      id = R.id.instructions;
      SuperTextView instructions = ViewBindings.findChildViewById(rootView, id);
      if (instructions == null) {
        break missingId;
      }

      id = R.id.next_button;
      SuperButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.subtitle;
      SuperTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.zip_code;
      SuperEditText zipCode = ViewBindings.findChildViewById(rootView, id);
      if (zipCode == null) {
        break missingId;
      }

      return new ActivityEstimateLocationBinding((ScrollView) rootView, instructions, nextButton,
          subtitle, zipCode);
    }
    // The numeric id becomes its resource name here, so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
