/*
 * Wraps the activity_site_details_sliding layout, whose root is a SlidingUpPanelLayout, so callers
 * get typed references to its content and header frames. inflate builds the view tree without
 * attaching it, adds it to the parent only when asked, and then hands it to bind. bind finds both
 * frames by id and throws if either one is absent. The root is exposed twice, through getRoot and
 * through the public root field, and both refer to the same view.
 */
package com.zennovex.zennovex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennovex.zennovex.R;

public final class ActivitySiteDetailsSlidingBinding implements ViewBinding {
  @NonNull
  private final com.sothree.slidinguppanel.SlidingUpPanelLayout rootView;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final FrameLayout header;

  /**
   * Holds the same object as rootView, because bind casts the passed view once for each of the two
   * fields.
   */
  @NonNull
  public final com.sothree.slidinguppanel.SlidingUpPanelLayout root;

  private ActivitySiteDetailsSlidingBinding(@NonNull
      com.sothree.slidinguppanel.SlidingUpPanelLayout rootView, @NonNull FrameLayout content,
      @NonNull FrameLayout header, @NonNull com.sothree.slidinguppanel.SlidingUpPanelLayout root) {
    this.rootView = rootView;
    this.content = content;
    this.header = header;
    this.root = root;
  }

  @Override
  @NonNull
  public com.sothree.slidinguppanel.SlidingUpPanelLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySiteDetailsSlidingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySiteDetailsSlidingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so attaching happens only through the explicit addView below;
    // attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_site_details_sliding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySiteDetailsSlidingBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup jumps to the shared error path with id still holding the id that failed,
    // so the message names the first absent view: if content is found but header is not, it names
    // header.
    missingId: {
      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.header;
      FrameLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a SlidingUpPanelLayout.
      com.sothree.slidinguppanel.SlidingUpPanelLayout root = (com.sothree.slidinguppanel.SlidingUpPanelLayout) rootView;

      return new ActivitySiteDetailsSlidingBinding((com.sothree.slidinguppanel.SlidingUpPanelLayout) rootView, content, header, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
