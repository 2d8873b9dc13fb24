/*
 * Maps layout resource ids and view tags to data-binding classes for sixteen layouts.
 * getDataBinder first turns a resource id into a local code from 1 to 16 through
 * INTERNAL_LAYOUT_ID_LOOKUP, then checks the root view's tag against the single string expected
 * for that layout before it constructs the binding. getLayoutId runs the other way, from tag
 * string to resource id, through InnerLayoutIdLookup. convertBrIdToString names bindable-variable
 * ids, and collectDependencies returns the library mappers listed alongside this one. The tables
 * must stay in step: a layout added to one but not the others either cannot be bound or cannot be
 * resolved from its tag.
 */
package com.zennovex.zennovex;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennovex.zennovex.databinding.ActivityOffersBindingImpl;
import com.zennovex.zennovex.databinding.ActivityOperationBindingImpl;
import com.zennovex.zennovex.databinding.ActivitySelectOperationOptionBindingImpl;
import com.zennovex.zennovex.databinding.ActivitySettingsBindingImpl;
import com.zennovex.zennovex.databinding.ActivitySiteListBindingImpl;
import com.zennovex.zennovex.databinding.FragmentEquipmentListBindingImpl;
import com.zennovex.zennovex.databinding.FragmentManageVehicleBindingImpl;
import com.zennovex.zennovex.databinding.FragmentPurchaseProductBindingImpl;
import com.zennovex.zennovex.databinding.FragmentSwedbankSelectPaymentInstrumentBindingImpl;
import com.zennovex.zennovex.databinding.FragmentSwedbankVerificationBindingImpl;
import com.zennovex.zennovex.databinding.FragmentUserDetailsBindingImpl;
import com.zennovex.zennovex.databinding.FragmentVehicleListEnhancedBindingImpl;
import com.zennovex.zennovex.databinding.ItemSettingsBindingImpl;
import com.zennovex.zennovex.databinding.ListEnhancedFooterAddItemBindingImpl;
import com.zennovex.zennovex.databinding.ListItemSelectableVehicleDbBindingImpl;
import com.zennovex.zennovex.databinding.ViewLoyaltyWashStatusBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean an unknown layout.
   */
  private static final int LAYOUT_ACTIVITYOFFERS = 1;

  private static final int LAYOUT_ACTIVITYOPERATION = 2;

  private static final int LAYOUT_ACTIVITYSELECTOPERATIONOPTION = 3;

  private static final int LAYOUT_ACTIVITYSETTINGS = 4;

  private static final int LAYOUT_ACTIVITYSITELIST = 5;

  private static final int LAYOUT_FRAGMENTEQUIPMENTLIST = 6;

  private static final int LAYOUT_FRAGMENTMANAGEVEHICLE = 7;

  private static final int LAYOUT_FRAGMENTPURCHASEPRODUCT = 8;

  private static final int LAYOUT_FRAGMENTSWEDBANKSELECTPAYMENTINSTRUMENT = 9;

  private static final int LAYOUT_FRAGMENTSWEDBANKVERIFICATION = 10;

  private static final int LAYOUT_FRAGMENTUSERDETAILS = 11;

  private static final int LAYOUT_FRAGMENTVEHICLELISTENHANCED = 12;

  private static final int LAYOUT_ITEMSETTINGS = 13;

  private static final int LAYOUT_LISTENHANCEDFOOTERADDITEM = 14;

  private static final int LAYOUT_LISTITEMSELECTABLEVEHICLEDB = 15;

  private static final int LAYOUT_VIEWLOYALTYWASHSTATUS = 16;

  /**
   * Sized for the sixteen entries put in the static block below; it is keyed by R.layout id and
   * holds the local code as the value.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(16);

  static {
    // Filled once when the class loads; if a resource id were put twice, only the later code would
    // be kept.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zennovex.zennovex.R.layout.activity_offers, LAYOUT_ACTIVITYOFFERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zennovex.zennovex.R.layout.activity_operation, LAYOUT_ACTIVITYOPERATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zennovex.zennovex.R.layout.activity_select_operation_option, LAYOUT_ACTIVITYSELECTOPERATIONOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zennovex.zennovex.R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zennovex.zennovex.R.layout.activity_site_list, LAYOUT_ACTIVITYSITELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zennovex.zennovex.R.layout.fragment_equipment_list, LAYOUT_FRAGMENTEQUIPMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zennovex.zennovex.R.layout.fragment_manage_vehicle, LAYOUT_FRAGMENTMANAGEVEHICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zennovex.zennovex.R.layout.fragment_purchase_product, LAYOUT_FRAGMENTPURCHASEPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zennovex.zennovex.R.layout.fragment_swedbank_select_payment_instrument, LAYOUT_FRAGMENTSWEDBANKSELECTPAYMENTINSTRUMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zennovex.zennovex.R.layout.fragment_swedbank_verification, LAYOUT_FRAGMENTSWEDBANKVERIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zennovex.zennovex.R.layout.fragment_user_details, LAYOUT_FRAGMENTUSERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zennovex.zennovex.R.layout.fragment_vehicle_list_enhanced, LAYOUT_FRAGMENTVEHICLELISTENHANCED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zennovex.zennovex.R.layout.item_settings, LAYOUT_ITEMSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zennovex.zennovex.R.layout.list_enhanced_footer_add_item, LAYOUT_LISTENHANCEDFOOTERADDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zennovex.zennovex.R.layout.list_item_selectable_vehicle_db, LAYOUT_LISTITEMSELECTABLEVEHICLEDB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zennovex.zennovex.R.layout.view_loyalty_wash_status, LAYOUT_VIEWLOYALTYWASHSTATUS);
  }

  /**
   * Returns a new binding on every call; nothing is cached, so binding the same view twice builds
   * two objects.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.activity_offers gives 1 and leads to the first case, while any id not in
    // the table gives 0, skips the switch and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the root view's tag is read, and it must already hold the layout's tag string, so an
      // untagged root is an error rather than a miss.
      final Object tag = view.getTag();
      if(tag == null) {
        // Thrown before the switch, so an untagged view fails the same way for all sixteen
        // layouts.
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag, the layout name written as layout/<name>_0. For
      // example, layout/activity_offers_0 builds ActivityOffersBindingImpl, while
      // layout/activity_offers_1 throws IllegalArgumentException instead of returning null.
      switch(localizedLayoutId) {
        // Calling equals on the literal means a tag that is not a String just fails the match and
        // reaches the throw.
        case  LAYOUT_ACTIVITYOFFERS: {
          if("layout/activity_offers_0".equals(tag)) {
            return new ActivityOffersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_offers is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOPERATION: {
          if("layout/activity_operation_0".equals(tag)) {
            return new ActivityOperationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_operation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTOPERATIONOPTION: {
          if("layout/activity_select_operation_option_0".equals(tag)) {
            return new ActivitySelectOperationOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_operation_option is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGS: {
          if("layout/activity_settings_0".equals(tag)) {
            return new ActivitySettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSITELIST: {
          if("layout/activity_site_list_0".equals(tag)) {
            return new ActivitySiteListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_site_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEQUIPMENTLIST: {
          if("layout/fragment_equipment_list_0".equals(tag)) {
            return new FragmentEquipmentListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_equipment_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMANAGEVEHICLE: {
          if("layout/fragment_manage_vehicle_0".equals(tag)) {
            return new FragmentManageVehicleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_manage_vehicle is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPURCHASEPRODUCT: {
          if("layout/fragment_purchase_product_0".equals(tag)) {
            return new FragmentPurchaseProductBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_purchase_product is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSWEDBANKSELECTPAYMENTINSTRUMENT: {
          if("layout/fragment_swedbank_select_payment_instrument_0".equals(tag)) {
            return new FragmentSwedbankSelectPaymentInstrumentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_swedbank_select_payment_instrument is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSWEDBANKVERIFICATION: {
          if("layout/fragment_swedbank_verification_0".equals(tag)) {
            return new FragmentSwedbankVerificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_swedbank_verification is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERDETAILS: {
          if("layout/fragment_user_details_0".equals(tag)) {
            return new FragmentUserDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVEHICLELISTENHANCED: {
          if("layout/fragment_vehicle_list_enhanced_0".equals(tag)) {
            return new FragmentVehicleListEnhancedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vehicle_list_enhanced is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETTINGS: {
          if("layout/item_settings_0".equals(tag)) {
            return new ItemSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTENHANCEDFOOTERADDITEM: {
          if("layout/list_enhanced_footer_add_item_0".equals(tag)) {
            return new ListEnhancedFooterAddItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_enhanced_footer_add_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMSELECTABLEVEHICLEDB: {
          if("layout/list_item_selectable_vehicle_db_0".equals(tag)) {
            return new ListItemSelectableVehicleDbBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_selectable_vehicle_db is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWLOYALTYWASHSTATUS: {
          if("layout/view_loyalty_wash_status_0".equals(tag)) {
            return new ViewLoyaltyWashStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_loyalty_wash_status is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids outside the table; every known layout either returns a binding
    // or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before any lookup, so views[0] below is always in range.
    if(views == null || views.length == 0) {
      return null;
    }
    // For a known layout this only checks that the first view has a tag. No case builds a binding
    // from several views, so every path here returns null or throws.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the later views in the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value returned for an unknown tag, so callers cannot tell the
    // two apart.
    if (tag == null) {
      return 0;
    }
    // Example: layout/item_settings_0 returns R.layout.item_settings, while layout/item_settings_1
    // is absent from the map and yields 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only after the null check, so a missing key cannot cause a
    // NullPointerException here.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 3 have names; SparseArray.get returns null for any other id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three mappers added below, and each call creates new instances
    // of them.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested holder class, so by Java class-loading rules the name table is built only when
   * convertBrIdToString first uses it.
   */
  private static class InnerBrLookup {
    /**
     * Keys are bindable-variable ids and values are their names; id 0 holds the _all entry.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "clickListener");
      sKeys.put(2, "loyaltyVm");
      sKeys.put(3, "vm");
    }
  }

  /**
   * Uses the same lazy holder approach for the tag table that getLayoutId reads. Its keys must
   * equal the tag literals checked in getDataBinder, or a round trip from tag to layout to binding
   * fails.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Capacity 16 with HashMap's default 0.75 load factor means the map resizes once while the
     * sixteen entries go in.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(16);

    static {
      // Each value is the same R.layout id used as a key in INTERNAL_LAYOUT_ID_LOOKUP, so
      // getLayoutId followed by getDataBinder with the matching tag reaches the right case.
      sKeys.put("layout/activity_offers_0", com.zennovex.zennovex.R.layout.activity_offers);
      sKeys.put("layout/activity_operation_0", com.zennovex.zennovex.R.layout.activity_operation);
      sKeys.put("layout/activity_select_operation_option_0", com.zennovex.zennovex.R.layout.activity_select_operation_option);
      sKeys.put("layout/activity_settings_0", com.zennovex.zennovex.R.layout.activity_settings);
      sKeys.put("layout/activity_site_list_0", com.zennovex.zennovex.R.layout.activity_site_list);
      sKeys.put("layout/fragment_equipment_list_0", com.zennovex.zennovex.R.layout.fragment_equipment_list);
      sKeys.put("layout/fragment_manage_vehicle_0", com.zennovex.zennovex.R.layout.fragment_manage_vehicle);
      sKeys.put("layout/fragment_purchase_product_0", com.zennovex.zennovex.R.layout.fragment_purchase_product);
      sKeys.put("layout/fragment_swedbank_select_payment_instrument_0", com.zennovex.zennovex.R.layout.fragment_swedbank_select_payment_instrument);
      sKeys.put("layout/fragment_swedbank_verification_0", com.zennovex.zennovex.R.layout.fragment_swedbank_verification);
      sKeys.put("layout/fragment_user_details_0", com.zennovex.zennovex.R.layout.fragment_user_details);
      sKeys.put("layout/fragment_vehicle_list_enhanced_0", com.zennovex.zennovex.R.layout.fragment_vehicle_list_enhanced);
      sKeys.put("layout/item_settings_0", com.zennovex.zennovex.R.layout.item_settings);
      sKeys.put("layout/list_enhanced_footer_add_item_0", com.zennovex.zennovex.R.layout.list_enhanced_footer_add_item);
      sKeys.put("layout/list_item_selectable_vehicle_db_0", com.zennovex.zennovex.R.layout.list_item_selectable_vehicle_db);
      sKeys.put("layout/view_loyalty_wash_status_0", com.zennovex.zennovex.R.layout.view_loyalty_wash_status);
    }
  }
}
