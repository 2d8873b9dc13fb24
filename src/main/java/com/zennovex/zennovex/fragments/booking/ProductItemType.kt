package com.zennovex.zennovex.fragments.booking

import android.view.View
import com.zennovex.zennovex.R
import com.zennovex.zennovex.adapters.generic_recycler_adapter.SimpleItemTypeBuilder
import com.zennovex.zennovex.extensions.string.currencySymbol
import com.zennovex.zennovex.models.BookableProduct
import java.text.NumberFormat

/**
 * A bookable product row: name, description and price, checked when it is the chosen one. A tap
 * chooses it by its id and tells the fragment an item was clicked.
 */
internal fun productItemType(fragment: SelectBookingProductFragment, numberFormat: NumberFormat): SimpleItemTypeBuilder<Any, Any?>.() -> Unit = {
    layout(R.layout.list_item_product)
    matches { it is BookableProduct }
    onBind {
        val bookableProduct = item as BookableProduct
        val product = bookableProduct.product
        textView(R.id.title).text = product.name
        textView(R.id.detail).text = product.description
        textView(R.id.right_overlay_text).text = fragment.getString(R.string.common_price_format,
                numberFormat.format(product.priceForShowing(fragment.config)), product.currency.currencySymbol())
        textView(R.id.right_overlay_full_price_text).visibility = View.GONE
        imageView(R.id.selected_checkmark).visibility = if (bookableProduct.id == fragment.selectedId) View.VISIBLE else View.GONE
    }
    onClick {
        fragment.setSelectedItemId((item as BookableProduct).id)
        fragment.itemClicked()
    }
}
