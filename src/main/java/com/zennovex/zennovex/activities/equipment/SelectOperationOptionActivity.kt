/*
 * Shows the operation options for one piece of equipment, optionally for a vehicle, and returns
 * the option the user picks as the activity result. On every resume, `fetchOperationOptions` loads
 * the options from `OperationService`. `createOptionsList` turns them into header and option rows,
 * and the adapter draws those rows. Tapping an option records it as selected and runs
 * `confirmSelection`. Only a confirmed choice finishes the activity with `RESULT_OK` and the
 * option under `EXTRA_OUT_SELECTED_OPTION`. When the list is empty, a button can open the purchase
 * screen, whose result is reported back through `onActivityResult`.
 */
package com.zennovex.zennovex.activities.equipment

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zennovex.zennovex.R
import com.zennovex.zennovex.Configuration
import com.zennovex.zennovex.activities.BaseActivity
import com.zennovex.zennovex.activities.product.PurchaseProductFragmentActivity
import com.zennovex.zennovex.adapters.generic_recycler_adapter.GenericRecyclerAdapter
import com.zennovex.zennovex.adapters.generic_recycler_adapter.adapter
import com.zennovex.zennovex.databinding.ActivitySelectOperationOptionBinding
import com.zennovex.zennovex.dialogs.DialogBuilder
import com.zennovex.zennovex.dialogs.asObservable
import com.zennovex.zennovex.extensions.SortOrder
import com.zennovex.zennovex.extensions.context.dpToPixels
import com.zennovex.zennovex.extensions.intent.getObjectExtra
import com.zennovex.zennovex.extensions.number.formatPrice
import com.zennovex.zennovex.extensions.rxjava.lifeCycleResumePause
import com.zennovex.zennovex.extensions.string.currencySymbol
import com.zennovex.zennovex.models.OperationOption
import com.zennovex.zennovex.models.Product
import com.zennovex.zennovex.models.Site
import com.zennovex.zennovex.models.Vehicle
import com.zennovex.zennovex.reflection.IntentExtra
import com.zennovex.zennovex.reflection.Persistent
import com.zennovex.zennovex.services.OperationService
import com.zennovex.zennovex.services.VehicleService
import com.zennovex.zennovex.utils.ActionBarManager
import com.zennovex.zennovex.utils.bindView
import com.zennovex.zennovex.utils.defaultErrorHandler
import com.zennovex.zennovex.utils.delay
import com.zennovex.zennovex.view_models.discount.LoyaltyWashHelper
import com.zennovex.zennovex.view_models.discount.ScreenContext
import rx.Observable
import javax.inject.Inject

open class SelectOperationOptionActivity : BaseActivity() {

    companion object {
        /**
         * Request code for the purchase screen opened from the empty state; `onActivityResult`
         * matches it to show the purchase message.
         */
        private const val REQUEST_CODE_PURCHASE_PLAN = 1
        /**
         * Keys of the intent extras read into the annotated fields below, plus the key of the
         * option returned on success.
         */
        const val EXTRA_IN_EQUIPMENT_ID = "equipmentId"
        const val EXTRA_IN_VEHICLE = "vehicle"
        const val EXTRA_IN_SELECTED_OPTION_ID = "selectedOptionId"
        const val EXTRA_IN_CLUB_BANNER_SITE = "clubBannerSite"
        const val EXTRA_OUT_SELECTED_OPTION = "selectedOption"
    }

    @Inject
    protected lateinit var operationService: OperationService
    @Inject
    protected lateinit var vehicleService: VehicleService
    @Inject
    protected lateinit var loyaltyWashHelper: LoyaltyWashHelper
    @Inject
    protected lateinit var config: Configuration

    /**
     * Optional in the annotation, but `fetchOperationOptions` runs `checkNotNull` on it, so
     * starting without an equipment id throws on the first resume.
     */
    @IntentExtra(EXTRA_IN_EQUIPMENT_ID, required = false)
    @Persistent
    private var equipmentId: Int? = null
    @IntentExtra(EXTRA_IN_VEHICLE, required = false)
    @Persistent
    @JvmField
    var vehicle: Vehicle? = null
    /**
     * Updated on each tap and matched against the rows after every fetch, so the list highlights
     * and scrolls to the selected option.
     */
    @IntentExtra(EXTRA_IN_SELECTED_OPTION_ID, required = false)
    @Persistent
    internal var selectedOptionId: Int? = null
    /**
     * Only its `availablePlanIds` are read, to decide whether the empty state offers buying a wash
     * package.
     */
    @IntentExtra(EXTRA_IN_CLUB_BANNER_SITE, required = false)
    @Persistent
    @JvmField
    var clubBannerSite: Site? = null

