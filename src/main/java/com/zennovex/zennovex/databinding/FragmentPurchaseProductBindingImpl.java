/*
 * Keeps the purchase-product screen's views in step with a PurchaseProductViewModel through the
 * Android data binding library. Each of thirteen observable fields on the view model is watched in
 * its own slot (0–12). A change in a slot sets a matching bit in mDirtyFlags, and executeBindings
 * later re-reads only the dirty fields and pushes them into visibility, text, select values and
 * the auto-renew switch. Two more bits mark a new view model (0x2000) and a full refresh (0x4000),
 * and either one forces every field to be re-read. The auto-renew switch also works in reverse:
 * its inverse listener writes the user's choice back into the view model.
 */
package com.zennovex.zennovex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zennovex.zennovex.R;

public class FragmentPurchaseProductBindingImpl extends FragmentPurchaseProductBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no bound expression are found by id and put in slots 12–18 of
        // the bindings array; the bound views fill slots 0–11.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 12);
        sViewsWithIds.put(R.id.club_banner_content, 13);
        sViewsWithIds.put(R.id.skip_button, 14);
        sViewsWithIds.put(R.id.action_button, 15);
        sViewsWithIds.put(R.id.cancel_info, 16);
        sViewsWithIds.put(R.id.terms_and_conditions, 17);
        sViewsWithIds.put(R.id.fragment, 18);
    }
    @NonNull
    private final androidx.databinding.InverseBindingListener autorenewSubscriptionandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.autoRenewSubscription.get()
            //         is vm.autoRenewSubscription.set((boolean) callbackArg_0)
            boolean callbackArg_0 = autorenewSubscription.isChecked();
            // localize variables for thread safety
            // vm.autoRenewSubscription != null
            boolean vmAutoRenewSubscriptionJavaLangObjectNull = false;
            // vm.autoRenewSubscription
            androidx.databinding.ObservableBoolean vmAutoRenewSubscription = null;
            // vm
            com.zennovex.zennovex.fragments.product.PurchaseProductViewModel vm = mVm;

            // Each reference is checked for null in turn, so a toggle with no view model, or with
            // a view model whose field is null, changes nothing in the model.
            vmAutoRenewSubscriptionJavaLangObjectNull = (vm) != (null);
            if (vmAutoRenewSubscriptionJavaLangObjectNull) {


                vmAutoRenewSubscription = vm.getAutoRenewSubscription();

                vmAutoRenewSubscriptionJavaLangObjectNull = (vmAutoRenewSubscription) != (null);
                if (vmAutoRenewSubscriptionJavaLangObjectNull) {




                    // Setting the field notifies its listeners, and this binding listens on it
                    // through slot 7. The change therefore returns as dirty bit 0x80, and the
                    // switch is rebound to the stored value.
                    vmAutoRenewSubscription.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Holds one bit per source of change: 0x1–0x1000 for observable slots 0–12, 0x2000 for a new
     * vm and 0x4000 for a full refresh. Starting at -1 marks everything dirty until the
     * constructor's invalidateAll narrows it to 0x4000.
     */
    private long mDirtyFlags = -1L;

    public FragmentPurchaseProductBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the size of the bindings array: slots 0–11 for bound views and 12–18 from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentPurchaseProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 13 is the number of observable slots, matching the cases 0–12 in onFieldChange and the
        // slot numbers passed to updateRegistration.
        super(bindingComponent, root, 13
            , (com.zennovex.zennovex.views.SuperButton) bindings[15]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (com.zennovex.zennovex.views.SuperTextView) bindings[16]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[13]
            , (com.zennovex.zennovex.views.SuperTextView) bindings[2]
            , (com.zennovex.zennovex.views.SuperTextView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[18]
            , (com.zennovex.zennovex.views.SuperTextView) bindings[4]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ScrollView) bindings[12]
            , (com.zennovex.zennovex.views.NamedSelectView) bindings[9]
            , (com.zennovex.zennovex.views.NamedSelectView) bindings[8]
            , (com.zennovex.zennovex.views.NamedSelectView) bindings[7]
            , (com.zennovex.zennovex.views.SuperButton) bindings[14]
            , (com.zennovex.zennovex.views.SuperTextView) bindings[3]
            , (com.zennovex.zennovex.views.SuperTextView) bindings[17]
            );
        // Clears the tags that mapBindings used to find the bound views, once each view is held in
        // a field.
        this.autorenewSubscription.setTag(null);
        this.autorenewSubscriptionContainer.setTag(null);
        this.clubBanner.setTag(null);
        this.clubIcon.setTag(null);
        this.coupon.setTag(null);
        this.couponContainer.setTag(null);
        this.info.setTag(null);
        this.rootLayout.setTag(null);
        this.selectProduct.setTag(null);
        this.selectSite.setTag(null);
        this.selectVehicle.setTag(null);
        this.subtitle.setTag(null);
        // Attaches this binding to the root view so the binding can be looked up from the view
        // later.
        setRootTag(root);
        // Starts with a full refresh, so the first executeBindings pass sets every view and
        // installs the switch listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x4000 alone already matches every mask in
                // executeBindings, so other pending bits would add nothing.
                mDirtyFlags = 0x4000L;
        }
        // Schedules executeBindings instead of running it now; several changes before the next
        // pass are merged into one.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any pending bit counts, including the 0x4000 left by construction before the first
            // pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the variable id for vm, the same id setVm announces through notifyPropertyChanged.
        // Any other id is rejected by returning false, so the caller can tell the variable was not
        // taken.
        if (3 == variableId) {
            setVm((com.zennovex.zennovex.fragments.product.PurchaseProductViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.zennovex.zennovex.fragments.product.PurchaseProductViewModel Vm) {
        // The field is assigned before the bit is set, so the next pass reads the new vm. Bit
        // 0x2000 is in every observable mask, so all thirteen fields are re-read and their
        // registrations move to the new vm's observables. 0x4000 is not set, so the switch
        // listener and info text are not applied again.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Sends a change from slot n to the handler that sets bit 1 << n; for example slot 12
        // (showCoupon) sets 0x1000. An unknown slot returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeVmShowSelectVehicle((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVmSelectedSite((androidx.databinding.ObservableField<com.zennovex.zennovex.models.Site>) object, fieldId);
            case 2 :
                return onChangeVmCoupon((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmSubtitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmShowSelectSite((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeVmSelectedVehicle((androidx.databinding.ObservableField<com.zennovex.zennovex.models.Vehicle>) object, fieldId);
            case 6 :
                return onChangeVmShowSelectProduct((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeVmAutoRenewSubscription((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeVmShowClubBanner((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeVmShowAutoRenewSubscription((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeVmShowClubIcon((androidx.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeVmSelectedProductName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeVmShowCoupon((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmShowSelectVehicle(androidx.databinding.ObservableBoolean VmShowSelectVehicle, int fieldId) {
        // ObservableBoolean and ObservableField report set() with field id 0, and any other id is
        // ignored. Returning true tells the library that this binding needs a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSelectedSite(androidx.databinding.ObservableField<com.zennovex.zennovex.models.Site> VmSelectedSite, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCoupon(androidx.databinding.ObservableField<java.lang.String> VmCoupon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSubtitle(androidx.databinding.ObservableField<java.lang.String> VmSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowSelectSite(androidx.databinding.ObservableBoolean VmShowSelectSite, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSelectedVehicle(androidx.databinding.ObservableField<com.zennovex.zennovex.models.Vehicle> VmSelectedVehicle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowSelectProduct(androidx.databinding.ObservableBoolean VmShowSelectProduct, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAutoRenewSubscription(androidx.databinding.ObservableBoolean VmAutoRenewSubscription, int fieldId) {
        // This bit is also reached through the switch's own inverse listener, so a user toggle
        // comes back here.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowClubBanner(androidx.databinding.ObservableBoolean VmShowClubBanner, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowAutoRenewSubscription(androidx.databinding.ObservableBoolean VmShowAutoRenewSubscription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowClubIcon(androidx.databinding.ObservableBoolean VmShowClubIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSelectedProductName(androidx.databinding.ObservableField<java.lang.String> VmSelectedProductName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShowCoupon(androidx.databinding.ObservableBoolean VmShowCoupon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the pending bits in one locked step. A change that lands during this
        // pass then sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // vm.showSelectVehicle
        androidx.databinding.ObservableBoolean vmShowSelectVehicle = null;
        // vm.showAutoRenewSubscription
        androidx.databinding.ObservableBoolean vmShowAutoRenewSubscription = null;
        // vm.showSelectSite
        androidx.databinding.ObservableBoolean vmShowSelectSite = null;
        // vm.selectedSite.get()
        com.zennovex.zennovex.models.Site vmSelectedSiteGet = null;
        // vm.showCoupon.get()
        boolean vmShowCouponGet = false;
        // vm.subtitle.get()
        java.lang.String vmSubtitleGet = null;
        // vm.showClubBanner.get()
        boolean vmShowClubBannerGet = false;
        // vm.showClubIcon.get()
        boolean vmShowClubIconGet = false;
        // vm.showClubBanner
        androidx.databinding.ObservableBoolean vmShowClubBanner = null;
        // vm.showClubIcon
        androidx.databinding.ObservableBoolean vmShowClubIcon = null;
        // vm.showCoupon
        androidx.databinding.ObservableBoolean vmShowCoupon = null;
        // vm.showSelectProduct
        androidx.databinding.ObservableBoolean vmShowSelectProduct = null;
        // vm.autoRenewSubscription
        androidx.databinding.ObservableBoolean vmAutoRenewSubscription = null;
        // vm.autoRenewSubscription.get()
        boolean vmAutoRenewSubscriptionGet = false;
        // vm.selectedProductName
        androidx.databinding.ObservableField<java.lang.String> vmSelectedProductName = null;
        // vm.subtitle
        androidx.databinding.ObservableField<java.lang.String> vmSubtitle = null;
        // vm.selectedVehicle.get()
        com.zennovex.zennovex.models.Vehicle vmSelectedVehicleGet = null;
        // vm.selectedVehicle
        androidx.databinding.ObservableField<com.zennovex.zennovex.models.Vehicle> vmSelectedVehicle = null;
        // vm.showSelectProduct.get()
        boolean vmShowSelectProductGet = false;
        // vm.selectedSite
        androidx.databinding.ObservableField<com.zennovex.zennovex.models.Site> vmSelectedSite = null;
        // vm.showSelectVehicle.get()
        boolean vmShowSelectVehicleGet = false;
        // vm
        com.zennovex.zennovex.fragments.product.PurchaseProductViewModel vm = mVm;
        // vm.coupon
        androidx.databinding.ObservableField<java.lang.String> vmCoupon = null;
        // vm.showSelectSite.get()
        boolean vmShowSelectSiteGet = false;
        // vm.selectedProductName.get()
        java.lang.String vmSelectedProductNameGet = null;
        // vm.selectedVehicle.get().getLicense()
        java.lang.String vmSelectedVehicleGetLicense = null;
        // vm.showAutoRenewSubscription.get()
        boolean vmShowAutoRenewSubscriptionGet = false;
        // vm.selectedSite.get().getName()
        java.lang.String vmSelectedSiteGetName = null;
        // vm.coupon.get()
        java.lang.String vmCouponGet = null;

        // 0x7fff covers all fifteen bits, so the reads below run only when something is pending.
        if ((dirtyFlags & 0x7fffL) != 0) {


            // Each block runs when its own bit, the new-vm bit 0x2000 or the refresh bit 0x4000 is
            // set, for example 0x6001 = 0x1 | 0x2000 | 0x4000. After setVm every block runs; after
            // only showCoupon changes (0x1000), just the 0x7000 block does.
            if ((dirtyFlags & 0x6001L) != 0) {

                    if (vm != null) {
                        // read vm.showSelectVehicle
                        vmShowSelectVehicle = vm.getShowSelectVehicle();
                    }
                    // Ties slot 0 to whatever observable vm returns now, so after a vm swap the
                    // listener follows the new object. A null vm registers null here.
                    updateRegistration(0, vmShowSelectVehicle);


                    // With a null vm or a null field, the local keeps its default of false, and
                    // that value is written to the view below.
                    if (vmShowSelectVehicle != null) {
                        // read vm.showSelectVehicle.get()
                        vmShowSelectVehicleGet = vmShowSelectVehicle.get();
                    }
            }
            if ((dirtyFlags & 0x6002L) != 0) {

                    if (vm != null) {
                        // read vm.selectedSite
                        vmSelectedSite = vm.getSelectedSite();
                    }
                    // The observable field itself is registered, not the Site inside it, so only a
                    // set() on selectedSite marks this slot dirty.
                    updateRegistration(1, vmSelectedSite);


                    if (vmSelectedSite != null) {
                        // read vm.selectedSite.get()
                        vmSelectedSiteGet = vmSelectedSite.get();
                    }


                    // The name is read only when a site is selected; otherwise selectSite receives
                    // null.
                    if (vmSelectedSiteGet != null) {
                        // read vm.selectedSite.get().getName()
                        vmSelectedSiteGetName = vmSelectedSiteGet.getName();
                    }
            }
            if ((dirtyFlags & 0x6004L) != 0) {

                    if (vm != null) {
                        // read vm.coupon
                        vmCoupon = vm.getCoupon();
                    }
                    updateRegistration(2, vmCoupon);


                    if (vmCoupon != null) {
                        // read vm.coupon.get()
                        vmCouponGet = vmCoupon.get();
                    }
            }
            if ((dirtyFlags & 0x6008L) != 0) {

                    if (vm != null) {
                        // read vm.subtitle
                        vmSubtitle = vm.getSubtitle();
                    }
                    updateRegistration(3, vmSubtitle);


                    if (vmSubtitle != null) {
                        // read vm.subtitle.get()
                        vmSubtitleGet = vmSubtitle.get();
                    }
            }
            if ((dirtyFlags & 0x6010L) != 0) {

                    if (vm != null) {
                        // read vm.showSelectSite
                        vmShowSelectSite = vm.getShowSelectSite();
                    }
                    updateRegistration(4, vmShowSelectSite);


                    if (vmShowSelectSite != null) {
                        // read vm.showSelectSite.get()
                        vmShowSelectSiteGet = vmShowSelectSite.get();
                    }
            }
            if ((dirtyFlags & 0x6020L) != 0) {

                    if (vm != null) {
                        // read vm.selectedVehicle
                        vmSelectedVehicle = vm.getSelectedVehicle();
                    }
                    updateRegistration(5, vmSelectedVehicle);


                    if (vmSelectedVehicle != null) {
                        // read vm.selectedVehicle.get()
                        vmSelectedVehicleGet = vmSelectedVehicle.get();
                    }


                    // The license is read only when a vehicle is present; otherwise selectVehicle
                    // receives null.
                    if (vmSelectedVehicleGet != null) {
                        // read vm.selectedVehicle.get().getLicense()
                        vmSelectedVehicleGetLicense = vmSelectedVehicleGet.getLicense();
                    }
            }
            if ((dirtyFlags & 0x6040L) != 0) {

                    if (vm != null) {
                        // read vm.showSelectProduct
                        vmShowSelectProduct = vm.getShowSelectProduct();
                    }
                    updateRegistration(6, vmShowSelectProduct);


                    if (vmShowSelectProduct != null) {
                        // read vm.showSelectProduct.get()
                        vmShowSelectProductGet = vmShowSelectProduct.get();
                    }
            }
            if ((dirtyFlags & 0x6080L) != 0) {

                    if (vm != null) {
                        // read vm.autoRenewSubscription
                        vmAutoRenewSubscription = vm.getAutoRenewSubscription();
                    }
                    // This is the slot the inverse listener writes through, so reading it here
                    // closes the two-way loop for the switch.
                    updateRegistration(7, vmAutoRenewSubscription);


                    if (vmAutoRenewSubscription != null) {
                        // read vm.autoRenewSubscription.get()
                        vmAutoRenewSubscriptionGet = vmAutoRenewSubscription.get();
                    }
            }
            if ((dirtyFlags & 0x6100L) != 0) {

                    if (vm != null) {
                        // read vm.showClubBanner
                        vmShowClubBanner = vm.getShowClubBanner();
                    }
                    updateRegistration(8, vmShowClubBanner);


                    if (vmShowClubBanner != null) {
                        // read vm.showClubBanner.get()
                        vmShowClubBannerGet = vmShowClubBanner.get();
                    }
            }
            if ((dirtyFlags & 0x6200L) != 0) {

                    if (vm != null) {
                        // read vm.showAutoRenewSubscription
                        vmShowAutoRenewSubscription = vm.getShowAutoRenewSubscription();
                    }
                    updateRegistration(9, vmShowAutoRenewSubscription);


                    if (vmShowAutoRenewSubscription != null) {
                        // read vm.showAutoRenewSubscription.get()
                        vmShowAutoRenewSubscriptionGet = vmShowAutoRenewSubscription.get();
                    }
            }
            if ((dirtyFlags & 0x6400L) != 0) {

                    if (vm != null) {
                        // read vm.showClubIcon
                        vmShowClubIcon = vm.getShowClubIcon();
                    }
                    updateRegistration(10, vmShowClubIcon);


                    if (vmShowClubIcon != null) {
                        // read vm.showClubIcon.get()
                        vmShowClubIconGet = vmShowClubIcon.get();
                    }
            }
            if ((dirtyFlags & 0x6800L) != 0) {

                    if (vm != null) {
                        // read vm.selectedProductName
                        vmSelectedProductName = vm.getSelectedProductName();
                    }
                    updateRegistration(11, vmSelectedProductName);


                    if (vmSelectedProductName != null) {
                        // read vm.selectedProductName.get()
                        vmSelectedProductNameGet = vmSelectedProductName.get();
                    }
            }
            // 0x7000 is showCoupon's bit 0x1000 with 0x2000 and 0x4000; it has the same form as
            // the other masks.
            if ((dirtyFlags & 0x7000L) != 0) {

                    if (vm != null) {
                        // read vm.showCoupon
                        vmShowCoupon = vm.getShowCoupon();
                    }
                    updateRegistration(12, vmShowCoupon);


                    if (vmShowCoupon != null) {
                        // read vm.showCoupon.get()
                        vmShowCouponGet = vmShowCoupon.get();
                    }
            }
        }
        // View writes use the same masks as the reads above, so a view is touched only when the
        // value it shows was just re-read.
        if ((dirtyFlags & 0x6080L) != 0) {

            // Pushes the model's value into the switch; the inverse listener installed below
            // carries changes the other way.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.autorenewSubscription, vmAutoRenewSubscriptionGet);
        }
        // Only the refresh bit 0x4000 reaches this block, set by invalidateAll, including the call
        // in the constructor. setVm does not set it, so a new vm does not reinstall the listener.
        if ((dirtyFlags & 0x4000L) != 0) {

            // Passes no plain change listener, only the inverse listener; the adapter calls it
            // when the checked state changes, and that keeps vm.autoRenewSubscription updated.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.autorenewSubscription, null, autorenewSubscriptionandroidCheckedAttrChanged);
            // The info view's setIsVisible receives a fixed string resource rather than a vm
            // value, so it is applied only on a full refresh.
            com.zennovex.zennovex.adapters.binding.ViewBindingAdaptersKt.setIsVisible(this.info, this.info.getResources().getString(R.string.activity_purchase_product_info));
        }
        if ((dirtyFlags & 0x6200L) != 0) {

            com.zennovex.zennovex.adapters.binding.ViewBindingAdaptersKt.setIsVisible(this.autorenewSubscriptionContainer, vmShowAutoRenewSubscriptionGet);
        }
        if ((dirtyFlags & 0x6100L) != 0) {

            com.zennovex.zennovex.adapters.binding.ViewBindingAdaptersKt.setIsVisible(this.clubBanner, vmShowClubBannerGet);
        }
        if ((dirtyFlags & 0x6400L) != 0) {

            com.zennovex.zennovex.adapters.binding.ViewBindingAdaptersKt.setIsVisible(this.clubIcon, vmShowClubIconGet);
        }
        if ((dirtyFlags & 0x6004L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.coupon, vmCouponGet);
        }
        if ((dirtyFlags & 0x7000L) != 0) {

            com.zennovex.zennovex.adapters.binding.ViewBindingAdaptersKt.setIsVisible(this.couponContainer, vmShowCouponGet);
        }
        if ((dirtyFlags & 0x6040L) != 0) {

            com.zennovex.zennovex.adapters.binding.ViewBindingAdaptersKt.setIsVisible(this.selectProduct, vmShowSelectProductGet);
        }
        if ((dirtyFlags & 0x6800L) != 0) {

            // NamedSelectView takes its shown value through setValue; the product name is passed
            // as read, and it may be null.
            this.selectProduct.setValue(vmSelectedProductNameGet);
        }
        if ((dirtyFlags & 0x6010L) != 0) {

            com.zennovex.zennovex.adapters.binding.ViewBindingAdaptersKt.setIsVisible(this.selectSite, vmShowSelectSiteGet);
        }
        if ((dirtyFlags & 0x6002L) != 0) {

            // The site name is null when no site is selected or the vm is missing.
            this.selectSite.setValue(vmSelectedSiteGetName);
        }
        if ((dirtyFlags & 0x6001L) != 0) {

            com.zennovex.zennovex.adapters.binding.ViewBindingAdaptersKt.setIsVisible(this.selectVehicle, vmShowSelectVehicleGet);
        }
        if ((dirtyFlags & 0x6020L) != 0) {

            // The license is null when no vehicle is selected or the vm is missing.
            this.selectVehicle.setValue(vmSelectedVehicleGetLicense);
        }
        if ((dirtyFlags & 0x6008L) != 0) {

            // The same subtitle string feeds both the text and the setIsVisible call on the next
            // line, so both update together whenever slot 3 fires.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, vmSubtitleGet);
            com.zennovex.zennovex.adapters.binding.ViewBindingAdaptersKt.setIsVisible(this.subtitle, vmSubtitleGet);
        }
    }
}
