/*
 * Keeps the verification screen's progress bar in step with the view model's busy flag. setVm and
 * changes to the observed ObservableBoolean each set a bit in mDirtyFlags and request a rebind.
 * executeBindings then reads vm.isBusy(), re-registers it as observed field 0, and passes its
 * value to setIsVisible for the progress bar. The fragment container is only looked up, never
 * bound.
 */
package com.zennovex.zennovex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.zennovex.zennovex.R;

public class FragmentSwedbankVerificationBindingImpl extends FragmentSwedbankVerificationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only fragment has an id entry; the root (slot 0) and progress (slot 1) are found by
        // binding tags that the constructor clears.
        sViewsWithIds.put(R.id.fragment, 2);
    }

    public FragmentSwedbankVerificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 root, 1 progress, 2 fragment.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentSwedbankVerificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the busy ObservableBoolean, which executeBindings registers at index 0.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            );
        this.progress.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the always-run bit; executeBindings tests the mask 0x7, so this bit alone
                // forces a full pass.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setVm((com.zennovex.zennovex.fragments.payment.swedbank.SwedbankVerificationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.zennovex.zennovex.fragments.payment.swedbank.SwedbankVerificationViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Marks the vm bit; the rebind re-reads isBusy from the new model and moves the
            // observer registration to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is the busy flag registered by updateRegistration(0, ...); changes from
                // any other field return false.
                return onChangeVmIsBusy((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmIsBusy(androidx.databinding.ObservableBoolean VmIsBusy, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is the all-properties id that ObservableBoolean sends when its value is
            // set; other ids are ignored.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                // Returning true tells the base class to schedule a rebind.
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copy and clear under the lock, so a busy change during this pass sets bits for the
            // next one rather than being lost.
            mDirtyFlags = 0;
        }
        boolean vmIsBusyGet = false;
        com.zennovex.zennovex.fragments.payment.swedbank.SwedbankVerificationViewModel vm = mVm;
        ObservableBoolean vmIsBusy = null;

        // 0x7 covers all three bits, so a change to the flag, the model or a full invalidation
        // recomputes the busy value.
        if ((dirtyFlags & 0x7L) != 0) {



                // With no model, vmIsBusy stays null and vmIsBusyGet stays false.
                if (vm != null) {
                    // read vm.isBusy
                    vmIsBusy = vm.isBusy();
                }
                // Registering null drops any observer left on an earlier model's flag; registering
                // a new flag moves the observer to it.
                updateRegistration(0, vmIsBusy);


                if (vmIsBusy != null) {
                    // read vm.isBusy.get()
                    vmIsBusyGet = vmIsBusy.get();
                }
        }
        // Example: setting isBusy to true marks 0x1, this pass reads true, and true is passed to
        // setIsVisible.
        if ((dirtyFlags & 0x7L) != 0) {

            com.zennovex.zennovex.adapters.binding.ViewBindingAdaptersKt.setIsVisible(this.progress, vmIsBusyGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.isBusy
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
