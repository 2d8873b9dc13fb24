/*
 * Gives typed access to the four views of activity_settings and to the settings view model bound
 * to them. The inflate overloads create the layout and its binding together, while bind wraps a
 * view tree that was already inflated from that layout. Each overload without a component
 * parameter passes DataBindingUtil's default component to its deprecated twin. Only those twins
 * call into ViewDataBinding with R.layout.activity_settings. The model is held in mVm, which getVm
 * reads; setVm is abstract here.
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
import com.zennovex.zennovex.activities.user.SettingsViewModel;
import com.zennovex.zennovex.views.SuperButton;
import com.zennovex.zennovex.views.SuperTextView;

/**
 * Abstract holder for activity_settings. The subclass binds vm's items and item binding into
 * recyclerView.
 */
@SuppressWarnings("deprecation")
public abstract class ActivitySettingsBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final SuperButton logoutButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SuperTextView versionDetails;

  @Bindable
  protected SettingsViewModel mVm;

  /**
   * The subclass passes views by index: content from 2, logoutButton from 3, recyclerView from 1,
   * versionDetails from 4.
   */
  protected ActivitySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout content, SuperButton logoutButton, RecyclerView recyclerView,
      SuperTextView versionDetails) {
    // The base class must be initialised first; the final view fields are then assigned exactly
    // once.
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.logoutButton = logoutButton;
    this.recyclerView = recyclerView;
    this.versionDetails = versionDetails;
  }

  /**
   * The parameter is nullable, so the binding may be left without a model.
   */
  public abstract void setVm(@Nullable SettingsViewModel vm);

  @Nullable
  public SettingsViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the new view is not added to root, but root still supplies its
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding made for it, typed by the
    // explicit type argument.
    return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no layout params from a container.
    return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, null, false, component);
  }

  public static ActivitySettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class is built for view; the cast narrows the
    // ViewDataBinding that the base method returns.
    return (ActivitySettingsBinding)bind(component, view, R.layout.activity_settings);
  }
}
