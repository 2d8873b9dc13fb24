/*
 * Abstract data binding for the enhanced vehicle-list layout. It exposes the empty-state text, the
 * RecyclerView and the root LinearLayout, plus a bindable VehicleListEnhancedViewModel. The static
 * inflate and bind overloads all end in ViewDataBinding.inflateInternal or bind with the
 * fragment_vehicle_list_enhanced layout id, using DataBindingUtil's default component when none is
 * given. The subclass implements setVm and pushes view-model values into the three views when
 * bindings execute.
 */
package com.zennovex.zennovex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zennovex.zennovex.R;
import com.zennovex.zennovex.fragments.user.VehicleListEnhancedViewModel;
import com.zennovex.zennovex.views.SuperTextView;

@SuppressWarnings("deprecation")
public abstract class FragmentVehicleListEnhancedBinding extends ViewDataBinding {

  @NonNull
  public final SuperTextView emptyText;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Read by getVm and by the subclass when it executes bindings; it stays null until setVm runs.
   */
  @Bindable
  protected VehicleListEnhancedViewModel mVm;

  /**
   * _localFieldCount tells the superclass how many observable fields the subclass will register;
   * the three views are stored once and never reassigned.
   */
  protected FragmentVehicleListEnhancedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SuperTextView emptyText, RecyclerView list, LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyText = emptyText;
    this.list = list;
    this.rootLayout = rootLayout;
  }

  /**
   * The implementation stores the view model, marks it dirty and schedules a rebind.
   */
  public abstract void setVm(@Nullable VehicleListEnhancedViewModel vm);

  @Nullable
  public VehicleListEnhancedViewModel getVm() {
    return mVm;
  }

  /**
   * Delegates with the default component; attachToRoot decides whether the inflated view is added
   * to root.
   */
  @NonNull
  public static FragmentVehicleListEnhancedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVehicleListEnhancedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVehicleListEnhancedBinding>inflateInternal(inflater, R.layout.fragment_vehicle_list_enhanced, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, leaving placement of getRoot() to the caller.
   */
  @NonNull
  public static FragmentVehicleListEnhancedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVehicleListEnhancedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentVehicleListEnhancedBinding>inflateInternal(inflater, R.layout.fragment_vehicle_list_enhanced, null, false, component);
  }

  /**
   * Wraps an already inflated view of this layout, using the default component.
   */
  public static FragmentVehicleListEnhancedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVehicleListEnhancedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the layout id resolves to this binding class.
    return (FragmentVehicleListEnhancedBinding)bind(component, view, R.layout.fragment_vehicle_list_enhanced);
  }
}
