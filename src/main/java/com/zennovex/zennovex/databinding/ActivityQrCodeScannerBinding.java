/*
 * Binds the QR scanner screen's root RelativeLayout and its two required children, a container and
 * a helper text. Both inflate paths end in bind, which looks up each child by id and throws if one
 * is absent.
 */
package com.zennovex.zennovex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennovex.zennovex.R;
import com.zennovex.zennovex.views.SuperTextView;

public final class ActivityQrCodeScannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout scannerContainer;

  @NonNull
  public final SuperTextView scannerHelperText;

  private ActivityQrCodeScannerBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout scannerContainer, @NonNull SuperTextView scannerHelperText) {
    this.rootView = rootView;
    this.scannerContainer = scannerContainer;
    this.scannerHelperText = scannerHelperText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrCodeScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrCodeScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind sees the layout's own root; when attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_qr_code_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrCodeScannerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before checking, so a break leaves id naming the first child not found;
    // scanner_container is checked before scanner_helper_text.
    missingId: {
      id = R.id.scanner_container;
      FrameLayout scannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (scannerContainer == null) {
        break missingId;
      }

      id = R.id.scanner_helper_text;
      SuperTextView scannerHelperText = ViewBindings.findChildViewById(rootView, id);
      if (scannerHelperText == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; a root of another type throws ClassCastException.
      return new ActivityQrCodeScannerBinding((RelativeLayout) rootView, scannerContainer,
          scannerHelperText);
    }
    // Turns the missing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
