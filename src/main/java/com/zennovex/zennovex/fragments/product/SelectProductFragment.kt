/*
 * Lets the user pick one product from plan, pay-as-you-go or combined lists, then stores the
 * choice in the shared view model and reports it to a listener. createView seeds the local
 * selection from the view model's saved product, wires the confirm and option-toggle clicks, and
 * takes the first emission of availableOptions once to choose the starting option. In onResume,
 * each emission of viewModel.products fills three BehaviorSubjects. currentOption then switches
 * the RecyclerView to the matching subject, while availableOptions decides whether the toggle is
 * shown. A click in the adapter updates selectedProduct, which drives the checkmarks, the confirm
 * button's enabled state and the upgrade disclaimer.
 */
package com.zennovex.zennovex.fragments.product

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Fade
import androidx.transition.TransitionManager
import com.zennovex.zennovex.Configuration
import com.zennovex.zennovex.R
import com.zennovex.zennovex.adapters.generic_recycler_adapter.GenericRecyclerAdapter
import com.zennovex.zennovex.adapters.generic_recycler_adapter.adapter
import com.zennovex.zennovex.databinding.FragmentSelectProductBinding
import com.zennovex.zennovex.extensions.bundle.putNullableObject
import com.zennovex.zennovex.extensions.number.formatPrice
import com.zennovex.zennovex.extensions.rxjava.lifeCycleCreateDestroy
import com.zennovex.zennovex.extensions.rxjava.lifeCycleResumePause
import com.zennovex.zennovex.extensions.rxjava.whileSubscribedSetTrue
import com.zennovex.zennovex.extensions.string.currencySymbol
import com.zennovex.zennovex.extensions.textView.setVisibleText
import com.zennovex.zennovex.fragments.UiFlowFragment
import com.zennovex.zennovex.models.OperationPermission
import com.zennovex.zennovex.models.Product
import com.zennovex.zennovex.reflection.IntentExtra
import com.zennovex.zennovex.reflection.Persistent
import com.zennovex.zennovex.services.ProductService
import com.zennovex.zennovex.utils.ObsField
import com.zennovex.zennovex.utils.defaultErrorHandler
import com.zennovex.zennovex.view_models.product.ProductData
import com.zennovex.zennovex.view_models.product.ProductSelectorViewModel
import com.zennovex.zennovex.views.SuperTextView
import javax.inject.Inject
import rx.Observable
import rx.subjects.BehaviorSubject

class SelectProductFragment : UiFlowFragment() {

    companion object {
        const val TAG = "SelectProduct"
        private const val EXTRA_IN_INPUT = "selectProductInput"

        fun newInstance(input: SelectProductInput): SelectProductFragment {
            val frag = SelectProductFragment()
            val bundle = Bundle()
            // Stored as JSON. (A putObject call here would resolve to the platform Bundle's own
            // putObject, which rejects this type.)
            bundle.putNullableObject(EXTRA_IN_INPUT, input)
            frag.arguments = bundle
            return frag
        }
    }

    private lateinit var binding: FragmentSelectProductBinding

    /**
     * Both !! assertions throw if the provider or its productViewModel is absent, so this getter
     * must only be read once those exist.
     */
    override val viewModel: ProductSelectorViewModel
        get() = viewModelProvider!!.uiFlowViewModels.productViewModel!!

    // region Parameters
    @Inject
    protected lateinit var config: Configuration
    @Inject
    protected lateinit var productService: ProductService
    /**
     * Filled from the arguments written by newInstance; currentSubscription dereferences it with
     * !!.
     */
    @IntentExtra(value = EXTRA_IN_INPUT, required = true) private var input: SelectProductInput? = null

    var listener: SelectProductListener? = null

    interface SelectProductListener {
        fun onProductSelected(product: Product)
    }

    // endregion

    // region Persistent fields, observables and their backing fields
    @Persistent val selectedProduct = ObsField<Product?>(null)
    /**
     * A product counts as valid only with an id above zero, so a product with id 0 leaves the
     * confirm button disabled.
     */
    private val isSelectionValidObs: Observable<Boolean> = selectedProduct.obs.map { it != null && it.id > 0 }

