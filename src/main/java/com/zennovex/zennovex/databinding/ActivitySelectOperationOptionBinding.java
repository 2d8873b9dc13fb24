/*
 * Declares the view fields and the bindable loyalty view model for the select operation option
 * layout; a subclass supplies setLoyaltyVm and the rebinding. Every static inflate and bind method
 * resolves to activity_select_operation_option through ViewDataBinding, and the short forms fill
 * in the default binding component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.zennovex.zennovex.view_models.discount.LoyaltyWashViewModel;

public abstract class ActivitySelectOperationOptionBinding extends ViewDataBinding {
    @NonNull
    public final com.zennovex.zennovex.views.SuperButton buyWashPackageButton;
    @NonNull
    public final com.zennovex.zennovex.views.SuperTextView emptyText;
    @NonNull
    public final RecyclerView list;
    /**
     * Typed as a ConstraintLayout here, while the operation layout's container of the same name is
     * a FrameLayout.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout loyaltyWashContainer;
    /**
     * Binding of the included loyalty wash status layout, which sits inside loyaltyWashContainer.
     */
    @NonNull
    public final com.zennovex.zennovex.databinding.ViewLoyaltyWashStatusBinding loyaltyWashView;
    /**
     * Written by the subclass's setLoyaltyVm; getLoyaltyVm returns it, and it is null until one is
     * set.
     */
    @Bindable
    protected LoyaltyWashViewModel mLoyaltyVm;

    /**
     * _localFieldCount is the number of observable slots the subclass tracks; the other arguments
     * become the public final fields unchanged.
     */
    protected ActivitySelectOperationOptionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.zennovex.zennovex.views.SuperButton buyWashPackageButton
        , com.zennovex.zennovex.views.SuperTextView emptyText
        , RecyclerView list
        , androidx.constraintlayout.widget.ConstraintLayout loyaltyWashContainer
        , com.zennovex.zennovex.databinding.ViewLoyaltyWashStatusBinding loyaltyWashView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buyWashPackageButton = buyWashPackageButton;
        this.emptyText = emptyText;
        this.list = list;
        this.loyaltyWashContainer = loyaltyWashContainer;
        this.loyaltyWashView = loyaltyWashView;
    }

    public abstract void setLoyaltyVm(@Nullable LoyaltyWashViewModel loyaltyVm);

    @Nullable
    public LoyaltyWashViewModel getLoyaltyVm() {
        return mLoyaltyVm;
    }

    @NonNull
    public static ActivitySelectOperationOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component from DataBindingUtil and defers to the deprecated overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySelectOperationOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout into root, attaching only when attachToRoot is true,
        // and returns its binding.
        return ViewDataBinding.<ActivitySelectOperationOptionBinding>inflateInternal(inflater, com.zennovex.zennovex.R.layout.activity_select_operation_option, root, attachToRoot, component);
    }
    @NonNull
    public static ActivitySelectOperationOptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySelectOperationOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller places the returned root.
        return ViewDataBinding.<ActivitySelectOperationOptionBinding>inflateInternal(inflater, com.zennovex.zennovex.R.layout.activity_select_operation_option, null, false, component);
    }
    @NonNull
    public static ActivitySelectOperationOptionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySelectOperationOptionBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view of this layout and casts the result to this type.
        return (ActivitySelectOperationOptionBinding)bind(component, view, com.zennovex.zennovex.R.layout.activity_select_operation_option);
    }
}
