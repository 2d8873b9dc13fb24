/*
 * Maps the first site header page onto public final fields: a relative layout with address, club
 * and distance text, a call button, a footer, and header and operator images. Both inflate methods
 * share one three-argument path that inflates, attaches to the parent if asked, and hands the root
 * to bind. bind checks seven children in turn and stops at the first absent id. The root fills the
 * eighth field, pageCover, so pageCover and getRoot refer to the same view.
 */
package com.zennovex.zennovex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennovex.zennovex.R;
import com.zennovex.zennovex.views.SuperTextView;

public final class ViewSiteHeaderPage1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SuperTextView address;

  @NonNull
  public final SuperTextView club;

  @NonNull
  public final ImageButton coverPageCallButton;

  @NonNull
  public final LinearLayout coverPageFooter;

  @NonNull
  public final SuperTextView distance;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final ImageView operatorImage;

  @NonNull
  public final RelativeLayout pageCover;

  private ViewSiteHeaderPage1Binding(@NonNull RelativeLayout rootView,
      @NonNull SuperTextView address, @NonNull SuperTextView club,
      @NonNull ImageButton coverPageCallButton, @NonNull LinearLayout coverPageFooter,
      @NonNull SuperTextView distance, @NonNull ImageView headerImage,
      @NonNull ImageView operatorImage, @NonNull RelativeLayout pageCover) {
    this.rootView = rootView;
    this.address = address;
    this.club = club;
    this.coverPageCallButton = coverPageCallButton;
    this.coverPageFooter = coverPageFooter;
    this.distance = distance;
    this.headerImage = headerImage;
    this.operatorImage = operatorImage;
    this.pageCover = pageCover;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSiteHeaderPage1Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root has no container layout
    // params until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSiteHeaderPage1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the view is added by hand below, so bind
    // receives this layout's root rather than the parent.
    View root = inflater.inflate(R.layout.view_site_header_page_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSiteHeaderPage1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // For example, if cover_page_footer is absent, id holds that value at the break and the three
    // views already found are discarded. The thrown message then names cover_page_footer in the
    // package:type/entry form that getResourceName returns.
    missingId: {
      id = R.id.address;
      SuperTextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.club;
      SuperTextView club = ViewBindings.findChildViewById(rootView, id);
      if (club == null) {
        break missingId;
      }

      id = R.id.cover_page_call_button;
      ImageButton coverPageCallButton = ViewBindings.findChildViewById(rootView, id);
      if (coverPageCallButton == null) {
        break missingId;
      }

      id = R.id.cover_page_footer;
      LinearLayout coverPageFooter = ViewBindings.findChildViewById(rootView, id);
      if (coverPageFooter == null) {
        break missingId;
      }

      id = R.id.distance;
      SuperTextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.header_image;
      ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.operator_image;
      ImageView operatorImage = ViewBindings.findChildViewById(rootView, id);
      if (operatorImage == null) {
        break missingId;
      }

      // The root stands in for pageCover without a search, so only the seven children above can
      // trigger the missing view exception. A root of another type throws ClassCastException here.
      RelativeLayout pageCover = (RelativeLayout) rootView;

      return new ViewSiteHeaderPage1Binding((RelativeLayout) rootView, address, club,
          coverPageCallButton, coverPageFooter, distance, headerImage, operatorImage, pageCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
