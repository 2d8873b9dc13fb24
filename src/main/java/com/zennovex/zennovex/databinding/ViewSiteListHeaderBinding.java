/*
 * Binds the site list header's text view for a layout that is inflated straight into a given
 * parent, so the parent becomes the binding's root. Unlike the other bindings here, there is no
 * detached inflate; a parent is required.
 */
package com.zennovex.zennovex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennovex.zennovex.R;
import com.zennovex.zennovex.views.SuperTextView;

public final class ViewSiteListHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SuperTextView siteListHeader;

  private ViewSiteListHeaderBinding(@NonNull View rootView, @NonNull SuperTextView siteListHeader) {
    this.rootView = rootView;
    this.siteListHeader = siteListHeader;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSiteListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Without a parent there is nothing to inflate into, so a null parent fails here before any
    // inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This overload attaches the inflated content to parent, and bind is then given parent. So
    // site_list_header is searched among parent's descendants, and getRoot returns parent.
    inflater.inflate(R.layout.view_site_list_header, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewSiteListHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.site_list_header;
      SuperTextView siteListHeader = ViewBindings.findChildViewById(rootView, id);
      if (siteListHeader == null) {
        break missingId;
      }

      return new ViewSiteListHeaderBinding(rootView, siteListHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
