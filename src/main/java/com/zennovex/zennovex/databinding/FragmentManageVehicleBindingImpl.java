/*
 * Concrete binding for the manage vehicle layout. The constructor maps the view tree into 21
 * slots, passes twenty of them to the superclass in its parameter order, and keeps slot 2 in a
 * private field. There are no variables or observable fields. A single dirty bit, set by
 * invalidateAll, makes executeBindings fill the info text and the slot 2 label from string
 * resources.
 */
package com.zennovex.zennovex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zennovex.zennovex.R;

public class FragmentManageVehicleBindingImpl extends FragmentManageVehicleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Ids map to slots 3 through 20. Each slot number must agree with the cast applied at that
        // index in the constructor below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.country, 4);
        sViewsWithIds.put(R.id.state, 5);
        sViewsWithIds.put(R.id.plate_number, 6);
        sViewsWithIds.put(R.id.cannot_edit_license, 7);
        sViewsWithIds.put(R.id.details_layout, 8);
        sViewsWithIds.put(R.id.make, 9);
        sViewsWithIds.put(R.id.model, 10);
        sViewsWithIds.put(R.id.year, 11);
        sViewsWithIds.put(R.id.color, 12);
        sViewsWithIds.put(R.id.select_product_title, 13);
        sViewsWithIds.put(R.id.select_product_container, 14);
        sViewsWithIds.put(R.id.container_title, 15);
        sViewsWithIds.put(R.id.product, 16);
        sViewsWithIds.put(R.id.product_chevron, 17);
        sViewsWithIds.put(R.id.subscription_cancelled_message, 18);
        sViewsWithIds.put(R.id.done_button, 19);
        sViewsWithIds.put(R.id.skip_button, 20);
    }
    // views
    @NonNull
    private final com.zennovex.zennovex.views.SuperTextView mboundView2;

    public FragmentManageVehicleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the array size: the highest slot, 20, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentManageVehicleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example,
        // cannotEditLicense comes first but is slot 7, and color is slot 12.
        super(bindingComponent, root, 0
            , (com.zennovex.zennovex.views.SuperTextView) bindings[7]
            , (com.zennovex.zennovex.views.NamedTextInputView) bindings[12]
            , (com.zennovex.zennovex.views.SuperTextView) bindings[15]
            , (com.zennovex.zennovex.views.NamedSelectView) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (com.zennovex.zennovex.views.SuperButton) bindings[19]
            , (com.zennovex.zennovex.views.SuperTextView) bindings[1]
            , (com.zennovex.zennovex.views.NamedSelectView) bindings[9]
            , (com.zennovex.zennovex.views.NamedSelectView) bindings[10]
            , (com.zennovex.zennovex.views.NamedTextInputView) bindings[6]
            , (com.zennovex.zennovex.views.SuperTextView) bindings[16]
            , (com.zennovex.zennovex.views.SuperImageView) bindings[17]
            , (android.widget.ScrollView) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (com.zennovex.zennovex.views.SuperTextView) bindings[13]
            , (com.zennovex.zennovex.views.SuperButton) bindings[20]
            , (com.zennovex.zennovex.views.NamedSelectView) bindings[5]
            , (com.zennovex.zennovex.views.SuperTextView) bindings[18]
            , (com.zennovex.zennovex.views.SuperTextView) bindings[3]
            , (com.zennovex.zennovex.views.NamedSelectView) bindings[11]
            );
        // Clears the tags on the three views absent from the id table: info (slot 1), the label
        // (slot 2) and the scroll view (slot 0).
        this.info.setTag(null);
        this.mboundView2 = (com.zennovex.zennovex.views.SuperTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.scrollView.setTag(null);
        setRootTag(root);
        // Sets the dirty bit so the first pass writes both strings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, so 0x1 covers both text bindings.
                mDirtyFlags = 0x1L;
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
        // No variables are declared, so any id is accepted, nothing is stored, and true is
        // returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and reset together under the lock, so a change arriving during
            // binding leaves a flag for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // After invalidateAll the flags are 0x1, so both texts are set. With flags at 0, both stay
        // as they are.
        if ((dirtyFlags & 0x1L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.info, this.info.getResources().getString(R.string.activity_manage_vehicle_info));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, this.mboundView2.getResources().getString(R.string.activity_manage_vehicle_license_plate));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
