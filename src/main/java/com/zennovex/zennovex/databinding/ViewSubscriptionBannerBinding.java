/*
 * Binds the subscription banner, a relative layout whose root is also clubBanner, together with
 * its icon text, title text and content container. Callers use either inflate method or pass a
 * root to bind, which resolves three children and names the first missing id in the thrown
 * NullPointerException.
 */
package com.zennovex.zennovex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennovex.zennovex.R;
import com.zennovex.zennovex.views.SuperTextView;

public final class ViewSubscriptionBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout clubBanner;

  @NonNull
  public final SuperTextView clubIcon;

  @NonNull
  public final SuperTextView clubTitle;

  @NonNull
  public final LinearLayout content;

  private ViewSubscriptionBannerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout clubBanner, @NonNull SuperTextView clubIcon,
      @NonNull SuperTextView clubTitle, @NonNull LinearLayout content) {
    this.rootView = rootView;
    this.clubBanner = clubBanner;
    this.clubIcon = clubIcon;
    this.clubTitle = clubTitle;
    this.content = content;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSubscriptionBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSubscriptionBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; adding the view by hand keeps root
    // as the banner itself for bind. A null parent with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.view_subscription_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSubscriptionBannerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // clubBanner comes from the root by a cast, not a lookup, so it never triggers the missing
      // view path. A root of another type throws ClassCastException here, before any child is
      // searched.
      RelativeLayout clubBanner = (RelativeLayout) rootView;

      // The lookups run club_icon, club_title, then content. If club_icon exists but club_title
      // does not, id holds club_title at the break and the message names it.
      id = R.id.club_icon;
      SuperTextView clubIcon = ViewBindings.findChildViewById(rootView, id);
      if (clubIcon == null) {
        break missingId;
      }

      id = R.id.club_title;
      SuperTextView clubTitle = ViewBindings.findChildViewById(rootView, id);
      if (clubTitle == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      return new ViewSubscriptionBannerBinding((RelativeLayout) rootView, clubBanner, clubIcon,
          clubTitle, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
