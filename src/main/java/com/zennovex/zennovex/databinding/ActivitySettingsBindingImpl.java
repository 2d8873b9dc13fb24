/*
 * Binds a layout whose root is a ScrollView to a SettingsViewModel. It feeds the model's items
 * list and item binding to a RecyclerView through the binding collection adapter library. Each
 * change is recorded as a bit in mDirtyFlags under this object's lock: setVm sets one bit, a
 * change in the observed items list sets another, and invalidateAll sets a third. Each of these
 * then requests a rebind. executeBindings later takes and clears the bits, re-reads the model,
 * re-registers the items list so later list changes come back through onFieldChange, and reapplies
 * the adapter.
 */
package com.zennovex.zennovex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zennovex.zennovex.R;

public class ActivitySettingsBindingImpl extends ActivitySettingsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids get fixed slots in the bindings array: content at 2, logout_button at 3,
        // version_details at 4. Slot 0 is the ScrollView root and slot 1 the RecyclerView; the
        // private constructor reads both from the same array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content, 2);
        sViewsWithIds.put(R.id.logout_button, 3);
        sViewsWithIds.put(R.id.version_details, 4);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public ActivitySettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 5 slots, which matches indices 0 to 4 read by the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivitySettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives the views cast from their slots. A slot holding a different view
        // type throws ClassCastException here.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[2]
            , (com.zennovex.zennovex.views.SuperButton) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.zennovex.zennovex.views.SuperTextView) bindings[4]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        // Stores this binding on the root view, so it can later be looked up from that view.
        setRootTag(root);
        // Replaces the all-ones initial mask with the invalidateAll bit alone and schedules the
        // first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR, so it drops bits set earlier. Since 0x4
                // lies within the 0x7 mask, executeBindings still rebinds everything.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a rebind is pending. The read happens under the same lock
            // that the writers use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 is accepted, the same id that setVm reports through
        // notifyPropertyChanged. Any other id returns false and leaves the state unchanged.
        if (3 == variableId) {
            setVm((com.zennovex.zennovex.activities.user.SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.zennovex.zennovex.activities.user.SettingsViewModel Vm) {
        // The field is written before the lock is taken; only the flag update is synchronized.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the items list registered in executeBindings; other local ids are
        // reported as unchanged.
        switch (localFieldId) {
            case 0 :
                return onChangeVmItems((androidx.databinding.ObservableList<com.zennovex.zennovex.activities.user.SettingsItemViewModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmItems(androidx.databinding.ObservableList<com.zennovex.zennovex.activities.user.SettingsItemViewModel> VmItems, int fieldId) {
        // Only fieldId 0 marks the list dirty, with bit 0x1; other field ids return false and set
        // no bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step. A change that arrives during
            // this pass therefore sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableList vmItems = null;
        me.tatarka.bindingcollectionadapter2.OnItemBind<java.lang.Object> vmItemBinding = null;
        com.zennovex.zennovex.activities.user.SettingsViewModel vm = mVm;

        // The 0x7 mask covers all three bits, so a changed items list, a new vm or invalidateAll
        // each lead to re-reading the model. For example, after setVm dirtyFlags is 0x2, and 0x2 &
        // 0x7 = 2, so both blocks run.
        if ((dirtyFlags & 0x7L) != 0) {



                // With a null vm, both values stay null and are still passed on. The registration
                // in slot 0 is then dropped, and the adapter receives null items.
                if (vm != null) {
                    // read vm.itemBinding
                    vmItemBinding = vm.getItemBinding();
                    // read vm.items
                    vmItems = vm.getItems();
                }
                // Registers vmItems in local slot 0, so a change to that list calls onFieldChange
                // with id 0. A new list replaces the previous registration.
                updateRegistration(0, vmItems);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // toItemBinding wraps the OnItemBind for the adapter call; the trailing null arguments
            // supply no further options.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(vmItemBinding), vmItems, null, null, null, null);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll overwrites it with 0x4 before any
     * binding pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.items
        flag 1 (0x2L): vm
        flag 2 (0x4L): set by invalidateAll
    flag mapping end*/
}
