/*
 * View binding for activity_alpr_recognizer, whose root is a RelativeLayout. bind finds four
 * required descendants (alpr_fragment, info, progress, view_finder_container) and exposes them as
 * public fields. If any one is missing, construction stops with a NullPointerException that names
 * it.
 */
package com.zennovex.zennovex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennovex.zennovex.R;
import com.zennovex.zennovex.views.SuperTextView;

public final class ActivityAlprRecognizerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout alprFragment;

  @NonNull
  public final SuperTextView info;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final FrameLayout viewFinderContainer;

  private ActivityAlprRecognizerBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout alprFragment, @NonNull SuperTextView info, @NonNull ProgressBar progress,
      @NonNull FrameLayout viewFinderContainer) {
    this.rootView = rootView;
    this.alprFragment = alprFragment;
    this.info = info;
    this.progress = progress;
    this.viewFinderContainer = viewFinderContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlprRecognizerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlprRecognizerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so bind receives the layout root. Any attaching happens
    // afterwards through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_alpr_recognizer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlprRecognizerBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so after a break it still holds the id that was not found.
    // The checks run in field order, and only the first gap is reported.
    missingId: {
      id = R.id.alpr_fragment;
      FrameLayout alprFragment = ViewBindings.findChildViewById(rootView, id);
      if (alprFragment == null) {
        break missingId;
      }

      id = R.id.info;
      SuperTextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.view_finder_container;
      FrameLayout viewFinderContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewFinderContainer == null) {
        break missingId;
      }

      // No lookup is done for the root. The cast to RelativeLayout fails with ClassCastException
      // if the inflated root has another type.
      return new ActivityAlprRecognizerBinding((RelativeLayout) rootView, alprFragment, info,
          progress, viewFinderContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
