/*
 * Keeps the select operation option screen's included loyalty wash status layout and its container
 * in step with a LoyaltyWashViewModel. The constructor maps the inflated views into six slots,
 * registers the included binding, and calls invalidateAll so the first pass refreshes everything.
 * setLoyaltyVm, the included binding and the model's isVisible observable each set their own bit
 * in mDirtyFlags and request a rebind. executeBindings reads and clears the bits under the lock
 * and applies only what those bits select.
 */
package com.zennovex.zennovex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.zennovex.zennovex.R;

public class ActivitySelectOperationOptionBindingImpl extends ActivitySelectOperationOptionBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 is the root LinearLayout, 1 the loyalty container, 2 the included status
        // binding, and 3 to 5 the views registered below by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The status layout sits inside slot 1 and its binding fills slot 2.
        sIncludes.setIncludes(1,
            new String[] {"view_loyalty_wash_status"},
            new int[] {2},
            new int[] {com.zennovex.zennovex.R.layout.view_loyalty_wash_status});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.empty_text, 3);
        sViewsWithIds.put(R.id.list, 4);
        sViewsWithIds.put(R.id.buy_wash_package_button, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySelectOperationOptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the six slots from the root; the private constructor casts each one to
        // its field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivitySelectOperationOptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 is the included binding and slot 1 the isVisible observable.
        super(bindingComponent, root, 2
            , (com.zennovex.zennovex.views.SuperButton) bindings[5]
            , (com.zennovex.zennovex.views.SuperTextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.zennovex.zennovex.databinding.ViewLoyaltyWashStatusBinding) bindings[2]
            );
        this.loyaltyWashContainer.setTag(null);
        // Observes the included binding as local field 0.
        setContainedBinding(this.loyaltyWashView);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so it can be retrieved from it later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops other pending bits; 0x8 alone is enough because it falls in
                // both masks of executeBindings.
                mDirtyFlags = 8L;
        }
        loyaltyWashView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included binding's pending state counts because executeBindings runs it.
        if (loyaltyWashView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is the only variable this binding takes; other ids yield false.
        if (2 == variableId) {
            setLoyaltyVm((com.zennovex.zennovex.view_models.discount.LoyaltyWashViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoyaltyVm(@Nullable com.zennovex.zennovex.view_models.discount.LoyaltyWashViewModel LoyaltyVm) {
        this.mLoyaltyVm = LoyaltyVm;
        synchronized(this) {
            // 0x4 is in both 0xe and 0xc, so the next pass re-reads visibility and hands the new
            // model to the included binding.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding shares this lifecycle owner.
        loyaltyWashView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoyaltyWashView((com.zennovex.zennovex.databinding.ViewLoyaltyWashStatusBinding) object, fieldId);
            case 1 :
                // Slot 1 holds whichever isVisible observable executeBindings last registered.
                return onChangeLoyaltyVmIsVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoyaltyWashView(com.zennovex.zennovex.databinding.ViewLoyaltyWashStatusBinding LoyaltyWashView, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // Outside both masks, this bit only causes a rebind, in which executeBindingsOn runs
            // the included binding.
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeLoyaltyVmIsVisible(androidx.databinding.ObservableBoolean LoyaltyVmIsVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Inside 0xe only, so the container visibility is refreshed while the included
                    // binding keeps its model.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock lets changes made during this pass mark the next one.
            mDirtyFlags = 0;
        }
        com.zennovex.zennovex.view_models.discount.LoyaltyWashViewModel loyaltyVm = mLoyaltyVm;
        boolean loyaltyVmIsVisibleGet = false;
        // Runs for 0x2, 0x4 or 0x8. Example: flags 0x2 give 0x2 & 0xe = 0x2, so visibility is
        // read, while 0x2 & 0xc = 0 skips setVm.
        if ((dirtyFlags & 0xeL) != 0) {
                ObservableBoolean loyaltyVmIsVisible = null;
                if (loyaltyVm != null) {
                    // read loyaltyVm.isVisible
                    loyaltyVmIsVisible = loyaltyVm.isVisible();
                }
                // Switches the slot-1 listener to the current observable; a null model leaves no
                // observable, and the visibility value stays false.
                updateRegistration(1, loyaltyVmIsVisible);
                if (loyaltyVmIsVisible != null) {
                    loyaltyVmIsVisibleGet = loyaltyVmIsVisible.get();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            com.zennovex.zennovex.adapters.binding.ViewBindingAdaptersKt.setIsVisible(this.loyaltyWashContainer, loyaltyVmIsVisibleGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Runs only on a model change or a full refresh.
            this.loyaltyWashView.setVm(loyaltyVm);
        }
        // Lets the included layout apply its pending changes after this binding's own.
        executeBindingsOn(loyaltyWashView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loyaltyWashView
        flag 1 (0x2L): loyaltyVm.isVisible
        flag 2 (0x4L): loyaltyVm
        flag 3 (0x8L): null
    flag mapping end*/
}
