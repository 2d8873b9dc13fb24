/*
 * Gives typed access to the list_footer_add_item layout: a FrameLayout root and one SuperButton
 * with id add_button. The inflate overloads build the layout and hand its root to bind. bind looks
 * up the button and, if it is absent, throws a NullPointerException naming the id.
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
import com.zennovex.zennovex.views.SuperButton;

public final class ListFooterAddItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SuperButton addButton;

  private ListFooterAddItemBinding(@NonNull FrameLayout rootView, @NonNull SuperButton addButton) {
    this.rootView = rootView;
    this.addButton = addButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListFooterAddItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListFooterAddItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can shape the root's layout params; attaching happens
    // afterwards with addView. When attachToParent is true, parent must therefore be non-null.
    View root = inflater.inflate(R.layout.list_footer_add_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListFooterAddItemBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block means a lookup failed. id then holds the id that was not found,
    // and the lines below turn it into its resource name for the message.
    missingId: {
      id = R.id.add_button;
      SuperButton addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; any other type throws ClassCastException.
      return new ListFooterAddItemBinding((FrameLayout) rootView, addButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