    /**
     * The last built row list, replaced on each successful fetch.
     */
    @Persistent
    private var items: List<ListItem> = ArrayList()

    private val list: RecyclerView by bindView(R.id.list)
    private val emptyText: View by bindView(R.id.empty_text)
    private val buyWashPackageButton: View by bindView(R.id.buy_wash_package_button)

    /**
     * Lazy, so the first access calls `setContentView`; `setupLoyaltyWash`, which `createView`
     * calls first, is that first access.
     */
    private val binding: ActivitySelectOperationOptionBinding by lazy {
        DataBindingUtil.setContentView<ActivitySelectOperationOptionBinding>(this, R.layout.activity_select_operation_option)
    }

    /**
     * Two row kinds, chosen by `ListItem.type`: headers carry only text, and option rows carry a
     * non-null option.
     */
    internal open val adapter: GenericRecyclerAdapter<ListItem, Unit> = adapter {
        // section header
        simpleItemType {
            layout(R.layout.list_item_operation_option_header)
            isForItem { it.type == ListItemType.Header }
            onBind {
                textView(R.id.text).text = (item as ListItem).header
            }
        }
        // operation option
        simpleItemType {
            layout(R.layout.list_item_detail_button)
            isForItem { it.type == ListItemType.OperationOption }
            onBind {
                val option = (item as ListItem).option!!
                val currency = getCurrencySymbol(option)
                textView(R.id.title).text = option.name
                textView(R.id.detail).text = option.description
                // A null price hides the overlay as `INVISIBLE`, which keeps its space. Otherwise
                // the format depends on tax: the plain format when tax is included, the plus-VAT
                // variant when it is not.
                val price = option.priceForShowing(config)
                val showPrice = option.product.isTaxIncludedInPrice(config)
                if (price != null) {
                    view(R.id.right_overlay).visibility = View.VISIBLE
                    textView(R.id.right_overlay_text).text = this@SelectOperationOptionActivity.getString(
                            if (showPrice) R.string.activity_select_operation_option_price_format else R.string.activity_select_operation_option_price_format_plus_vat,
                            price.formatPrice(), currency)
                } else {
                    view(R.id.right_overlay).visibility = View.INVISIBLE
                }
            }
            onClick {
                val option = (item as ListItem).option!!
                // Marks the row and redraws every row before asking for confirmation. A declined
                // dialog yields false, which the filter drops, so the activity stays open with the
                // option still selected. A confirmed choice finishes after a 200 ms delay.
                selectedOptionId = option.id
                itemView.isSelected = true
                adapter.setSelectedItem(item)
                adapter.notifyDataSetChanged()
                confirmSelection(option)
                        .filter { it }
                        .subscribe {
                            delay(200).subscribe {
                                finish(Activity.RESULT_OK) {
                                    putObjectExtra(EXTRA_OUT_SELECTED_OPTION, option)
                                }
                            }
                        }
            }
        }
    }

    private lateinit var layoutManager: LinearLayoutManager

    /**
     * Order matters: the loyalty binding inflates the layout before the list is wired to its
     * adapter.
     */
    override fun createView() {
        setupLoyaltyWash()
        setupList()
    }

    private fun setupLoyaltyWash() {
        binding.loyaltyVm = loyaltyWashHelper.loyaltyWashViewModel
    }

    override fun onActionBarConfigure(abManager: ActionBarManager) {
        super.onActionBarConfigure(abManager)
        abManager.title(R.string.activity_select_operation_option_title)
                .elevation(0)
    }

    /**
     * Fetching on every resume also refreshes the list after returning from the purchase screen.
     */
    override fun onResume() {
        super.onResume()
        fetchOperationOptions()
        loyaltyWashHelper.updateLoyaltyWash(this, ScreenContext.OperationOptionList)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only `RESULT_OK` for the purchase request is handled. A missing product or vehicle extra
        // shows as an empty string in the message.
        when (resultCode) {
            Activity.RESULT_OK -> when (requestCode) {
                REQUEST_CODE_PURCHASE_PLAN -> {
                    val selectedProduct = data?.getObjectExtra("selectedProduct", Product::class)
                    val vehicle = data?.getObjectExtra("vehicle", Vehicle::class)
                    val plan = selectedProduct?.name ?: ""
                    val vehicleLicense = vehicle?.license ?: ""
                    showMessage(R.string.activity_add_vehicle_plan_purchased_format, plan, vehicleLicense)
                }
            }
        }
    }

    private fun setupList() {
        layoutManager = LinearLayoutManager(this)
        list.layoutManager = layoutManager
        list.adapter = adapter
    }

