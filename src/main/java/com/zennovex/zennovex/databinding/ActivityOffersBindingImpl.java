/*
 * Binds the offers screen's views and keeps an included loyalty wash status layout in step with a
 * LoyaltyWashViewModel. The constructor maps the inflated views into an eight-slot array,
 * registers the included binding as a contained child and marks everything dirty. Setters and
 * observable callbacks set bits in mDirtyFlags and request a rebind. executeBindings later reads
 * and clears those bits under the object lock and pushes only the values they select. Bit 0x8 is
 * the full-refresh bit set by invalidateAll, so the first pass after construction updates both the
 * container and the included binding.
 */
package com.zennovex.zennovex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.zennovex.zennovex.R;

public class ActivityOffersBindingImpl extends ActivityOffersBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 is the root, 1 the loyalty container, 2 the included status binding, and
        // 3 to 7 the views registered below by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The status layout is included inside the view at slot 1, and its binding is placed in
        // slot 2.
        sIncludes.setIncludes(1,
            new String[] {"view_loyalty_wash_status"},
            new int[] {2},
            new int[] {com.zennovex.zennovex.R.layout.view_loyalty_wash_status});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 3);
        sViewsWithIds.put(R.id.header, 4);
        sViewsWithIds.put(R.id.description, 5);
        sViewsWithIds.put(R.id.carpay_header, 6);
        sViewsWithIds.put(R.id.carpay_description, 7);
    }

    public ActivityOffersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills the array slots named by sIncludes and
        // sViewsWithIds; the private constructor then casts each slot to its field type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityOffersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2: slot 0 tracks the included binding and slot 1 tracks the view
        // model's isVisible observable.
        super(bindingComponent, root, 2
            , (com.zennovex.zennovex.views.SuperTextView) bindings[7]
            , (com.zennovex.zennovex.views.SuperTextView) bindings[6]
            , (com.zennovex.zennovex.views.SuperTextView) bindings[5]
            , (com.zennovex.zennovex.views.SuperTextView) bindings[4]
            , (android.widget.FrameLayout) bindings[1]
            , (com.zennovex.zennovex.databinding.ViewLoyaltyWashStatusBinding) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            );
        this.loyaltyWashContainer.setTag(null);
        // Registers the included binding as local field 0, so its changes arrive in onFieldChange.
        setContainedBinding(this.loyaltyWashView);
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bits collapse into the full-refresh bit
                // 0x8, which matches both masks in executeBindings.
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
        // Pending work in the included binding also counts, because executeBindings runs it.
        if (loyaltyWashView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is accepted; any other id returns false and leaves state unchanged.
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
            // 0x4 marks the view model as replaced; it matches both the 0xe and 0xc masks, so
            // visibility is re-read and the included binding gets the new model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included layout follows the same lifecycle as this one.
        loyaltyWashView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot the observable was registered under; unknown slots report no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeLoyaltyWashView((com.zennovex.zennovex.databinding.ViewLoyaltyWashStatusBinding) object, fieldId);
            case 1 :
                return onChangeLoyaltyVmIsVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoyaltyWashView(com.zennovex.zennovex.databinding.ViewLoyaltyWashStatusBinding LoyaltyWashView, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // 0x1 is in neither mask, so this change only leads to executeBindingsOn running the
            // included binding.
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeLoyaltyVmIsVisible(androidx.databinding.ObservableBoolean LoyaltyVmIsVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 matches 0xe but not 0xc, so visibility is re-read and applied without
                    // handing the model to the included binding again.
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
            // Copies and clears under the lock, so changes arriving during this pass set fresh
            // bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zennovex.zennovex.view_models.discount.LoyaltyWashViewModel loyaltyVm = mLoyaltyVm;
        boolean loyaltyVmIsVisibleGet = false;
        // 0xe covers 0x2, 0x4 and 0x8: visibility changed, model replaced, or full refresh.
        if ((dirtyFlags & 0xeL) != 0) {
                ObservableBoolean loyaltyVmIsVisible = null;
                if (loyaltyVm != null) {
                    // read loyaltyVm.isVisible
                    loyaltyVmIsVisible = loyaltyVm.isVisible();
                }
                // Moves the slot-1 listener to the current model's observable; with a null model
                // no observable is held and the value stays false. Example: loyaltyVm null gives
                // loyaltyVmIsVisibleGet false, so the container receives false.
                updateRegistration(1, loyaltyVmIsVisible);
                if (loyaltyVmIsVisible != null) {
                    loyaltyVmIsVisibleGet = loyaltyVmIsVisible.get();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            com.zennovex.zennovex.adapters.binding.ViewBindingAdaptersKt.setIsVisible(this.loyaltyWashContainer, loyaltyVmIsVisibleGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // 0xc covers 0x4 and 0x8 only, so a bare isVisible change does not hand the model down
            // again.
            this.loyaltyWashView.setVm(loyaltyVm);
        }
        // Runs the included binding's pending work after this binding's own updates.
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
