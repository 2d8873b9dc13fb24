/*
 * Exposes the view_operation_info_container layout, a ConstraintLayout with an attention icon and
 * an info text, as typed fields. Both inflate overloads inflate the layout and pass its root to
 * bind. bind resolves attention_icon before info_text and aborts with a NullPointerException
 * carrying the first missing id's resource name. Callers therefore get either a fully populated
 * binding or an exception.
 */
package com.zennovex.zennovex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennovex.zennovex.R;
import com.zennovex.zennovex.views.SuperImageView;
import com.zennovex.zennovex.views.SuperTextView;

public final class ViewOperationInfoContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SuperImageView attentionIcon;

  @NonNull
  public final SuperTextView infoText;

  private ViewOperationInfoContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull SuperImageView attentionIcon, @NonNull SuperTextView infoText) {
    this.rootView = rootView;
    this.attentionIcon = attentionIcon;
    this.infoText = infoText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOperationInfoContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOperationInfoContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens through addView after a detached inflate, so the binding's root is the
    // layout's ConstraintLayout; attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.view_operation_info_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOperationInfoContainerBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // attention_icon is checked first, so if both children are missing the exception names it
    // rather than info_text.
    missingId: {
      id = R.id.attention_icon;
      SuperImageView attentionIcon = ViewBindings.findChildViewById(rootView, id);
      if (attentionIcon == null) {
        break missingId;
      }

      id = R.id.info_text;
      SuperTextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      // The cast requires bind to receive the layout's ConstraintLayout root; any other view type
      // throws ClassCastException.
      return new ViewOperationInfoContainerBinding((ConstraintLayout) rootView, attentionIcon,
          infoText);
    }
    // getResourceName turns the numeric id into its full resource name, so the message identifies
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
