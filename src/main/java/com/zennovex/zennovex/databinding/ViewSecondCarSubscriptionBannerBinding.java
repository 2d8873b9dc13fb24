/*
 * Wraps the second car subscription banner layout, whose relative layout root is also the only
 * bound view, so clubBanner and getRoot return the same object. inflate adds the view to the
 * parent only when asked, then bind casts the root.
 */
package com.zennovex.zennovex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennovex.zennovex.R;

public final class ViewSecondCarSubscriptionBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout clubBanner;

  private ViewSecondCarSubscriptionBannerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout clubBanner) {
    this.rootView = rootView;
    this.clubBanner = clubBanner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSecondCarSubscriptionBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSecondCarSubscriptionBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_second_car_subscription_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSecondCarSubscriptionBannerBinding bind(@NonNull View rootView) {
    // No child lookup dereferences the root here, so this check is what stops a null root; the
    // cast below would let null through and store it in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RelativeLayout clubBanner = (RelativeLayout) rootView;

    return new ViewSecondCarSubscriptionBannerBinding((RelativeLayout) rootView, clubBanner);
  }
}
