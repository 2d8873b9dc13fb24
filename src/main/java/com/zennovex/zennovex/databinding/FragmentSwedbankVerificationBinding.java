/*
 * Declares the view references (a container frame, a progress bar and the root frame) and the
 * view-model slot for the payment verification layout, leaving binding logic to its
 * implementation. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout id. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(), and each casts the result to this type.
 */
package com.zennovex.zennovex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennovex.zennovex.R;
import com.zennovex.zennovex.fragments.payment.swedbank.SwedbankVerificationViewModel;

public abstract class FragmentSwedbankVerificationBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragment;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final FrameLayout rootLayout;

  /**
   * The model last given to setVm; the implementation reads its busy flag to drive the progress
   * bar's visibility.
   */
  @Bindable
  protected SwedbankVerificationViewModel mVm;

  /**
   * _localFieldCount sizes the observed-field slots; the implementation passes 1 for the busy
   * flag.
   */
  protected FragmentSwedbankVerificationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout fragment, ProgressBar progress, FrameLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragment = fragment;
    this.progress = progress;
    this.rootLayout = rootLayout;
  }

  /**
   * Implementations store the model and request a rebind so the progress bar follows the new
   * model's busy state.
   */
  public abstract void setVm(@Nullable SwedbankVerificationViewModel vm);

  @Nullable
  public SwedbankVerificationViewModel getVm() {
    // Null until setVm is called.
    return mVm;
  }

  @NonNull
  public static FragmentSwedbankVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the default component, which may be null, to the overload that does the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentSwedbankVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing attachToRoot through lets the caller add the layout to root at once; the returned
    // binding still describes the inflated layout.
    return ViewDataBinding.<FragmentSwedbankVerificationBinding>inflateInternal(inflater, R.layout.fragment_swedbank_verification, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSwedbankVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentSwedbankVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach: the caller must add getRoot() to a view hierarchy itself.
    return ViewDataBinding.<FragmentSwedbankVerificationBinding>inflateInternal(inflater, R.layout.fragment_swedbank_verification, null, false, component);
  }

  @NonNull
  public static FragmentSwedbankVerificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentSwedbankVerificationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binding by layout id lets the library build the implementation for an already inflated view;
    // the cast holds because it extends this class.
    return (FragmentSwedbankVerificationBinding)bind(component, view, R.layout.fragment_swedbank_verification);
  }
}