    /**
     * Keeps the last option so the toggle click can read .value synchronously.
     */
    @Persistent private val currentOptionSubject = BehaviorSubject.create<ProductOption>()
    /**
     * Emitting the same option twice does not replay the fade transition or rebuild the list.
     */
    private val currentOption: Observable<ProductOption> = currentOptionSubject.distinctUntilChanged()

    /**
     * These three subjects are filled from viewModel.products in onResume and chosen between by
     * switchMap.
     */
    private val planProducts = BehaviorSubject.create<List<ProductData>>()
    private val paygProducts = BehaviorSubject.create<List<ProductData>>()
    private val allProducts = BehaviorSubject.create<List<ProductData>>()
    // endregion

    // region Lifecycle
    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = FragmentSelectProductBinding.inflate(inflater, container, false)

        // Captured before any user change; the initial option is also derived from this value.
        val originalProduct = viewModel.selectedProduct.value
        selectedProduct.value = originalProduct

        setupList()

        // The button is enabled only while isSelectionValidObs is true, so a non-null selection is
        // expected when it is clicked.
        confirmButton.setOnClickListener {
            finishWithSelection(selectedProduct.value!!)
        }
        // PayAsYouGoProducts toggles to Plans; any other value, including All or no value yet,
        // toggles to PayAsYouGoProducts.
        optionLayout.setOnClickListener {
            val option = if(currentOptionSubject.value == ProductOption.PayAsYouGoProducts)
                ProductOption.Plans
            else
                ProductOption.PayAsYouGoProducts
            currentOptionSubject.onNext(option)
        }

        // Start with the option of the previously selected product, or the first available one
        availableOptions
            .take(1)
            .lifeCycleCreateDestroy(this)
            .map { options -> productOption(originalProduct)?.takeIf { options!!.contains(it) } ?: options!!.firstOrNull() ?: ProductOption.Plans }
            .subscribe { currentOptionSubject.onNext(it) }

        // With no item animator, the full rebinds triggered by clicks and list swaps redraw items
        // without change animations.
        list.itemAnimator = null

