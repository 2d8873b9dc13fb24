/*
 * Pushes view-model data into the enhanced vehicle-list views: the empty text from vm.emptyText,
 * and the RecyclerView adapter from vm.items and vm.binding. Setting vm, or a change in either
 * observable, sets a bit in mDirtyFlags and requests a rebind. executeBindings takes a snapshot of
 * the flags and clears them, re-reads only the affected values, refreshes the observer
 * registrations and updates only the views whose inputs changed. Bits 2 (vm) and 3 (full
 * invalidate) reach both views, bit 0 reaches only the list, and bit 1 reaches only the text.
 */
package com.zennovex.zennovex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

@SuppressWarnings("unchecked")
public class FragmentVehicleListEnhancedBindingImpl extends FragmentVehicleListEnhancedBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public FragmentVehicleListEnhancedBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Three slots: the root layout in slot 0, emptyText in slot 1 and list in slot 2. With no id
    // table, mapBindings fills them without an id lookup.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private FragmentVehicleListEnhancedBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Two local fields are registered: slot 0 for vm.items and slot 1 for vm.emptyText, matching
    // the cases in onFieldChange.
    super(bindingComponent, root, 2
        , (com.zennovex.zennovex.views.SuperTextView) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (android.widget.LinearLayout) bindings[0]
        );
    // Clears the plain tags on all three bound views once mapping has located them.
    this.emptyText.setTag(null);
    this.list.setTag(null);
    this.rootLayout.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x8 is flag 3. It lies inside both masks, 0xd and 0xe, so the first pass updates the text
      // and the list together.
      mDirtyFlags = 0x8L;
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
    // 3 is the id of the "vm" variable
    if (3 == variableId) {
      setVm((com.zennovex.zennovex.fragments.user.VehicleListEnhancedViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(@Nullable com.zennovex.zennovex.fragments.user.VehicleListEnhancedViewModel Vm) {
    this.mVm = Vm;
    synchronized(this) {
      // 0x4 marks vm itself as changed. notifyPropertyChanged(3) informs listeners of this binding
      // that vm changed, and requestRebind schedules executeBindings.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration in executeBindings; any other slot is
    // ignored.
    switch (localFieldId) {
      case 0 :
        return onChangeVmItems((androidx.databinding.ObservableList<java.lang.Object>) object, fieldId);
      case 1 :
        return onChangeVmEmptyText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  /**
   * Reacts only to fieldId 0, meaning any change. Returning true asks the library to schedule a
   * rebind.
   */
  private boolean onChangeVmItems(androidx.databinding.ObservableList<java.lang.Object> VmItems, int fieldId) {
    // 0 means any property changed
    if (fieldId == 0) {
      synchronized(this) {
        // Sets only bit 0; since 0x1 lies in mask 0xd but not in 0xe, only the list adapter is
        // rebound.
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVmEmptyText(androidx.databinding.ObservableField<java.lang.String> VmEmptyText, int fieldId) {
    // 0 means any property changed
    if (fieldId == 0) {
      synchronized(this) {
        // Sets only bit 1; since 0x2 lies in mask 0xe but not in 0xd, only the empty text is
        // refreshed.
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Snapshots and clears the flags under the lock, so a change that arrives during this pass
    // sets fresh bits for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.zennovex.zennovex.fragments.user.VehicleListEnhancedViewModel vm = mVm;
    androidx.databinding.ObservableList<java.lang.Object> vmItems = null;
    java.lang.String vmEmptyTextGet = null;
    me.tatarka.bindingcollectionadapter2.OnItemBind<java.lang.Object> vmBinding = null;
    androidx.databinding.ObservableField<java.lang.String> vmEmptyText = null;

    // 0xf covers all four flags.
    if ((dirtyFlags & 0xfL) != 0) {

        // 0xd is 0x1 | 0x4 | 0x8 (items, vm, full invalidate). For example, a change to emptyText
        // alone leaves 0x2, and 0x2 & 0xd is 0, so items and binding are not re-read.
        if ((dirtyFlags & 0xdL) != 0) {

                if (vm != null) {
                  // read vm.items
                  vmItems = vm.getItems();
                  // read vm.binding
                  vmBinding = vm.getBinding();
                }
                // Moves the slot-0 listener to the current list, or removes it when vmItems is
                // null because vm is null. Later list changes then arrive through onChangeVmItems.
                updateRegistration(0, vmItems);
        }
        // 0xe is 0x2 | 0x4 | 0x8 (emptyText, vm, full invalidate).
        if ((dirtyFlags & 0xeL) != 0) {

                if (vm != null) {
                    // read vm.emptyText
                    vmEmptyText = vm.getEmptyText();
                }
                // Moves the slot-1 listener to the current ObservableField, so later set calls on
                // it arrive through onChangeVmEmptyText.
                updateRegistration(1, vmEmptyText);


                // The text stays null when either vm or its emptyText field is null.
                if (vmEmptyText != null) {
                    // read vm.emptyText.get()
                    vmEmptyTextGet = vmEmptyText.get();
                }
        }
    }
    if ((dirtyFlags & 0xeL) != 0) {

        // The text is applied even when it resolved to null.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emptyText, vmEmptyTextGet);
    }
    if ((dirtyFlags & 0xdL) != 0) {

        // toItemBinding wraps the OnItemBind from the view model. The trailing nulls leave the
        // optional adapter arguments unset. vmBinding and vmItems are both null when vm is null.
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.list, me.tatarka.bindingcollectionadapter2.BindingCollectionAdapters.toItemBinding(vmBinding), vmItems, null, null, null, null);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): vm.items
      flag 1 (0x2L): vm.emptyText
      flag 2 (0x4L): vm
      flag 3 (0x8L): null
    flag mapping end*/
}
