/*
 * Concrete binding for activity_site_list: it gathers the layout's views into an indexed array
 * once, then pushes LoyaltyWashViewModel state into those views on demand. setLoyaltyVm and the
 * change callbacks set bits in mDirtyFlags and request a rebind. executeBindings takes and clears
 * that mask under the lock and updates only the parts whose bits are set. The loyalty container's
 * visibility follows the model's isVisible ObservableBoolean, which is re-registered on each pass
 * so that later changes cause new updates. The included loyalty status binding is kept in step,
 * since invalidation, lifecycle owner and binding execution are all passed on to it.
 */
package com.zennovex.zennovex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivitySiteListBindingImpl extends ActivitySiteListBinding {

    /**
     * Describes the one included layout: view_loyalty_wash_status sits inside the view at array
     * index 3, the inner container, and its binding goes to index 5.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that carry no binding expressions to fixed array indices, e.g. map to
     * 7 and expand_arrow to 19; the constructor's casts rely on these positions.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 20 is the size of the bindings array, indices 0 through 19.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(3, 
            new String[] {"view_loyalty_wash_status"},
            new int[] {5},
            new int[] {com.zennovex.zennovex.R.layout.view_loyalty_wash_status});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zennovex.zennovex.R.id.sliding_layout, 6);
        sViewsWithIds.put(com.zennovex.zennovex.R.id.map, 7);
        sViewsWithIds.put(com.zennovex.zennovex.R.id.site_list_fragment, 8);
        sViewsWithIds.put(com.zennovex.zennovex.R.id.booking_banner, 9);
        sViewsWithIds.put(com.zennovex.zennovex.R.id.booking_attention, 10);
        sViewsWithIds.put(com.zennovex.zennovex.R.id.booking_content, 11);
        sViewsWithIds.put(com.zennovex.zennovex.R.id.notification_banner_layout, 12);
        sViewsWithIds.put(com.zennovex.zennovex.R.id.notification_banner, 13);
        sViewsWithIds.put(com.zennovex.zennovex.R.id.notification_attention, 14);
        sViewsWithIds.put(com.zennovex.zennovex.R.id.notification_content, 15);
        sViewsWithIds.put(com.zennovex.zennovex.R.id.notification_count_indicator, 16);
        sViewsWithIds.put(com.zennovex.zennovex.R.id.scan_qr_container, 17);
        sViewsWithIds.put(com.zennovex.zennovex.R.id.scan_qr_button, 18);
        sViewsWithIds.put(com.zennovex.zennovex.R.id.expand_arrow, 19);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    /**
     * Bound from index 4 only when that slot was filled during mapping, otherwise null.
     */
    @Nullable
    private final com.zennovex.zennovex.databinding.ViewSiteListHeaderBinding mboundView11;

    public ActivitySiteListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 20-slot array from the view tags, the
        // id map and the include info; the private constructor then casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivitySiteListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observable slots: 0 for the included loyaltyWashView and 1 for the model's
        // isVisible, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[9]
            , (com.zennovex.zennovex.views.SuperTextView) bindings[11]
            , (com.zennovex.zennovex.views.SuperImageView) bindings[19]
            , (eightbitlab.com.blurview.BlurView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.zennovex.zennovex.databinding.ViewLoyaltyWashStatusBinding) bindings[5]
            , (androidx.fragment.app.FragmentContainerView) bindings[7]
            , (android.widget.ImageView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[12]
            , (com.zennovex.zennovex.views.SuperTextView) bindings[15]
            , (com.zennovex.zennovex.views.SuperTextView) bindings[16]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.zennovex.zennovex.views.SuperButton) bindings[18]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.FrameLayout) bindings[8]
            , (com.sothree.slidinguppanel.SlidingUpPanelLayout) bindings[6]
            );
        // The tags on these views served to find them during mapping and are cleared afterwards.
        this.loyaltyWashContainer.setTag(null);
        this.loyaltyWashInnerContainer.setTag(null);
        // Registers the included binding as a child of this one.
        setContainedBinding(this.loyaltyWashView);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = bindings[4] != null ? com.zennovex.zennovex.databinding.ViewSiteListHeaderBinding.bind((android.view.View) bindings[4]) : null;
        this.rootLayout.setTag(null);
        // Ties this binding to the root view, so a later bind on the same view can find it.
        setRootTag(root);
        // Makes the first executeBindings update everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 lies inside both masks used in executeBindings (0xe
                // and 0xc), so it alone forces every update.
                mDirtyFlags = 0x8L;
        }
        // The child is invalidated too, so its next execution also rebinds everything.
        loyaltyWashView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock guards mDirtyFlags, which binding callbacks may set from other threads.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here too.
        if (loyaltyWashView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the variable id for loyaltyVm, the same one given to notifyPropertyChanged; any
        // other id returns false, so the caller can tell the variable was not accepted.
        if (2 == variableId) {
            setLoyaltyVm((com.zennovex.zennovex.view_models.discount.LoyaltyWashViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLoyaltyVm(@Nullable com.zennovex.zennovex.view_models.discount.LoyaltyWashViewModel LoyaltyVm) {
        this.mLoyaltyVm = LoyaltyVm;
        synchronized(this) {
            // 0x4 means the model was replaced; it falls inside both 0xe and 0xc, so the
            // visibility and the child's vm are both rebound.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child needs its own lifecycle owner to observe lifecycle-aware data.
        loyaltyWashView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given at registration, so these cases must match the
        // updateRegistration slots.
        switch (localFieldId) {
            case 0 :
                return onChangeLoyaltyWashView((com.zennovex.zennovex.databinding.ViewLoyaltyWashStatusBinding) object, fieldId);
            case 1 :
                return onChangeLoyaltyVmIsVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoyaltyWashView(com.zennovex.zennovex.databinding.ViewLoyaltyWashStatusBinding LoyaltyWashView, int fieldId) {
        switch (fieldId) {
            // fieldId 0 stands for a change to the whole object; other field ids of the child are
            // ignored here.
            case 0: {
                synchronized(this) {
                        // 0x1 lies outside 0xe and 0xc, so a change in the child alone updates
                        // none of this binding's views; the child still runs through
                        // executeBindingsOn.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLoyaltyVmIsVisible(androidx.databinding.ObservableBoolean LoyaltyVmIsVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // 0x2 lies inside 0xe only: visibility is recomputed but setVm is not
                        // called again.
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
            // Copying and clearing under the lock means any flags set during this pass are kept
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean loyaltyVmIsVisibleLoyaltyVmIsVisibleGetVmNullableIsVisible = false;
        com.zennovex.zennovex.view_models.discount.LoyaltyWashViewModel loyaltyVm = mLoyaltyVm;
        androidx.databinding.ObservableBoolean loyaltyVmIsVisible = null;
        boolean loyaltyVmIsVisible1 = false;

        // 0xe is 0x2, 0x4 and 0x8 combined; after only setLoyaltyVm, dirtyFlags is 0x4, and 0x4 &
        // 0xe is 0x4, so this block runs.
        if ((dirtyFlags & 0xeL) != 0) {



                    // read LoyaltyVm != null
                    loyaltyVmIsVisibleLoyaltyVmIsVisibleGetVmNullableIsVisible = (loyaltyVm) != (null);


                    // read LoyaltyVm != null ? LoyaltyVm.isVisible() : null
                    loyaltyVmIsVisible = ((loyaltyVmIsVisibleLoyaltyVmIsVisibleGetVmNullableIsVisible) ? (loyaltyVm.isVisible()) : (null));
                // Moves the slot 1 listener to the current observable, or drops it when null, so
                // the old model's isVisible stops triggering rebinds.
                updateRegistration(1, loyaltyVmIsVisible);


                // With no model, or no observable, the flag stays false and false is what gets
                // passed on.
                if (loyaltyVmIsVisible != null) {
                    // read LoyaltyVm.isVisible().get()
                    loyaltyVmIsVisible1 = loyaltyVmIsVisible.get();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            com.zennovex.zennovex.adapters.binding.ViewBindingAdaptersKt.setIsVisible(this.loyaltyWashContainer, loyaltyVmIsVisible1);
        }
        // 0xc is 0x4 and 0x8: the child gets a new vm only when the model was replaced or
        // everything was invalidated; an isVisible change alone (0x2) skips this.
        if ((dirtyFlags & 0xcL) != 0) {

            this.loyaltyWashView.setVm(loyaltyVm);
        }
        // Runs the child's pending bindings on every pass, whatever the flags.
        executeBindingsOn(loyaltyWashView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