        return binding.root
    }

    private fun setupList() {
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
    }

    override fun onResume() {
        super.onResume()

        // These subscriptions go through lifeCycleResumePause and are set up again on every
        // resume.
        isSelectionValidObs
            .lifeCycleResumePause(this)
            .subscribe { confirmButton.isEnabled = it!! }

        // Each emission splits the product data into the plan, pay-as-you-go and full lists.
        // Errors go to defaultErrorHandler rather than reaching the subjects.
        viewModel.products
            .lifeCycleResumePause(this)
            .whileSubscribedSetTrue(loadingSubject)
            .subscribe(
                {
                    planProducts.onNext(it?.plans)
                    paygProducts.onNext(it?.payAsYouGo)
                    allProducts.onNext(it?.all)
                },
                { error -> defaultErrorHandler(baseActivity, error) }
            )

        // Setup option selector
        availableOptions
            .lifeCycleResumePause(this)
            .map { options -> options.size == 2 && options.contains(ProductOption.Plans) && options.contains(ProductOption.PayAsYouGoProducts) }
            .subscribe { optionLayout.visibility = if(it!!) View.VISIBLE else View.GONE }

        // Show product list
        currentOption
            .lifeCycleResumePause(this)
            .doOnNext { TransitionManager.beginDelayedTransition(binding.root, Fade()) }
            .switchMap { option ->
                when(option) {
                    // switchMap drops the previous subject, so later updates to a hidden list do
                    // not reach the adapter. Plans, and any other value, fall through to
                    // planProducts.
                    ProductOption.PayAsYouGoProducts -> paygProducts
                    ProductOption.All -> allProducts
                    else -> planProducts
                }
            }
            .subscribe(this::updateProductList)

        // Update UI on option change
        currentOption
            .lifeCycleResumePause(this)
            .map { it == ProductOption.PayAsYouGoProducts }
            .subscribe {
                // In pay-as-you-go mode the monthly label is disabled, the pay-as-you-go label is
                // enabled and the switch is checked; Plans gives the opposite.
                optionMonthly.isEnabled = !it
                optionPayg.isEnabled = it
                optionSwitch.isChecked = it
            }

        // Update option info text on option change
        currentOption
            .lifeCycleResumePause(this)
            .map { option ->
                when(option!!) {
                    // All has no info text; 0 is mapped to an empty string below and passed to
                    // setVisibleText.
                    ProductOption.Plans -> R.string.activity_select_product_option_monthly_info
                    ProductOption.PayAsYouGoProducts -> R.string.activity_select_product_option_payg_info
                    ProductOption.All -> 0
                }
            }
            .map { resId -> if(resId != 0) getString(resId) else "" }
            .subscribe(optionInfo::setVisibleText)

        // Show the upgrade disclaimer when a plan pricier than the current subscription is selected
        selectedProduct.obs
            .lifeCycleResumePause(this)
            .filter { config.showUpgradeDisclaimer }
            .filter { it != null }
            .map {
                // The disclaimer stays hidden without a current subscription or for non-plan
                // products. For example, a plan with a display price of 20 against a subscription
                // at 15 compares greater than zero and shows it.
                val subscription = currentSubscription ?: return@map false
                if(!it!!.isPlan) return@map false
                val priceForShowing = it.priceForShowing(config)
                val subscriptionPriceForShowing = subscription.product?.priceForShowing(config)
                priceForShowing.compareTo(subscriptionPriceForShowing) > 0
            }
            .subscribe { upgradeDisclaimer.visibility = if(it!!) View.VISIBLE else View.GONE }

        // Check if we have a coupon
        hasCoupon
            .lifeCycleResumePause(this)
            .subscribe { hasCoupon ->
                if(hasCoupon!!) {
                    // The coupon variants of the subtitle and info text replace the plain ones
                    // whenever hasCoupon emits true.
                    subtitle.setVisibleText(R.string.activity_select_product_subtitle_with_coupon)
                    infoText.setVisibleText(R.string.activity_select_product_info_with_coupon)
                }
                else {
                    subtitle.setVisibleText(R.string.activity_select_product_subtitle)
                    infoText.setVisibleText(R.string.activity_select_product_info)
                }

            }
    }
    // endregion

    // region Private API
    enum class ProductOption {
        /**
         * All is offered only when a coupon is present; Plans and PayAsYouGoProducts come from
         * non-empty lists.
         */
        All, Plans, PayAsYouGoProducts
    }

    /**
     * Items are bound by the GenericRecyclerAdapter DSL, which has one item type using
     * list_item_product.
     */
    private val adapter = adapter<ProductData, Any?> {
        simpleItemType {
            layout(R.layout.list_item_product)
            onBind {
                val productData = item as ProductData
                val product = productData.primaryProduct()
                val currency = product.currency.currencySymbol()
                val taxIncluded = product.isTaxIncludedInPrice(config)

                // Set selected checkmark visibility
                val selectedCheckmark = imageView(R.id.selected_checkmark)
                // The checkmark compares the row's primary product id with the current selection;
                // other rows get INVISIBLE, so row layout does not shift.
                val showSelectedCheckmark = selectedProductId != null && selectedProductId == product.id
                selectedCheckmark.visibility = if(showSelectedCheckmark) View.VISIBLE else View.INVISIBLE

                textView(R.id.title).text = product.name
                textView(R.id.detail).text = product.description
                val priceText: String
                // Pay-as-you-go rows use priceForShowing and plans use the monthly price. Each
                // picks the format with or without a VAT suffix by taxIncluded. Anything else uses
                // the single-price format.
                if(product.isPayAsYouGo) {
                    val res = if(taxIncluded)
                        R.string.activity_select_product_payg_price_format
                    else
                        R.string.activity_select_product_payg_price_format_plus_vat
                    priceText = getString(res, product.priceForShowing(config).formatPrice(), currency)
                }
                else if(product.isPlan) {
                    val res = if(taxIncluded)
                        R.string.activity_select_product_price_format
                    else
                        R.string.activity_select_product_price_format_plus_vat
                    priceText = getString(res, product.monthlyPriceForShowing(config).formatPrice(), currency)
                }
                else {
                    priceText = getString(R.string.activity_select_product_single_price_format,
                        product.priceForShowing(config).formatPrice(), currency)
                }
                textView(R.id.right_overlay_text).text = priceText

                // Show "normal price" with strikethrough in the right overlay
                val normalPriceView = textView(R.id.right_overlay_full_price_text)
                // The struck-through normal price appears only when the coupon changes the price.
                // The strike flag is ORed in and never cleared, but the view is GONE in the other
                // case.
                normalPriceView.visibility = if(productData.couponAffectsPrice()) View.VISIBLE else View.GONE
                if(productData.couponAffectsPrice()) {
                    val normalPrice = if(product.isPlan)
                            productData.normalPriceForShowing(config)
                        else
                            productData.normalSinglePriceShowing(config)
                    // Plans show normalPriceForShowing and other products show
                    // normalSinglePriceShowing.
                    normalPriceView.paintFlags = normalPriceView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    normalPriceView.text = getString(R.string.activity_select_product_full_price_format,
                            normalPrice.formatPrice(),
                            currency)
                }
            }
            // Setting selectedProduct enables confirm and re-evaluates the disclaimer. The full
            // notifyDataSetChanged rebinds every row so the checkmark moves to the tapped item.
            onClick {
                val productData = item as ProductData
                val product = productData.primaryProduct()
                selectedProduct.value = product
                itemView.isSelected = true

                this.adapter.setSelectedItem(item)
                this.adapter.notifyDataSetChanged()
            }
        }
    }

    private fun productOption(product: Product?): ProductOption? {
        // Returns null for a product that is neither a plan nor pay-as-you-go, including null.
        // createView then falls back to the first available option.
        return if(product?.isPlan == true) ProductOption.Plans
        else if(product?.isPayAsYouGo == true) ProductOption.PayAsYouGoProducts
        else null
    }

    /**
     * A coupon counts only if it has a non-null name.
     */
    private val hasCoupon: Observable<Boolean>
        get() = viewModel.coupon.obs.map { it?.name != null }

    /**
     * The subscription passed in through the input; it is null when there is none, which hides the
     * upgrade disclaimer.
     */
    private val currentSubscription: OperationPermission?
        get() = input!!.currentSubscription

    /**
     * Emits only after all three sources have emitted. With a coupon the result is just [All].
     * Otherwise, plans [a] with an empty pay-as-you-go list gives [Plans], and the toggle stays
     * hidden because it needs both options.
     */
    private val availableOptions: Observable<List<ProductOption>>
        get() = Observable.combineLatest(
            planProducts,
            paygProducts,
            hasCoupon
        ) { plans, paygProducts, hasCoupon ->
            val productOptions = arrayListOf<ProductOption>()
            if(hasCoupon!!)
                productOptions += ProductOption.All
            else {
                if(plans!!.isNotEmpty())
                    productOptions += ProductOption.Plans
                if(paygProducts!!.isNotEmpty())
                    productOptions += ProductOption.PayAsYouGoProducts
            }
            productOptions
        }

    /**
     * These accessors read binding on every call, so they are valid only after createView has
     * inflated it.
     */
    private val list: RecyclerView get() = binding.list
    private val subtitle: TextView get() = binding.subtitle
    private val infoText: TextView get() = binding.infoText
    private val upgradeDisclaimer: TextView get() = binding.confirmUpgradeDisclaimer
    private val confirmButton: View get() = binding.confirmButton

    // Option selector
    private val optionLayout: ViewGroup get() = binding.optionSelectorLayout.optionSelectorLayout
    private val optionSwitch: SwitchCompat get() = binding.optionSelectorLayout.optionSwitch
    private val optionMonthly: SuperTextView get() = binding.optionSelectorLayout.optionMonthly
    private val optionPayg: SuperTextView get() = binding.optionSelectorLayout.optionPayg
    private val optionInfo: SuperTextView get() = binding.optionInfoText

    /**
     * Null when nothing is selected; both the adapter and updateProductList compare against this
     * id.
     */
    val selectedProductId: Int? get() = selectedProduct.value?.id

    /**
     * The choice is written to the view model first, so a later createView seeds from it.
     */
    private fun finishWithSelection(selectedProduct: Product) {
        // Save selection
        viewModel.selectedProduct.value = selectedProduct

        listener?.onProductSelected(selectedProduct)
    }
    // endregion

    // region Internal API
    fun updateProductList(products: List<ProductData>) {
        // Matches on productWithoutCoupon.id. If no row matches, indexOfFirst returns -1 and that
        // value is passed to setSelectedIndex unchanged.
        val selectedIndex = products.indexOfFirst { it.productWithoutCoupon.id == selectedProductId }
        adapter.setItems(products)
        adapter.setSelectedIndex(selectedIndex)
    }
    // endregion
}
