/*
 * Binds the activity_select_vehicle layout: a LinearLayout root holding a FrameLayout
 * clubBannerContainer, a SuperTextView emptyText and a RecyclerView list. inflate creates the root
 * and calls bind. bind finds the three children by id in a fixed order and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.zennovex.zennovex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennovex.zennovex.R;
import com.zennovex.zennovex.views.SuperTextView;

public final class ActivitySelectVehicleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout clubBannerContainer;

  @NonNull
  public final SuperTextView emptyText;

  @NonNull
  public final RecyclerView list;

  private ActivitySelectVehicleBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout clubBannerContainer, @NonNull SuperTextView emptyText,
      @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.clubBannerContainer = clubBannerContainer;
    this.emptyText = emptyText;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is called with attach set to false so that root is the layout root and not the
    // parent. Attaching is done by hand, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_select_vehicle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectVehicleBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id for the error message.
    int id;
    // The lookup order is club_banner_container, empty_text, list. id always names the view being
    // searched, so when a break occurs, the message reports exactly that view. For example, a
    // missing empty_text leaves id at R.id.empty_text and skips the list lookup.
    missingId: {
      id = R.id.club_banner_container;
      FrameLayout clubBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (clubBannerContainer == null) {
        break missingId;
      }

      id = R.id.empty_text;
      SuperTextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new ActivitySelectVehicleBinding((LinearLayout) rootView, clubBannerContainer,
          emptyText, list);
    }
    // Turns the missing id into its package:type/name resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