    private fun fetchOperationOptions() {
        operationService.listOptions(checkNotNull(equipmentId), vehicle?.id)
                .take(1)
                .lifeCycleResumePause(this)
                .map { options ->
                    createOptionsList(options)
                }
                .subscribe({
                    items = it
                    adapter.setItems(items)
                    // Header rows have a null option and never match. The offset places the row
                    // near mid-screen. For example, a 1920 px window, 24 dp = 72 px at 3x density,
                    // and a 168 px action bar give 960 - 72 - 168 = 720 px from the top.
                    val selectedOptionIndex = items.indexOfFirst { it.option != null && it.option.id == selectedOptionId }
                    if (selectedOptionIndex != -1) {
                        adapter.setSelectedIndex(selectedOptionIndex)
                        val offset = (windowHeight() / 2) - dpToPixels(24f) - actionBarHeight()
                        layoutManager.scrollToPositionWithOffset(selectedOptionIndex, offset)
                    }
                    // Runs after the items are set, so the empty-state views reflect the current
                    // list.
                    updateEmptyState(items.isEmpty())
                }, {
                    defaultErrorHandler(this, it)
                })
    }

    /**
     * Prepaid options (those with a permission) come first, in the order given. Headers appear
     * only when both groups exist. For example, 2 prepaid and 3 normal options give header, 2
     * rows, header, 3 rows = 7 items, while 3 normal options alone give 3 rows and no header.
     */
    internal fun createOptionsList(options: List<OperationOption>): List<ListItem> {
        val result = ArrayList<ListItem>()
        val prepaid = options.filter { it.permission != null }
        val normalPriced = options.filter { it.permission == null }

        if (prepaid.isNotEmpty()) {
            if (normalPriced.isNotEmpty()) {
                result.add(ListItem(ListItemType.Header, null, getString(R.string.activity_select_operation_option_free_header)))
            }
            result.addAll(prepaid.map { ListItem(ListItemType.OperationOption, it) })
        }
        if (normalPriced.isNotEmpty()) {
            if (prepaid.isNotEmpty()) {
                result.add(ListItem(ListItemType.Header, null, getString(R.string.activity_select_operation_option_normal_priced_header)))
            }
            // Only normal-priced options are sorted. With Kotlin's null ordering, a null price
            // sorts first when ascending and last when descending; a null setting keeps the given
            // order.
            val sorted = when (config.sortOperationOptionsByPrice) {
                SortOrder.None, null -> normalPriced.toList()
                SortOrder.Ascending -> normalPriced.sortedBy { it.priceForShowing(config) }
                SortOrder.Descending -> normalPriced.sortedByDescending { it.priceForShowing(config) }
            }
            result.addAll(sorted.map { ListItem(ListItemType.OperationOption, it) })
        }
        return result
    }

    private fun updateEmptyState(noItems: Boolean) {
        // Shown only when the list is empty, the site has at least one plan id and the user is an
        // admin; a null site or null plan list hides both views.
        val buyWashVisibility = noItems && clubBannerSite?.availablePlanIds?.isNotEmpty() == true && userService.isAdmin
        emptyText.visibility = if (buyWashVisibility) View.VISIBLE else View.GONE
        buyWashPackageButton.visibility = if (buyWashVisibility) View.VISIBLE else View.GONE
        // The listener is attached on every call, whatever the visibility.
        buyWashPackageButton.setOnClickListener {
            startActivity(PurchaseProductFragmentActivity::class) {
                requestCode = REQUEST_CODE_PURCHASE_PLAN
            }
        }
    }

    // returns true if selection is confirmed and the activity should be finished, false otherwise
    protected fun confirmSelection(option: OperationOption): Observable<Boolean> {
        // The local copy of the mutable property allows the smart cast on `subscription`.
        val vehicle = vehicle
        // Asks only when the vehicle has a subscription and the option is not prepaid; every other
        // case confirms at once with true.
        return if (vehicle?.subscription != null && option.permission == null) {
            val currency = getCurrencySymbol(option)
            val price = option.priceForShowing(config)
            DialogBuilder(this)
                    .content(HtmlCompat.fromHtml(getString(R.string.activity_select_operation_option_confirm_dialog_content, price?.formatPrice(), currency), HtmlCompat.FROM_HTML_MODE_LEGACY))
                    .positiveText(R.string.activity_select_operation_option_confirm_dialog_ok)
                    .negativeText(R.string.common_cancel)
                    .asObservable()
                    .map {
                        // The positive button maps to true, and any other action maps to false.
                        it.isPositiveAction
                    }
        } else {
            Observable.just(true)
        }
    }

    /**
     * The currency is taken from the option's product, so each row shows its own symbol.
     */
    protected fun getCurrencySymbol(option: OperationOption) = option.product.currency.currencySymbol()

}
