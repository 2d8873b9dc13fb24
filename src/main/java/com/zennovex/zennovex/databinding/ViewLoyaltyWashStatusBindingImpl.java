/*
 * Keeps the loyalty wash status views in step with a LoyaltyWashViewModel through a bitmask of
 * dirty flags. setVm and the observable change callbacks only set bits in mDirtyFlags and request
 * a rebind. executeBindings later takes and clears the mask under the object's lock, then re-reads
 * only the view-model values whose bits are set. It re-registers listeners on the observables it
 * read and writes the results to the views. Bit 6 marks a new view model and bit 7 a full
 * invalidation; every mask includes both, so either one refreshes all six values.
 */
package com.zennovex.zennovex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zennovex.zennovex.R;

public class ViewLoyaltyWashStatusBindingImpl extends ViewLoyaltyWashStatusBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 5 is located through the free_wash_icon id; the remaining slots come from binding
        // tags in the layout, which is why the constructor clears those tags but not the icon's.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.free_wash_icon, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewLoyaltyWashStatusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six view slots: 0 is the root ConstraintLayout, 1 the progress bar, 2 to 4 the three
        // text views and 5 the free wash icon, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewLoyaltyWashStatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This 6 is the count of observable slots, 0 to 5 in onFieldChange and updateRegistration,
        // which happens to equal the view count.
        super(bindingComponent, root, 6
            , (com.zennovex.zennovex.views.SuperTextView) bindings[2]
            , (com.zennovex.zennovex.views.SuperImageView) bindings[5]
            , (com.zennovex.zennovex.views.SuperTextView) bindings[3]
            , (com.zennovex.zennovex.views.SuperTextView) bindings[4]
            , (com.zennovex.zennovex.views.IconProgressBar) bindings[1]
            );
        this.equalsSign.setTag(null);
        this.header.setTag(null);
        this.info.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progress.setTag(null);
        setRootTag(root);
        // Runs last so the first binding pass sees every view field assigned and the root tag set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones initial value with bit 7 alone;
                // since 0x80 is in every mask in executeBindings, all six groups are re-read on
                // the next pass.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from the moment any bit is set until executeBindings consumes the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any other id, so callers can tell the variable does not belong to this
        // layout.
        boolean variableSet = true;
        // 3 is the id of the "vm" variable
        if (3 == variableId) {
            setVm((com.zennovex.zennovex.view_models.discount.LoyaltyWashViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.zennovex.zennovex.view_models.discount.LoyaltyWashViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 6 is in every mask in executeBindings, so a new view model refreshes all six
            // values and moves the listener registrations onto its observables.
            mDirtyFlags |= 0x40L;
        }
        // Notifies observers of this binding that the vm property changed, then schedules
        // executeBindings.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings; slot n maps to
        // dirty bit 1 << n, e.g. slot 3 (infoText) sets 0x8. Unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmShowProgress((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVmMaxProgress((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeVmHeaderText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmInfoText((androidx.databinding.ObservableField<java.lang.CharSequence>) object, fieldId);
            case 4 :
                return onChangeVmShowInfoText((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeVmProgress((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmShowProgress(androidx.databinding.ObservableBoolean VmShowProgress, int fieldId) {
        // fieldId 0 is the whole-value notification an observable sends when set; only that marks
        // bit 0x1, and returning true tells the library a rebind is needed.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmMaxProgress(androidx.databinding.ObservableInt VmMaxProgress, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmHeaderText(androidx.databinding.ObservableField<java.lang.String> VmHeaderText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmInfoText(androidx.databinding.ObservableField<java.lang.CharSequence> VmInfoText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmShowInfoText(androidx.databinding.ObservableBoolean VmShowInfoText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmProgress(androidx.databinding.ObservableInt VmProgress, int fieldId) {
        // A vm.progress change sets 0x20, so the next pass re-reads and applies only the progress
        // value.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change arriving during the pass sets fresh
            // bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults (0, false, null) are what the views receive when vm or the relevant
        // observable is null.
        int vmMaxProgressGet = 0;
        java.lang.String vmHeaderTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmHeaderText = null;
        androidx.databinding.ObservableField<java.lang.CharSequence> vmInfoText = null;
        boolean vmShowInfoTextGet = false;
        androidx.databinding.ObservableInt vmProgress = null;
        boolean vmShowProgressGet = false;
        androidx.databinding.ObservableInt vmMaxProgress = null;
        androidx.databinding.ObservableBoolean vmShowProgress = null;
        androidx.databinding.ObservableBoolean vmShowInfoText = null;
        com.zennovex.zennovex.view_models.discount.LoyaltyWashViewModel vm = mVm;
        int vmProgressGet = 0;
        java.lang.CharSequence vmInfoTextGet = null;

        // 0xff covers all eight bits; with none set, nothing is read or written.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 is bit 7, bit 6 or bit 0 (showProgress). After vm.showProgress.set(false) alone
            // the mask is 0x1, so this block runs and the maxProgress block (0xc2) is skipped.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (vm != null) {
                        // read vm.showProgress
                        vmShowProgress = vm.getShowProgress();
                    }
                    // Called even when vmShowProgress is null, which drops a listener left on a
                    // previous view model's observable; a non-null value is registered under slot
                    // 0.
                    updateRegistration(0, vmShowProgress);


                    if (vmShowProgress != null) {
                        // read vm.showProgress.get()
                        vmShowProgressGet = vmShowProgress.get();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (vm != null) {
                        // read vm.maxProgress
                        vmMaxProgress = vm.getMaxProgress();
                    }
                    updateRegistration(1, vmMaxProgress);


                    if (vmMaxProgress != null) {
                        // read vm.maxProgress.get()
                        vmMaxProgressGet = vmMaxProgress.get();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (vm != null) {
                        // read vm.headerText
                        vmHeaderText = vm.getHeaderText();
                    }
                    updateRegistration(2, vmHeaderText);


                    if (vmHeaderText != null) {
                        // read vm.headerText.get()
                        vmHeaderTextGet = vmHeaderText.get();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (vm != null) {
                        // read vm.infoText
                        vmInfoText = vm.getInfoText();
                    }
                    updateRegistration(3, vmInfoText);


                    if (vmInfoText != null) {
                        // read vm.infoText.get()
                        vmInfoTextGet = vmInfoText.get();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (vm != null) {
                        // read vm.showInfoText
                        vmShowInfoText = vm.getShowInfoText();
                    }
                    updateRegistration(4, vmShowInfoText);


                    if (vmShowInfoText != null) {
                        // read vm.showInfoText.get()
                        vmShowInfoTextGet = vmShowInfoText.get();
                    }
            }
            // 0xe0 is bits 7, 6 and 5; a lone vm.progress change sets 0x20, and 0x20 & 0xe0 is
            // non-zero, so only this read group runs.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (vm != null) {
                        // read vm.progress
                        vmProgress = vm.getProgress();
                    }
                    updateRegistration(5, vmProgress);


                    if (vmProgress != null) {
                        // read vm.progress.get()
                        vmProgressGet = vmProgress.get();
                    }
            }
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // equalsSign and progress share the showProgress value, so they are shown or hidden
            // together.
            com.zennovex.zennovex.adapters.binding.ViewBindingAdaptersKt.setIsVisible(this.equalsSign, vmShowProgressGet);
            com.zennovex.zennovex.adapters.binding.ViewBindingAdaptersKt.setIsVisible(this.progress, vmShowProgressGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.header, vmHeaderTextGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.info, vmInfoTextGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // info gets both its text and its visibility from the view model, each under its own
            // bit, so a text change leaves visibility untouched.
            com.zennovex.zennovex.adapters.binding.ViewBindingAdaptersKt.setIsVisible(this.info, vmShowInfoTextGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // Max is written before progress, so when both change in one pass the new progress is
            // applied against the new maximum.
            this.progress.setMaxProgress(vmMaxProgressGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            this.progress.setProgress(vmProgressGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.showProgress
        flag 1 (0x2L): vm.maxProgress
        flag 2 (0x4L): vm.headerText
        flag 3 (0x8L): vm.infoText
        flag 4 (0x10L): vm.showInfoText
        flag 5 (0x20L): vm.progress
        flag 6 (0x40L): vm
        flag 7 (0x80L): null
    flag mapping end*/
}
