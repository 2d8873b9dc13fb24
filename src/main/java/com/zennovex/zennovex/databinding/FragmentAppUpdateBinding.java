/*
 * Binds R.layout.fragment_app_update, whose ConstraintLayout root holds a title and an update
 * button, to typed fields. Inflation always goes through bind, which finds both views by id under
 * the root and fails with a NullPointerException naming the first one it cannot find.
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
import com.zennovex.zennovex.views.SuperButton;
import com.zennovex.zennovex.views.SuperTextView;

public final class FragmentAppUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SuperTextView title;

  @NonNull
  public final SuperButton updateButton;

  private FragmentAppUpdateBinding(@NonNull ConstraintLayout rootView, @NonNull SuperTextView title,
      @NonNull SuperButton updateButton) {
    this.rootView = rootView;
    this.title = title;
    this.updateButton = updateButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, which gives the same result as calling the
    // three-argument form that way.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand only when asked; parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_app_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppUpdateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The title is checked before the button, so if both are missing, the error names the title
      // id.
      id = R.id.title;
      SuperTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.update_button;
      SuperButton updateButton = ViewBindings.findChildViewById(rootView, id);
      if (updateButton == null) {
        break missingId;
      }

      return new FragmentAppUpdateBinding((ConstraintLayout) rootView, title, updateButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
