/*
 * Holds observable flags and fields that the layout's bindings read; setting any of them updates
 * the bound views.
 */
package com.zennovex.zennovex.fragments.product

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import com.zennovex.zennovex.models.Product
import com.zennovex.zennovex.models.Site
import com.zennovex.zennovex.models.Vehicle
import com.zennovex.zennovex.utils.TextFormatter

import javax.inject.Inject

/**
 * What fragment_purchase_product shows: which pickers are visible, the current selection and the
 * texts. PurchaseProductFragment fills it from the flow's ProductSelectorViewModel.
 */
class PurchaseProductViewModel @Inject constructor(textFormatter: TextFormatter) {
    /**
     * The visibility flags start false, so every picker, banner, icon and coupon stays hidden
     * until the fragment turns it on.
     */
    val showSelectVehicle = ObservableBoolean(false)
    val showSelectSite = ObservableBoolean(false)
    val showSelectProduct = ObservableBoolean(false)
    val showAutoRenewSubscription = ObservableBoolean(false)
    val showClubBanner = ObservableBoolean(false)
    val showClubIcon = ObservableBoolean(false)
    val showCoupon = ObservableBoolean(false)
    /**
     * Auto-renew starts checked, unlike the flags above.
     */
    val autoRenewSubscription = ObservableBoolean(true)

    val selectedSite = ObservableField<Site?>()
    val selectedVehicle = ObservableField<Vehicle?>()
    val selectedProduct = ObservableField<Product?>()
    val coupon = ObservableField<String?>()
    /**
     * These start empty rather than null, so bound text views show nothing before a selection.
     */
    val subtitle = ObservableField<String>("")
    val selectedProductName = ObservableField<String>("")
}
