/*
 * Declares the add button and the two bindable variables of the list_enhanced_footer_add_item
 * layout, plus static factories for a binding to it. Every inflate overload goes through
 * ViewDataBinding.inflateInternal with that layout id. bind attaches to a view already inflated
 * from the layout. Overloads without a component pass DataBindingUtil.getDefaultComponent(). The
 * subclass implements setVm and setClickListener, which store into mVm and mClickListener and
 * schedule a rebind.
 */
package com.zennovex.zennovex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennovex.zennovex.R;
import com.zennovex.zennovex.fragments.user.ListFooterViewModel;
import com.zennovex.zennovex.fragments.user.OnFooterClickedListener;
import com.zennovex.zennovex.views.SuperButton;

public abstract class ListEnhancedFooterAddItemBinding extends ViewDataBinding {
  @NonNull
  public final SuperButton addButton;

  @Bindable
  protected ListFooterViewModel mVm;

  @Bindable
  protected OnFooterClickedListener mClickListener;

  protected ListEnhancedFooterAddItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SuperButton addButton) {
    // _localFieldCount is the number of observables the subclass can watch;
    // ListEnhancedFooterAddItemBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
  }

  public abstract void setVm(@Nullable ListFooterViewModel vm);

  @Nullable
  public ListFooterViewModel getVm() {
    return mVm;
  }

  public abstract void setClickListener(@Nullable OnFooterClickedListener clickListener);

  @Nullable
  public OnFooterClickedListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static ListEnhancedFooterAddItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListEnhancedFooterAddItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListEnhancedFooterAddItemBinding>inflateInternal(inflater, R.layout.list_enhanced_footer_add_item, root, attachToRoot, component);
  }

  /**
   * With no parent, the root is inflated without a parent's layout params and is left unattached.
   */
  @NonNull
  public static ListEnhancedFooterAddItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListEnhancedFooterAddItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListEnhancedFooterAddItemBinding>inflateInternal(inflater, R.layout.list_enhanced_footer_add_item, null, false, component);
  }

  /**
   * The view must be the root of a list_enhanced_footer_add_item layout. The result is cast to
   * this type.
   */
  public static ListEnhancedFooterAddItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListEnhancedFooterAddItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListEnhancedFooterAddItemBinding)bind(component, view, R.layout.list_enhanced_footer_add_item);
  }
}
