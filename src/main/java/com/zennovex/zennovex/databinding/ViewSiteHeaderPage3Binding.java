/*
 * Wraps the third site header page, a frame layout that is both the root and the single bound
 * field pageMap. inflate attaches the view to the parent if asked, then bind casts the root with
 * no child lookups.
 */
package com.zennovex.zennovex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennovex.zennovex.R;

public final class ViewSiteHeaderPage3Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout pageMap;

  private ViewSiteHeaderPage3Binding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout pageMap) {
    this.rootView = rootView;
    this.pageMap = pageMap;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSiteHeaderPage3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSiteHeaderPage3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done with addView afterwards, so bind still receives this layout's root.
    View root = inflater.inflate(R.layout.view_site_header_page_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSiteHeaderPage3Binding bind(@NonNull View rootView) {
    // The only guard against a null root, since casting null to FrameLayout succeeds and would
    // otherwise store null in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout pageMap = (FrameLayout) rootView;

    return new ViewSiteHeaderPage3Binding((FrameLayout) rootView, pageMap);
  }
}
