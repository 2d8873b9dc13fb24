/*
 * Gives typed access to the five views of one item_settings row and to the SettingsItemViewModel
 * behind it. inflate creates a new row together with its binding, while bind attaches a binding to
 * a row view that already exists. The overloads that lack a component hand DataBindingUtil's
 * default one to the deprecated overloads. Only those overloads call ViewDataBinding with
 * R.layout.item_settings. getVm returns the model held in mVm, and setVm is abstract.
 */
package com.zennovex.zennovex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennovex.zennovex.R;
import com.zennovex.zennovex.activities.user.SettingsItemViewModel;
import com.zennovex.zennovex.views.SuperImageView;
import com.zennovex.zennovex.views.SuperTextView;

/**
 * Abstract holder for item_settings, one row of the settings list. The subclass binds vm's icon,
 * label, count text and enabled state, and sends clicks on the row to vm.
 */
@SuppressWarnings("deprecation")
public abstract class ItemSettingsBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout button;

  @NonNull
  public final SuperImageView chevron;

  @NonNull
  public final SuperTextView countLabel;

  @NonNull
  public final SuperImageView icon;

  @NonNull
  public final SuperTextView label;

  /**
   * Protected so a subclass can assign it; getVm is its only reader in this class.
   */
  @Bindable
  protected SettingsItemViewModel mVm;

  /**
   * The subclass passes views by index: button from 0, chevron from 4, countLabel from 3, icon
   * from 1, label from 2.
   */
  protected ItemSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout button, SuperImageView chevron, SuperTextView countLabel,
      SuperImageView icon, SuperTextView label) {
    // ViewDataBinding takes the root and the count of observed fields before the view references
    // are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.chevron = chevron;
    this.countLabel = countLabel;
    this.icon = icon;
    this.label = label;
  }

  /**
   * Nullable, so a row binding may be left with no model.
   */
  public abstract void setVm(@Nullable SettingsItemViewModel vm);

  @Nullable
  public SettingsItemViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ItemSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false returns the row unattached, with root only lending its layout params, as
    // a RecyclerView row requires.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument fixes the binding type that inflateInternal returns for
    // R.layout.item_settings.
    return ViewDataBinding.<ItemSettingsBinding>inflateInternal(inflater, R.layout.item_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row's root gets no layout params from a container.
    return ViewDataBinding.<ItemSettingsBinding>inflateInternal(inflater, R.layout.item_settings, null, false, component);
  }

  public static ItemSettingsBinding bind(@NonNull View view) {
    // For a view already inflated from item_settings, using the same default component as inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class built for view, and the cast narrows the base return
    // type.
    return (ItemSettingsBinding)bind(component, view, R.layout.item_settings);
  }
}
