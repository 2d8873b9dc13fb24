/*
 * Gives typed access to the site header layout: its root LinearLayout, also exposed as background,
 * plus a page indicator and a view pager. inflate always inflates unattached, adds the root to the
 * parent only on request, and passes it to bind. bind checks the two children by id and throws a
 * NullPointerException naming the first one missing.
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
import androidx.viewpager.widget.ViewPager;

import com.zennovex.zennovex.R;
import com.zennovex.zennovex.views.PageIndicator;

public final class FragmentSiteHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout background;

  @NonNull
  public final PageIndicator pageIndicator;

  @NonNull
  public final ViewPager pager;

  private FragmentSiteHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout background, @NonNull PageIndicator pageIndicator,
      @NonNull ViewPager pager) {
    this.rootView = rootView;
    this.background = background;
    this.pageIndicator = pageIndicator;
    this.pager = pager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSiteHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSiteHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root rather than the parent; the
    // add to the parent is done by hand below.
    View root = inflater.inflate(R.layout.fragment_site_header, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSiteHeaderBinding bind(@NonNull View rootView) {
    // id holds the first required view that is missing, for the error message
    int id;
    missingId: {
      // background is the root itself, so it needs no lookup and cannot be the reported missing
      // view.
      LinearLayout background = (LinearLayout) rootView;

      // page_indicator is checked before pager, so if both are missing the message names
      // page_indicator.
      id = R.id.page_indicator;
      PageIndicator pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The root is cast twice, once for rootView and once earlier for background; both fields
      // hold the same object.
      return new FragmentSiteHeaderBinding((LinearLayout) rootView, background, pageIndicator,
          pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
