/*
 * Holds direct references to the views of the fragment_select_product layout and builds them
 * either by inflating the layout or by binding an existing root. inflate always inflates detached,
 * adds the root to the parent itself only when asked, and then hands the root to bind. bind looks
 * up each required child by id, wraps the option selector view in its own
 * ViewProductOptionSelectorBinding, and throws with the resource name of the first id it cannot
 * find.
 */
package com.zennovex.zennovex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennovex.zennovex.R;
import com.zennovex.zennovex.views.SuperButton;
import com.zennovex.zennovex.views.SuperTextView;

public final class FragmentSelectProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final SuperButton confirmButton;

  @NonNull
  public final SuperTextView confirmUpgradeDisclaimer;

  @NonNull
  public final SuperTextView infoText;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SuperTextView optionInfoText;

  /**
   * A nested binding over the option selector view, not a plain view, so its children are reached
   * through it.
   */
  @NonNull
  public final ViewProductOptionSelectorBinding optionSelectorLayout;

  /**
   * The same object as rootView_: bind fills both from the root cast to LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SuperTextView subtitle;

  private FragmentSelectProductBinding(@NonNull LinearLayout rootView_,
      @NonNull SuperButton confirmButton, @NonNull SuperTextView confirmUpgradeDisclaimer,
      @NonNull SuperTextView infoText, @NonNull RecyclerView list,
      @NonNull SuperTextView optionInfoText,
      @NonNull ViewProductOptionSelectorBinding optionSelectorLayout,
      @NonNull LinearLayout rootView, @NonNull SuperTextView subtitle) {
    this.rootView_ = rootView_;
    this.confirmButton = confirmButton;
    this.confirmUpgradeDisclaimer = confirmUpgradeDisclaimer;
    this.infoText = infoText;
    this.list = list;
    this.optionInfoText = optionInfoText;
    this.optionSelectorLayout = optionSelectorLayout;
    this.rootView = rootView;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentSelectProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater here, but the parent still supplies its layout
    // params. With attachToParent true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.fragment_select_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectProductBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id and ends in the exception below.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it names the view that was not found.
      id = R.id.confirm_button;
      SuperButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.confirm_upgrade_disclaimer;
      SuperTextView confirmUpgradeDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (confirmUpgradeDisclaimer == null) {
        break missingId;
      }

      id = R.id.info_text;
      SuperTextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.option_info_text;
      SuperTextView optionInfoText = ViewBindings.findChildViewById(rootView, id);
      if (optionInfoText == null) {
        break missingId;
      }

      id = R.id.option_selector_layout;
      View optionSelectorLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionSelectorLayout == null) {
        break missingId;
      }
      // The found view is wrapped by the option selector's own bind, which finds that view's
      // children.
      ViewProductOptionSelectorBinding binding_optionSelectorLayout = ViewProductOptionSelectorBinding.bind(optionSelectorLayout);

      // The root is cast rather than looked up; a root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.subtitle;
      SuperTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      return new FragmentSelectProductBinding((LinearLayout) rootView, confirmButton,
          confirmUpgradeDisclaimer, infoText, list, optionInfoText, binding_optionSelectorLayout,
          rootView_, subtitle);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
