package com.zennovex.zennovex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.zennovex.zennovex.R;

/**
 * Binds activity_operation. The loyalty wash container is visible while vm.showLoyaltyWash and
 * loyaltyVm.isVisible are both true; every rebind is forwarded to the included loyalty wash view.
 * Dirty bits 0x1 to 0x20 are listed in the flag mapping.
 */
public class ActivityOperationBindingImpl extends ActivityOperationBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twelve slots (0 to 11). The include inside slot 1 puts its binding in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1,
            new String[] {"view_loyalty_wash_status"},
            new int[] {2},
            new int[] {com.zennovex.zennovex.R.layout.view_loyalty_wash_status});
        // Views with ids but no expressions fill slots 3 to 11. info_container is the include of
        // view_operation_info_container, bound through its view binding.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress_container, 3);
        sViewsWithIds.put(R.id.progress_counter_layout, 4);
        sViewsWithIds.put(R.id.progress, 5);
        sViewsWithIds.put(R.id.progress_spinner_layout, 6);
        sViewsWithIds.put(R.id.progress_spinner, 7);
        sViewsWithIds.put(R.id.progress_text, 8);
        sViewsWithIds.put(R.id.status_image, 9);
        sViewsWithIds.put(R.id.message, 10);
        sViewsWithIds.put(R.id.info_container, 11);
    }
    /**
     * The root LinearLayout is kept only to clear its tag. No binding writes to it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityOperationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityOperationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots: 0 is loyaltyWashView, 1 is vm.showLoyaltyWash and 2 is
        // loyaltyVm.isVisible, as in onFieldChange.
        super(bindingComponent, root, 3
            , com.zennovex.zennovex.databinding.ViewOperationInfoContainerBinding.bind((android.view.View) bindings[11])
            , (android.widget.FrameLayout) bindings[1]
            , (com.zennovex.zennovex.databinding.ViewLoyaltyWashStatusBinding) bindings[2]
            , (com.zennovex.zennovex.views.SuperTextView) bindings[10]
            , (com.github.lzyzsd.circleprogress.DonutProgress) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.zennovex.zennovex.views.SuperProgressBar) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (com.zennovex.zennovex.views.SuperTextView) bindings[8]
            , (com.zennovex.zennovex.views.SuperImageView) bindings[9]
            );
        this.loyaltyWashContainer.setTag(null);
        setContainedBinding(this.loyaltyWashView);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The first pass runs with 0x20 set, so every binding step fires once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x20, which lies in both 0x3e and 0x30, so everything rebinds next pass.
                mDirtyFlags = 0x20L;
        }
        // The included binding has separate flags and needs its own invalidation.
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
        if (loyaltyWashView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 is vm and id 2 is loyaltyVm, the ids the setters notify. Other ids return false.
        if (3 == variableId) {
            setVm((com.zennovex.zennovex.activities.equipment.OperationViewModel) variable);
        }
        else if (2 == variableId) {
            setLoyaltyVm((com.zennovex.zennovex.view_models.discount.LoyaltyWashViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.zennovex.zennovex.activities.equipment.OperationViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x8 is in 0x3e only: a new vm re-applies visibility.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLoyaltyVm(@Nullable com.zennovex.zennovex.view_models.discount.LoyaltyWashViewModel LoyaltyVm) {
        this.mLoyaltyVm = LoyaltyVm;
        synchronized(this) {
            // 0x10 is in both masks: visibility and the included vm are both refreshed.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        loyaltyWashView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoyaltyWashView((com.zennovex.zennovex.databinding.ViewLoyaltyWashStatusBinding) object, fieldId);
            case 1 :
                return onChangeVmShowLoyaltyWash((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeLoyaltyVmIsVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks 0x1. That bit is in no mask, so the pass only runs executeBindingsOn.
     */
    private boolean onChangeLoyaltyWashView(com.zennovex.zennovex.databinding.ViewLoyaltyWashStatusBinding LoyaltyWashView, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeVmShowLoyaltyWash(androidx.databinding.ObservableBoolean VmShowLoyaltyWash, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoyaltyVmIsVisible(androidx.databinding.ObservableBoolean LoyaltyVmIsVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock. Changes made during binding schedule another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zennovex.zennovex.activities.equipment.OperationViewModel vm = mVm;
        com.zennovex.zennovex.view_models.discount.LoyaltyWashViewModel loyaltyVm = mLoyaltyVm;
        // A null model or a null observable leaves its value false, and the container is hidden.
        boolean vmShowLoyaltyWashGet = false;
        boolean loyaltyVmIsVisibleGet = false;
        if ((dirtyFlags & 0x3eL) != 0) {
                ObservableBoolean vmShowLoyaltyWash = null;
                ObservableBoolean loyaltyVmIsVisible = null;
                if (vm != null) {
                    // read vm.showLoyaltyWash
                    vmShowLoyaltyWash = vm.getShowLoyaltyWash();
                }
                // Also called with null, so a replaced model's observable is unregistered.
                updateRegistration(1, vmShowLoyaltyWash);
                if (vmShowLoyaltyWash != null) {
                    vmShowLoyaltyWashGet = vmShowLoyaltyWash.get();
                }
                if (loyaltyVm != null) {
                    // read loyaltyVm.isVisible
                    loyaltyVmIsVisible = loyaltyVm.isVisible();
                }
                updateRegistration(2, loyaltyVmIsVisible);
                if (loyaltyVmIsVisible != null) {
                    loyaltyVmIsVisibleGet = loyaltyVmIsVisible.get();
                }
        }
        if ((dirtyFlags & 0x3eL) != 0) {
            com.zennovex.zennovex.adapters.binding.ViewBindingAdaptersKt.setIsVisible(this.loyaltyWashContainer, vmShowLoyaltyWashGet && loyaltyVmIsVisibleGet);
        }
        // 0x30 is flags 4 and 5: a new loyalty model or a full invalidation.
        if ((dirtyFlags & 0x30L) != 0) {
            this.loyaltyWashView.setVm(loyaltyVm);
        }
        // Runs every pass so the included binding applies its own pending changes.
        executeBindingsOn(loyaltyWashView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loyaltyWashView
        flag 1 (0x2L): vm.showLoyaltyWash
        flag 2 (0x4L): loyaltyVm.isVisible
        flag 3 (0x8L): vm
        flag 4 (0x10L): loyaltyVm
        flag 5 (0x20L): null
    flag mapping end*/
}
