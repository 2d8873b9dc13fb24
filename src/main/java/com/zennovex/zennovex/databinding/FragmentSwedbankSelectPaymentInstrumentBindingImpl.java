/*
 * Connects the payment instrument selection layout to its view model by collecting the layout's
 * views once, installing three click listeners and routing each click to the current model.
 * Construction maps the views into an index array, hands them to the superclass, creates listeners
 * carrying source ids 1 to 3, and calls invalidateAll so the first executeBindings attaches them.
 * setVm stores the model and requests a rebind, but clicks read mVm at click time, so swapping the
 * model needs no listener change. mDirtyFlags, guarded by synchronizing on this, records what
 * still needs binding.
 */
package com.zennovex.zennovex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zennovex.zennovex.R;

public class FragmentSwedbankSelectPaymentInstrumentBindingImpl extends FragmentSwedbankSelectPaymentInstrumentBinding implements com.zennovex.zennovex.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so null is passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array; slots 0 to 3 (root, card, carpay, skip
        // button) have no entry here and are found by the tags the constructor clears afterwards.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.subtitle, 4);
        sViewsWithIds.put(R.id.optional_title, 5);
        sViewsWithIds.put(R.id.separator_top, 6);
        sViewsWithIds.put(R.id.card_logo, 7);
        sViewsWithIds.put(R.id.card_title, 8);
        sViewsWithIds.put(R.id.mastercard_logo, 9);
        sViewsWithIds.put(R.id.visa_logo, 10);
        sViewsWithIds.put(R.id.card_chevron, 11);
        sViewsWithIds.put(R.id.card_separator, 12);
        sViewsWithIds.put(R.id.card_details, 13);
        sViewsWithIds.put(R.id.carpay_logo, 14);
        sViewsWithIds.put(R.id.carpay_title, 15);
        sViewsWithIds.put(R.id.carpay_chevron, 16);
        sViewsWithIds.put(R.id.carpay_details, 17);
        sViewsWithIds.put(R.id.carpay_separator, 18);
        sViewsWithIds.put(R.id.info, 19);
        sViewsWithIds.put(R.id.skip_details, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.view.View.OnClickListener mCallback6;
    @NonNull
    private final android.view.View.OnClickListener mCallback4;
    @NonNull
    private final android.view.View.OnClickListener mCallback5;

    public FragmentSwedbankSelectPaymentInstrumentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the size of the bindings array, slots 0 through 20, matching the highest index put
        // in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentSwedbankSelectPaymentInstrumentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks the slot mapBindings filled for that view, for example bindings[1] is
        // card and bindings[3] is skipButton; the local field count is 0 because nothing here is
        // observed.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.zennovex.zennovex.views.SuperImageView) bindings[11]
            , (com.zennovex.zennovex.views.SuperTextView) bindings[13]
            , (com.zennovex.zennovex.views.SuperImageView) bindings[7]
            , (android.view.View) bindings[12]
            , (com.zennovex.zennovex.views.SuperTextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.zennovex.zennovex.views.SuperImageView) bindings[16]
            , (com.zennovex.zennovex.views.SuperTextView) bindings[17]
            , (com.zennovex.zennovex.views.SuperImageView) bindings[14]
            , (android.view.View) bindings[18]
            , (com.zennovex.zennovex.views.SuperTextView) bindings[15]
            , (com.zennovex.zennovex.views.SuperTextView) bindings[19]
            , (com.zennovex.zennovex.views.SuperImageView) bindings[9]
            , (com.zennovex.zennovex.views.SuperTextView) bindings[5]
            , (android.view.View) bindings[6]
            , (com.zennovex.zennovex.views.SuperButton) bindings[3]
            , (com.zennovex.zennovex.views.SuperTextView) bindings[20]
            , (com.zennovex.zennovex.views.SuperTextView) bindings[4]
            , (com.zennovex.zennovex.views.SuperImageView) bindings[10]
            );
        // Tags used to find these views during mapping are cleared once the views are held in
        // fields.
        this.card.setTag(null);
        this.carpay.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.skipButton.setTag(null);
        // Stores this binding on the root view so a later bind of the same root can find it.
        setRootTag(root);
        // listeners
        mCallback6 = new com.zennovex.zennovex.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.zennovex.zennovex.generated.callback.OnClickListener(this, 1);
        mCallback5 = new com.zennovex.zennovex.generated.callback.OnClickListener(this, 2);
        // Runs last so the listeners exist before the first executeBindings reads them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every bit with 0x2, the bit executeBindings checks before setting the
                // click listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the id of the vm variable, the same number setVm passes to notifyPropertyChanged;
        // any other id returns false so the caller knows this layout does not use it.
        if (3 == variableId) {
            setVm((com.zennovex.zennovex.fragments.payment.swedbank.SwedbankSelectPaymentInstrumentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.zennovex.zennovex.fragments.payment.swedbank.SwedbankSelectPaymentInstrumentViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Only bit 0x1 is set, and executeBindings acts on 0x2 alone, so a new model takes
            // effect through the click handlers reading mVm rather than through re-set views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Empty switch: this layout registers no observable fields, so every field change returns
        // false and schedules nothing.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change arriving while views are
            // updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zennovex.zennovex.fragments.payment.swedbank.SwedbankSelectPaymentInstrumentViewModel vm = mVm;
        // Example: after invalidateAll dirtyFlags is 0x2, so the listeners are set; after only
        // setVm it is 0x1 and nothing is re-set.
        if ((dirtyFlags & 0x2L) != 0) {

            this.card.setOnClickListener(mCallback4);
            this.carpay.setOnClickListener(mCallback5);
            this.skipButton.setOnClickListener(mCallback6);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each listener in the constructor; an unknown id matches no
        // case and does nothing.
        switch(sourceId) {
            case 1: {
                com.zennovex.zennovex.fragments.payment.swedbank.SwedbankSelectPaymentInstrumentViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                // mVm is read once into a local and checked, so a click before setVm or after
                // setVm(null) is ignored.
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {



                    // A card click selects the credit card instrument type.
                    vm.onSelect(com.zennovex.zennovex.models.SwedbankPaymentInstrumentType.CreditCard);
                }
                break;
            }
            case 2: {
                com.zennovex.zennovex.fragments.payment.swedbank.SwedbankSelectPaymentInstrumentViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {



                    // A carpay click selects the CarPay instrument type.
                    vm.onSelect(com.zennovex.zennovex.models.SwedbankPaymentInstrumentType.CarPay);
                }
                break;
            }
            case 3: {
                com.zennovex.zennovex.fragments.payment.swedbank.SwedbankSelectPaymentInstrumentViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {



                    // The skip button calls onSkip instead of selecting a type.
                    vm.onSkip();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
