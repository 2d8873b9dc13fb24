/*
 * Concrete binding for the user-details layout: it locates the layout's views and keeps dirty-flag
 * bookkeeping, but it writes no view-model values into them. Construction maps the views by id
 * into a 22-slot array, hands them to the superclass, records this binding on the root and calls
 * invalidateAll to schedule a first pass. executeBindings only clears the flags, and setVm only
 * stores the view model. Every method that reads or writes mDirtyFlags does so inside
 * synchronized(this).
 */
package com.zennovex.zennovex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zennovex.zennovex.R;

@SuppressWarnings("unchecked")
public class FragmentUserDetailsBindingImpl extends FragmentUserDetailsBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view resource id to its slot in the array filled by mapBindings. Slot 0 is the
    // root ScrollView, which has no entry here, and slots 1 to 21 are the views listed.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.subtitle, 1);
    sViewsWithIds.put(R.id.first_name, 2);
    sViewsWithIds.put(R.id.last_name, 3);
    sViewsWithIds.put(R.id.phone_number, 4);
    sViewsWithIds.put(R.id.zip_code, 5);
    sViewsWithIds.put(R.id.email, 6);
    sViewsWithIds.put(R.id.company_name, 7);
    sViewsWithIds.put(R.id.business_id, 8);
    sViewsWithIds.put(R.id.marketing_enabled_container, 9);
    sViewsWithIds.put(R.id.marketing_title, 10);
    sViewsWithIds.put(R.id.receive_email_marketing, 11);
    sViewsWithIds.put(R.id.receive_sms_marketing, 12);
    sViewsWithIds.put(R.id.data_agreement_title, 13);
    sViewsWithIds.put(R.id.data_usage_agreement_container, 14);
    sViewsWithIds.put(R.id.data_usage_agreement, 15);
    sViewsWithIds.put(R.id.data_transfer_agreement_container, 16);
    sViewsWithIds.put(R.id.data_transfer_agreement, 17);
    sViewsWithIds.put(R.id.data_processing_agreement_container, 18);
    sViewsWithIds.put(R.id.data_process_agreement, 19);
    sViewsWithIds.put(R.id.done_button, 20);
    sViewsWithIds.put(R.id.terms_and_conditions, 21);
  }

  public FragmentUserDetailsBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 22 is the array size: the root in slot 0 plus the 21 ids in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
  }
  private FragmentUserDetailsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 0 means no observables are registered. Each cast reads the slot given
    // in sViewsWithIds; for example, businessId comes from bindings[8] because R.id.business_id
    // maps to 8. A view of a different type in that slot throws ClassCastException here.
    super(bindingComponent, root, 0
        , (com.zennovex.zennovex.views.SuperEditText) bindings[8]
        , (com.zennovex.zennovex.views.SuperEditText) bindings[7]
        , (com.zennovex.zennovex.views.SuperTextView) bindings[13]
        , (com.kyleduo.switchbutton.SwitchButton) bindings[19]
        , (android.widget.LinearLayout) bindings[18]
        , (com.kyleduo.switchbutton.SwitchButton) bindings[17]
        , (android.widget.LinearLayout) bindings[16]
        , (com.kyleduo.switchbutton.SwitchButton) bindings[15]
        , (android.widget.LinearLayout) bindings[14]
        , (com.zennovex.zennovex.views.SuperButton) bindings[20]
        , (com.zennovex.zennovex.views.SuperEditText) bindings[6]
        , (com.zennovex.zennovex.views.SuperEditText) bindings[2]
        , (com.zennovex.zennovex.views.SuperEditText) bindings[3]
        , (android.widget.LinearLayout) bindings[9]
        , (com.zennovex.zennovex.views.SuperTextView) bindings[10]
        , (com.zennovex.zennovex.views.SuperEditText) bindings[4]
        , (com.zennovex.zennovex.views.SuperSwitch) bindings[11]
        , (com.zennovex.zennovex.views.SuperSwitch) bindings[12]
        , (android.widget.ScrollView) bindings[0]
        , (com.zennovex.zennovex.views.SuperTextView) bindings[1]
        , (com.zennovex.zennovex.views.SuperTextView) bindings[21]
        , (com.zennovex.zennovex.views.SuperEditText) bindings[5]
        );
    // Clears the root ScrollView's plain tag; setRootTag then associates this binding with the
    // root view.
    this.scrollView.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is flag 1 in the mapping below. Any non-zero value makes hasPendingBindings return
      // true until executeBindings resets the flags to 0.
      mDirtyFlags = 0x2L;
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
    // Only variable id 3 (vm) is accepted; any other id returns false so the caller knows the
    // variable does not belong to this layout.
    boolean variableSet = true;
    // 3 is the id of the "vm" variable
    if (3 == variableId) {
      setVm((com.zennovex.zennovex.view_models.login.UserDetailsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable com.zennovex.zennovex.view_models.login.UserDetailsViewModel Vm) {
    // Only stores the view model. No dirty flag is set and no rebind is requested, because
    // executeBindings reads nothing from it.
    this.mVm = Vm;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With zero registered local fields, no field change ever reaches this method with a slot to
    // handle, so it always reports no change.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flags is the whole pass; after it, hasPendingBindings returns false.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): vm
      flag 1 (0x2L): null
    flag mapping end*/
}
