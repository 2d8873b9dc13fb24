/*
 * Gives typed access to the view_named_select layout: a LinearLayout root holding a name label, a
 * SelectView and a separator view. inflate creates the layout and, when asked, attaches it to a
 * parent; bind then resolves each child by id in the order name, select, separator. If any is
 * absent, bind throws a NullPointerException naming the first missing id, so every field of a
 * built binding is non-null.
 */
package com.zennovex.zennovex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennovex.zennovex.R;
import com.zennovex.zennovex.views.SelectView;
import com.zennovex.zennovex.views.SuperTextView;

public final class ViewNamedSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperTextView name;

  @NonNull
  public final SelectView select;

  /**
   * Typed as plain View, so the lookup succeeds whatever widget class the layout uses for the
   * separator.
   */
  @NonNull
  public final View separator;

  private ViewNamedSelectBinding(@NonNull LinearLayout rootView, @NonNull SuperTextView name,
      @NonNull SelectView select, @NonNull View separator) {
    this.rootView = rootView;
    this.name = name;
    this.select = select;
    this.separator = separator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNamedSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root keeps no container layout params until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNamedSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is applied with addView rather than by the inflater, so the binding's root is the
    // inflated LinearLayout; attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.view_named_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNamedSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.name;
      SuperTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.select;
      SelectView select = ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // The cast requires bind to receive the layout's LinearLayout root, not a child or another
      // container.
      return new ViewNamedSelectBinding((LinearLayout) rootView, name, select, separator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
