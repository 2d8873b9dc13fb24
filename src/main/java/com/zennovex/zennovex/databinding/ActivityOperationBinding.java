/*
 * Declares the view fields and bindable view-model fields for the operation screen layout, leaving
 * the setters and rebinding to a subclass. The static inflate and bind methods all resolve to
 * activity_operation through ViewDataBinding. The short forms add the default binding component,
 * and the two-argument inflate creates the view with no parent and no attachment. The constructor
 * only stores the view references handed in by the subclass, which also fills mVm and mLoyaltyVm
 * through setVm and setLoyaltyVm.
 */
package com.zennovex.zennovex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.lzyzsd.circleprogress.DonutProgress;
import com.zennovex.zennovex.activities.equipment.OperationViewModel;
import com.zennovex.zennovex.view_models.discount.LoyaltyWashViewModel;

public abstract class ActivityOperationBinding extends ViewDataBinding {
    @NonNull
    public final com.zennovex.zennovex.databinding.ViewOperationInfoContainerBinding infoContainer;
    @NonNull
    public final FrameLayout loyaltyWashContainer;
    @NonNull
    public final com.zennovex.zennovex.databinding.ViewLoyaltyWashStatusBinding loyaltyWashView;
    @NonNull
    public final com.zennovex.zennovex.views.SuperTextView message;
    @NonNull
    public final DonutProgress progress;
    @NonNull
    public final LinearLayout progressContainer;
    @NonNull
    public final RelativeLayout progressCounterLayout;
    @NonNull
    public final com.zennovex.zennovex.views.SuperProgressBar progressSpinner;
    @NonNull
    public final RelativeLayout progressSpinnerLayout;
    @NonNull
    public final com.zennovex.zennovex.views.SuperTextView progressText;
    @NonNull
    public final com.zennovex.zennovex.views.SuperImageView statusImage;
    /**
     * Written by the subclass's setVm; getVm returns it as last set and null until then.
     */
    @Bindable
    protected OperationViewModel mVm;
    /**
     * Written by the subclass's setLoyaltyVm; null until a model is supplied.
     */
    @Bindable
    protected LoyaltyWashViewModel mLoyaltyVm;

    /**
     * _localFieldCount is the number of observable slots the subclass tracks; the remaining
     * arguments are stored unchanged as the public final fields.
     */
    protected ActivityOperationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.zennovex.zennovex.databinding.ViewOperationInfoContainerBinding infoContainer
        , FrameLayout loyaltyWashContainer
        , com.zennovex.zennovex.databinding.ViewLoyaltyWashStatusBinding loyaltyWashView
        , com.zennovex.zennovex.views.SuperTextView message
        , DonutProgress progress
        , LinearLayout progressContainer
        , RelativeLayout progressCounterLayout
        , com.zennovex.zennovex.views.SuperProgressBar progressSpinner
        , RelativeLayout progressSpinnerLayout
        , com.zennovex.zennovex.views.SuperTextView progressText
        , com.zennovex.zennovex.views.SuperImageView statusImage
    ) {
        // Passes the component, root and slot count to ViewDataBinding; the view fields are then
        // assigned in parameter order.
        super(_bindingComponent, _root, _localFieldCount);
        this.infoContainer = infoContainer;
        this.loyaltyWashContainer = loyaltyWashContainer;
        this.loyaltyWashView = loyaltyWashView;
        this.message = message;
        this.progress = progress;
        this.progressContainer = progressContainer;
        this.progressCounterLayout = progressCounterLayout;
        this.progressSpinner = progressSpinner;
        this.progressSpinnerLayout = progressSpinnerLayout;
        this.progressText = progressText;
        this.statusImage = statusImage;
    }

    public abstract void setVm(@Nullable OperationViewModel vm);

    @Nullable
    public OperationViewModel getVm() {
        return mVm;
    }

    public abstract void setLoyaltyVm(@Nullable LoyaltyWashViewModel loyaltyVm);

    @Nullable
    public LoyaltyWashViewModel getLoyaltyVm() {
        return mLoyaltyVm;
    }

    @NonNull
    public static ActivityOperationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component held by DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityOperationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates activity_operation into root, attaching only when attachToRoot
        // is true, and returns its binding.
        return ViewDataBinding.<ActivityOperationBinding>inflateInternal(inflater, com.zennovex.zennovex.R.layout.activity_operation, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityOperationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityOperationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller must place the returned
        // root view itself.
        return ViewDataBinding.<ActivityOperationBinding>inflateInternal(inflater, com.zennovex.zennovex.R.layout.activity_operation, null, false, component);
    }
    @NonNull
    public static ActivityOperationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityOperationBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view; the layout id tells bind which binding to build, and the
        // result is cast to this type.
        return (ActivityOperationBinding)bind(component, view, com.zennovex.zennovex.R.layout.activity_operation);
    }
}
