/*
 * Binds a SingleVehicleViewModel and a click listener to the vehicle row's views, recomputing only
 * what changed. Setters and observable callbacks OR bits into mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the object's lock, reads the view model,
 * and pushes text, selection and visibility into the views. The row's click callback reads the
 * current listener and view model at the moment of the click. Bit map: 0x1 isSelected changed, 0x2
 * showPlan changed, 0x4 vm set, 0x8 listener set, 0x10 full invalidation. Bits 0x20 to 0x100 are
 * set only inside executeBindings to record which way hasPlan went.
 */
package com.zennovex.zennovex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zennovex.zennovex.R;

@SuppressWarnings("unchecked")
public class ListItemSelectableVehicleDbBindingImpl extends ListItemSelectableVehicleDbBinding implements com.zennovex.zennovex.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both are null: there are no included layouts and no views looked up by ID alone, so
        // every bound view comes from the slots mapBindings fills.
        sViewsWithIds = null;
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ListItemSelectableVehicleDbBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots for five bound views. The private constructor maps slot 0 to the root, 1 to
        // the checkmark, 2 to the licence number, 3 to the plan and 4 to no-plan.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListItemSelectableVehicleDbBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observables this binding watches: isSelected in slot 0 and
        // showPlan in slot 1, matching updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (com.zennovex.zennovex.views.SuperTextView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (com.zennovex.zennovex.views.SuperTextView) bindings[4]
            , (com.zennovex.zennovex.views.SuperTextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            );
        // Clears the tags used to find these views so they no longer carry binding markers.
        this.licenseNumber.setTag(null);
        this.listItemRoot.setTag(null);
        this.noPlan.setTag(null);
        this.plan.setTag(null);
        this.selectedCheckmark.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.zennovex.zennovex.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones start value. 0x10 is inside
                // every mask executeBindings tests (0x14, 0x15, 0x16, 0x17), so every view is
                // rewritten.
                mDirtyFlags = 0x10L;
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
        // IDs 3 and 1 match the property IDs notified by setVm and setClickListener. Any other ID
        // returns false, telling the caller the variable is not part of this layout.
        if (3 == variableId) {
            setVm((com.zennovex.zennovex.view_models.vehicle.SingleVehicleViewModel) variable);
        }
        else if (1 == variableId) {
            setClickListener((com.zennovex.zennovex.fragments.user.OnVehicleClickedListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.zennovex.zennovex.view_models.vehicle.SingleVehicleViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x4 reaches the plate, plan name, selection and plan-visibility sections, since the
            // view model is their common source.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable com.zennovex.zennovex.fragments.user.OnVehicleClickedListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // No view section tests 0x8, so this rebind changes no view. The new listener still
            // takes effect because the click callback reads mClickListener when a click happens.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot numbers are the first argument to updateRegistration in executeBindings; an
                // unknown slot reports no change.
                return onChangeVmIsSelected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVmShowPlan((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmIsSelected(androidx.databinding.ObservableBoolean VmIsSelected, int fieldId) {
        switch (fieldId) {
            // Only field ID 0 marks the row dirty; other field IDs return false and schedule
            // nothing.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmShowPlan(androidx.databinding.ObservableBoolean VmShowPlan, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a change arriving during this pass
            // sets fresh bits and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmLicenseNoContextGetResourcesStringR0xaf810196 = null;
        com.zennovex.zennovex.view_models.vehicle.SingleVehicleViewModel vm = mVm;
        androidx.databinding.ObservableBoolean vmShowPlan = null;
        java.lang.String vmPlanName = null;
        boolean vmIsSelectedGet = false;
        com.zennovex.zennovex.fragments.user.OnVehicleClickedListener clickListener = mClickListener;
        boolean vmHasPlanGet = false;
        boolean vmShowPlanGet = false;
        androidx.databinding.ObservableBoolean vmIsSelected = null;
        boolean isVisibleAndVmHasPlanGet = false;
        boolean isVisibleAndVmHasPlanVmShowPlanGet = false;
        boolean vmIsSelectedGetIsInvisible = false;
        java.lang.String vmLicense = null;

        if ((dirtyFlags & 0x17L) != 0) {



                // Plate and plan name are recomputed only when the view model was replaced or
                // everything was invalidated, because they are plain getters with no change
                // notification.
                if ((dirtyFlags & 0x14L) != 0) {

                        // With a null view model, null is passed as the format argument for the
                        // plate string.
                        if (vm != null) {
                            // read vm.license
                            vmLicense = vm.getLicense();
                            // read vm.planName
                            vmPlanName = vm.getPlanName();
                        }


                        // read @{@string/fragment_vehicle_list_item_licenseplate(vm.license)}
                        vmLicenseNoContextGetResourcesStringR0xaf810196 = licenseNumber.getResources().getString(R.string.fragment_vehicle_list_item_licenseplate, vmLicense);
                }
                if ((dirtyFlags & 0x15L) != 0) {

                        if (vm != null) {
                            // read vm.isSelected
                            vmIsSelected = vm.isSelected();
                        }
                        // Registering on every pass, even with null, replaces the observer in slot
                        // 0, so only the current view model's isSelected triggers
                        // onChangeVmIsSelected.
                        updateRegistration(0, vmIsSelected);


                        if (vmIsSelected != null) {
                            // read vm.isSelected.get()
                            vmIsSelectedGet = vmIsSelected.get();
                        }
                    // read !vm.isSelected.get()
                    vmIsSelectedGetIsInvisible = !vmIsSelectedGet;
                }

                if ((dirtyFlags & 0x16L) != 0) {

                        if (vm != null) {
                            // read vm.hasPlan
                            vmHasPlanGet = vm.getHasPlan();
                        }
                        // 0x40 or 0x20 records whether hasPlan was true or false, which the later
                        // 0x140 test uses to decide on fetching showPlan.
                        if((dirtyFlags & 0x16L) != 0) {
                            if(vmHasPlanGet) {
                                    dirtyFlags |= 0x40L;
                            }
                            else {
                                    dirtyFlags |= 0x20L;
                            }
                        }
                        if((dirtyFlags & 0x16L) != 0) {

                            // read !vm.hasPlan
                            isVisibleAndVmHasPlanVmShowPlanGet = !vmHasPlanGet;
                        // Here the bit records whether !hasPlan was true: 0x100 for no plan, 0x80
                        // otherwise.
                        if((dirtyFlags & 0x16L) != 0) {
                            if(isVisibleAndVmHasPlanVmShowPlanGet) {
                                    dirtyFlags |= 0x100L;
                            }
                            else {
                                    dirtyFlags |= 0x80L;
                            }
                        }
                    }
                }
        }
        // 0x140 is 0x40 or 0x100, and one of them is set whenever the hasPlan block ran. showPlan
        // is therefore fetched after any change to the view model, to showPlan, or to everything.
        if ((dirtyFlags & 0x140L) != 0) {

                if (vm != null) {
                    // read vm.showPlan
                    vmShowPlan = vm.getShowPlan();
                }
                // Keeps slot 1 watching the current view model's showPlan, so toggling it sets
                // 0x2.
                updateRegistration(1, vmShowPlan);


                if (vmShowPlan != null) {
                    // read vm.showPlan.get()
                    vmShowPlanGet = vmShowPlan.get();
                }
        }
        // Example: hasPlan false and showPlan true gives no-plan true and plan false. hasPlan true
        // and showPlan true gives the reverse. showPlan false makes both false.
        if ((dirtyFlags & 0x16L) != 0) {

                // read (vm.hasPlan) ? (vm.showPlan) : (false)
                isVisibleAndVmHasPlanGet = vmHasPlanGet ? vmShowPlanGet : false;
                // read (!vm.hasPlan) ? (vm.showPlan) : (false)
                isVisibleAndVmHasPlanVmShowPlanGet = isVisibleAndVmHasPlanVmShowPlanGet ? vmShowPlanGet : false;
        }
        if ((dirtyFlags & 0x14L) != 0) {

            TextViewBindingAdapter.setText(this.licenseNumber, vmLicenseNoContextGetResourcesStringR0xaf810196);
            TextViewBindingAdapter.setText(this.plan, vmPlanName);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Set only on full invalidation, since mCallback1 never changes and the listener it
            // calls is looked up per click.
            this.listItemRoot.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // The root receives isSelected, while the checkmark receives its negation through
            // setIsInvisible.
            com.zennovex.zennovex.adapters.binding.ViewBindingAdaptersKt.setIsSelected(this.listItemRoot, vmIsSelectedGet);
            com.zennovex.zennovex.adapters.binding.ViewBindingAdaptersKt.setIsInvisible(this.selectedCheckmark, vmIsSelectedGetIsInvisible);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            com.zennovex.zennovex.adapters.binding.ViewBindingAdaptersKt.setIsVisible(this.noPlan, isVisibleAndVmHasPlanVmShowPlanGet);
            com.zennovex.zennovex.adapters.binding.ViewBindingAdaptersKt.setIsVisible(this.plan, isVisibleAndVmHasPlanGet);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.zennovex.zennovex.view_models.vehicle.SingleVehicleViewModel vm = mVm;
        com.zennovex.zennovex.fragments.user.OnVehicleClickedListener clickListener = mClickListener;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;



        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {


            // Passes the view model read at click time, which is null if setVm was never called or
            // was given null. A null listener makes the click do nothing.
            clickListener.onVehicleClicked(vm);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
