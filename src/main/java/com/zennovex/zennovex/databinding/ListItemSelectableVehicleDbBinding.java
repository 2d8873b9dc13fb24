/*
 * Declares the data-bound vehicle row that shows a licence plate, plan text and a selection
 * checkmark. It holds the five views plus two bindable variables: the view model and the click
 * listener. Callers get an instance through the static inflate or bind methods, which go through
 * ViewDataBinding with this layout's resource so the concrete implementation is chosen for them.
 * They then call setVm and setClickListener, and the getters return whatever those setters last
 * stored.
 */
package com.zennovex.zennovex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennovex.zennovex.R;
import com.zennovex.zennovex.fragments.user.OnVehicleClickedListener;
import com.zennovex.zennovex.view_models.vehicle.SingleVehicleViewModel;
import com.zennovex.zennovex.views.SuperTextView;

public abstract class ListItemSelectableVehicleDbBinding extends ViewDataBinding {
  @NonNull
  public final SuperTextView licenseNumber;

  @NonNull
  public final LinearLayout listItemRoot;

  @NonNull
  public final SuperTextView noPlan;

  @NonNull
  public final SuperTextView plan;

  @NonNull
  public final ImageView selectedCheckmark;

  /**
   * Read by the implementation only when the row is clicked, so replacing it changes which
   * listener handles later clicks.
   */
  @Bindable
  protected OnVehicleClickedListener mClickListener;

  /**
   * Source for the plate, plan name, selection state and plan visibility. Null is accepted, and
   * every value read from it then falls back to null or false on the next binding pass.
   */
  @Bindable
  protected SingleVehicleViewModel mVm;

  protected ListItemSelectableVehicleDbBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SuperTextView licenseNumber, LinearLayout listItemRoot,
      SuperTextView noPlan, SuperTextView plan, ImageView selectedCheckmark) {
    super(_bindingComponent, _root, _localFieldCount);
    this.licenseNumber = licenseNumber;
    this.listItemRoot = listItemRoot;
    this.noPlan = noPlan;
    this.plan = plan;
    this.selectedCheckmark = selectedCheckmark;
  }

  public abstract void setClickListener(@Nullable OnVehicleClickedListener clickListener);

  @Nullable
  public OnVehicleClickedListener getClickListener() {
    return mClickListener;
  }

  public abstract void setVm(@Nullable SingleVehicleViewModel vm);

  @Nullable
  public SingleVehicleViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ListItemSelectableVehicleDbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the overloads that take an explicit component are marked
    // deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemSelectableVehicleDbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemSelectableVehicleDbBinding>inflateInternal(inflater, R.layout.list_item_selectable_vehicle_db, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemSelectableVehicleDbBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemSelectableVehicleDbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemSelectableVehicleDbBinding>inflateInternal(inflater, R.layout.list_item_selectable_vehicle_db, null, false, component);
  }

  @NonNull
  public static ListItemSelectableVehicleDbBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemSelectableVehicleDbBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout resource passed here tells ViewDataBinding which binding to build for the view
    // before the cast.
    return (ListItemSelectableVehicleDbBinding)bind(component, view, R.layout.list_item_selectable_vehicle_db);
  }
}
