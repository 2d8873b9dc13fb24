/*
 * Declares the data-binding form of R.layout.fragment_equipment_list, exposing a header text and a
 * RecyclerView as final fields on an abstract ViewDataBinding. The static inflate and bind methods
 * do no lookups themselves. The non-deprecated ones pass DataBindingUtil.getDefaultComponent() to
 * the deprecated ones, which hand the layout id to ViewDataBinding and cast what it returns.
 */
package com.zennovex.zennovex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zennovex.zennovex.R;
import com.zennovex.zennovex.views.SuperTextView;

public abstract class FragmentEquipmentListBinding extends ViewDataBinding {
  @NonNull
  public final SuperTextView header;

  @NonNull
  public final RecyclerView list;

  /**
   * Subclasses pass in the header and list views already found; _localFieldCount goes straight to
   * ViewDataBinding.
   */
  protected FragmentEquipmentListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SuperTextView header, RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.list = list;
  }

  @NonNull
  public static FragmentEquipmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEquipmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentEquipmentListBinding>inflateInternal(inflater, R.layout.fragment_equipment_list, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentEquipmentListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is neither attached nor given a parent's layout
    // params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEquipmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEquipmentListBinding>inflateInternal(inflater, R.layout.fragment_equipment_list, null, false, component);
  }

  public static FragmentEquipmentListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEquipmentListBinding bind(@NonNull View view, @Nullable Object component) {
    // Unlike the view-binding classes, this bind has no @NonNull; its result is whatever
    // ViewDataBinding.bind returns for this layout id, cast to this type.
    return (FragmentEquipmentListBinding)bind(component, view, R.layout.fragment_equipment_list);
  }
}
