/*
 * Keeps one settings row's views in step with a SettingsItemViewModel. setVm, and changes to the
 * vm's observable countText and isEnabled, set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under the lock and refreshes only the views
 * whose inputs changed. Bit 0x8 is set only by invalidateAll, which the constructor calls, so that
 * first pass is also the only one that installs the click handler. Clicks come back through
 * _internalCallbackOnClick and reach vm.onClick.
 */
package com.zennovex.zennovex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zennovex.zennovex.R;

public class ItemSettingsBindingImpl extends ItemSettingsBinding implements com.zennovex.zennovex.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The chevron is found by its id alone and lands in slot 4 of the five-slot array that
        // mapBindings builds. No step in executeBindings reads or updates it afterwards.
        sViewsWithIds.put(R.id.chevron, 4);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public ItemSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns the found views as an array, which the private
        // constructor casts into the base class's view fields. A layout of a different shape fails
        // one of those casts with ClassCastException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observables this binding can watch. It matches local ids 0
        // (countText) and 1 (isEnabled) used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.zennovex.zennovex.views.SuperImageView) bindings[4]
            , (com.zennovex.zennovex.views.SuperTextView) bindings[3]
            , (com.zennovex.zennovex.views.SuperImageView) bindings[1]
            , (com.zennovex.zennovex.views.SuperTextView) bindings[2]
            );
        // Clears the tags that mapBindings used to locate these views. setRootTag then links root
        // back to this binding.
        this.button.setTag(null);
        this.countLabel.setTag(null);
        this.icon.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.zennovex.zennovex.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Bit 0x8 alone is enough, because every update mask
                // in executeBindings (0xd, 0xc, 0xe and 0x8) contains it, so the next pass
                // refreshes every view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts as pending, including the 0x8 from invalidateAll, until
            // executeBindings zeroes the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 3 selects vm, matching the notifyPropertyChanged(3) in setVm. Any other id
        // returns false, and a value of the wrong type fails the cast.
        if (3 == variableId) {
            setVm((com.zennovex.zennovex.activities.user.SettingsItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.zennovex.zennovex.activities.user.SettingsItemViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4 feeds all three vm-derived groups. Example: after setVm alone, 0x4 ANDed
            // with 0xd, 0xc and 0xe is nonzero each time, so countText, icon, label and isEnabled
            // are all re-read, while 0x4 & 0x8 is zero and the click listener is left as is.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. A true result tells the caller
        // that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeVmCountText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmIsEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmCountText(androidx.databinding.ObservableField<java.lang.String> VmCountText, int fieldId) {
        // Field id 0 is what the ObservableField reports when its value is set. Any other id
        // leaves the flags unchanged and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsEnabled(androidx.databinding.ObservableBoolean VmIsEnabled, int fieldId) {
        // Same rule as for countText, but it sets bit 0x2, so only the isEnabled block reruns.
        if (fieldId == 0) {
            synchronized(this) {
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
            // Copying and zeroing under one lock means a bit set while this pass runs survives for
            // the next pass instead of being erased.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmCountText = null;
        com.zennovex.zennovex.activities.user.SettingsItemViewModel vm = mVm;
        int vmIcon = 0;
        androidx.databinding.ObservableField<java.lang.String> vmCountText1 = null;
        int vmLabel = 0;
        boolean vmIsEnabledGet = false;
        androidx.databinding.ObservableBoolean vmIsEnabled = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is countText (0x1), vm (0x4) and the first pass (0x8).
            if ((dirtyFlags & 0xdL) != 0) {
                if (vm != null) {
                    // read vm.countText
                    vmCountText1 = vm.getCountText();
                }
                // Re-registering slot 0 on each pass lets the observer follow whichever
                // ObservableField the current vm holds. With no vm it is handed null.
                updateRegistration(0, vmCountText1);


                if (vmCountText1 != null) {
                    // read vm.countText.get()
                    vmCountText = vmCountText1.get();
                }
            }
            // 0xc is vm and the first pass only. Icon and label are plain ints read without an
            // observer, so they refresh only when a vm is set or on invalidateAll.
            if ((dirtyFlags & 0xcL) != 0) {
                if (vm != null) {
                    // read vm.icon
                    vmIcon = vm.getIcon();
                    // read vm.label
                    vmLabel = vm.getLabel();
                }
            }
            // 0xe is isEnabled (0x2), vm (0x4) and the first pass (0x8). Slot 1 is re-registered
            // the same way as slot 0.
            if ((dirtyFlags & 0xeL) != 0) {
                if (vm != null) {
                    // read vm.isEnabled
                    vmIsEnabled = vm.isEnabled();
                }
                updateRegistration(1, vmIsEnabled);


                if (vmIsEnabled != null) {
                    // read vm.isEnabled.get()
                    vmIsEnabledGet = vmIsEnabled.get();
                }
            }
        }
        // Setting the listener once is enough, because the handler reads mVm at click time rather
        // than capturing it.
        if ((dirtyFlags & 0x8L) != 0) {
            this.button.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // With no vm or no field, vmCountText is null, and both this call and setIsVisible
            // receive that null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countLabel, vmCountText);
            com.zennovex.zennovex.adapters.binding.ViewBindingAdaptersKt.setIsVisible(this.countLabel, vmCountText);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.icon.setImageResource(vmIcon);
            this.label.setText(vmLabel);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // With no vm or no field, vmIsEnabledGet stays false, so the label ends up disabled.
            this.label.setEnabled(vmIsEnabledGet);
        }
    }
    /**
     * The handler copies mVm into a local first, so the null check and the call see the same
     * object even if setVm runs meanwhile. With no vm the click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm
        com.zennovex.zennovex.activities.user.SettingsItemViewModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            vm.onClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.countText
        flag 1 (0x2L): vm.isEnabled
        flag 2 (0x4L): vm
        flag 3 (0x8L): null
    flag mapping end*/
}
