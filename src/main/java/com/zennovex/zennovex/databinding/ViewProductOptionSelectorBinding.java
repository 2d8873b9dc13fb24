/*
 * Binds the option selector layout (a constraint layout with a guideline, two text views and a
 * switch) to typed fields, so callers can reach each child without repeated lookups. Both inflate
 * methods and a direct call to bind end in bind, which resolves every child by id and builds one
 * immutable holder. The root also serves as optionSelectorLayout, so getRoot and that field return
 * the same object.
 */
package com.zennovex.zennovex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.zennovex.zennovex.R;
import com.zennovex.zennovex.views.SuperTextView;

public final class ViewProductOptionSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline middleGuideline;

  @NonNull
  public final SuperTextView optionMonthly;

  @NonNull
  public final SuperTextView optionPayg;

  @NonNull
  public final ConstraintLayout optionSelectorLayout;

  @NonNull
  public final SwitchMaterial optionSwitch;

  private ViewProductOptionSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline middleGuideline, @NonNull SuperTextView optionMonthly,
      @NonNull SuperTextView optionPayg, @NonNull ConstraintLayout optionSelectorLayout,
      @NonNull SwitchMaterial optionSwitch) {
    this.rootView = rootView;
    this.middleGuideline = middleGuideline;
    this.optionMonthly = optionMonthly;
    this.optionPayg = optionPayg;
    this.optionSelectorLayout = optionSelectorLayout;
    this.optionSwitch = optionSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductOptionSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container; use the
    // three-argument form when the parent's params matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductOptionSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so root stays this layout's own root for bind. When
    // attachToParent is true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.view_product_option_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductOptionSelectorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id first, so a break leaves id holding the first child not
    // found. The code after the block turns that id into a resource name for the exception
    // message.
    missingId: {
      id = R.id.middle_guideline;
      Guideline middleGuideline = ViewBindings.findChildViewById(rootView, id);
      if (middleGuideline == null) {
        break missingId;
      }

      id = R.id.option_monthly;
      SuperTextView optionMonthly = ViewBindings.findChildViewById(rootView, id);
      if (optionMonthly == null) {
        break missingId;
      }

      id = R.id.option_payg;
      SuperTextView optionPayg = ViewBindings.findChildViewById(rootView, id);
      if (optionPayg == null) {
        break missingId;
      }

      // No lookup here: the root itself is used as optionSelectorLayout, and the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout optionSelectorLayout = (ConstraintLayout) rootView;

      id = R.id.option_switch;
      SwitchMaterial optionSwitch = ViewBindings.findChildViewById(rootView, id);
      if (optionSwitch == null) {
        break missingId;
      }

      return new ViewProductOptionSelectorBinding((ConstraintLayout) rootView, middleGuideline,
          optionMonthly, optionPayg, optionSelectorLayout, optionSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
