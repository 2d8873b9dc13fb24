/*
 * Binds the footer's add button to a ListFooterViewModel and an OnFooterClickedListener. Each
 * setter stores its value, sets a bit in mDirtyFlags and requests a rebind. executeBindings clears
 * the bits under the lock and sets the button text from vm.getText() when vm changed or on the
 * first pass, and installs the click handler only on that first pass. A click runs
 * _internalCallbackOnClick, which hands the current vm to the current listener, so a new listener
 * works without any view update.
 */
package com.zennovex.zennovex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ListEnhancedFooterAddItemBindingImpl extends ListEnhancedFooterAddItemBinding implements com.zennovex.zennovex.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is found by id alone. mapBindings puts the root FrameLayout in slot 0 and the
        // button in slot 1 of its two-slot array.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ListEnhancedFooterAddItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ListEnhancedFooterAddItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observables, because vm and clickListener are plain variables. That is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (com.zennovex.zennovex.views.SuperButton) bindings[1]
            );
        this.addButton.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.zennovex.zennovex.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 matches both masks in executeBindings, 0x5 and 0x4, so the next pass
                // sets the text and the listener.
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
        // Ids 3 and 1 select vm and clickListener, matching the notifyPropertyChanged calls in
        // their setters. Any other id returns false.
        if (3 == variableId) {
            setVm((com.zennovex.zennovex.fragments.user.ListFooterViewModel) variable);
        }
        else if (1 == variableId) {
            setClickListener((com.zennovex.zennovex.fragments.user.OnFooterClickedListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.zennovex.zennovex.fragments.user.ListFooterViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable com.zennovex.zennovex.fragments.user.OnFooterClickedListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x2 matches neither mask in executeBindings, so a new listener alone leads to a
            // pass that changes nothing. The click handler picks the listener up from
            // mClickListener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since this binding registers no observable.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zennovex.zennovex.fragments.user.ListFooterViewModel vm = mVm;
        int vmText = 0;
        com.zennovex.zennovex.fragments.user.OnFooterClickedListener clickListener = mClickListener;

        // 0x5 is vm (0x1) plus the first pass (0x4). Example: after setVm, 0x1 & 0x5 is nonzero
        // and the text is re-read, while 0x1 & 0x4 is zero and the listener is left alone.
        if ((dirtyFlags & 0x5L) != 0) {
                if (vm != null) {
                    // read vm.text
                    vmText = vm.getText();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.addButton.setText(vmText);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.addButton.setOnClickListener(mCallback2);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm
        com.zennovex.zennovex.fragments.user.ListFooterViewModel vm = mVm;
        // clickListener
        com.zennovex.zennovex.fragments.user.OnFooterClickedListener clickListener = mClickListener;

        // With no listener the click does nothing. When a listener exists, vm is passed to it even
        // if vm is null.
        if (clickListener != null) {
            clickListener.onFooterClicked(vm);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
