/*
 * Binds the scan_card_button layout, whose one required child is a SuperButton, by inflating it
 * straight into a caller's container. The container itself becomes the root, so getRoot returns
 * the caller's ViewGroup rather than a view owned by this layout.
 */
package com.zennovex.zennovex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennovex.zennovex.R;
import com.zennovex.zennovex.views.SuperButton;

public final class ScanCardButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SuperButton scanButton;

  private ScanCardButtonBinding(@NonNull View rootView, @NonNull SuperButton scanButton) {
    this.rootView = rootView;
    this.scanButton = scanButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanCardButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the inflated views are always added to it, and it then serves
    // as the root passed to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so bind searches parent's descendants for
    // scan_button.
    inflater.inflate(R.layout.scan_card_button, parent);
    return bind(parent);
  }

  @NonNull
  public static ScanCardButtonBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.scan_button;
      SuperButton scanButton = ViewBindings.findChildViewById(rootView, id);
      if (scanButton == null) {
        break missingId;
      }

      // No cast is done on rootView, which is why any View, including the parent container, is
      // accepted as root.
      return new ScanCardButtonBinding(rootView, scanButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
