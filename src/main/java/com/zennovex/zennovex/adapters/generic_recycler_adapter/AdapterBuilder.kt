package com.zennovex.zennovex.adapters.generic_recycler_adapter

import androidx.annotation.LayoutRes
import kotlin.reflect.KClass

/**
 * Builds a GenericRecyclerAdapter:
 *
 *     adapter<Any, Any?> {
 *         onSetItems { items -> items + footer }
 *         simpleItemType<Payment>(R.layout.item_payment) { onBind { textView(R.id.title).text = item.name } }
 *         simpleItemType(R.layout.item_footer, { it == footer })
 *     }
 *
 * Item types are tried in the order given; the first whose selector accepts an item shows it.
 */
fun <T : Any, M> adapter(init: AdapterBuilder<T, M>.() -> Unit): GenericRecyclerAdapter<T, M> =
        AdapterBuilder<T, M>().apply(init).build()

class AdapterBuilder<T : Any, M> {
    private val itemTypes = ArrayList<ItemType<T, M>>()
    private var onSetItems: (Items<T, M>) -> Items<T, M> = { it }

    /**
     * Rewrites the items given to setItems before they are shown, e.g. `{ items -> items + footer }`
     * or `{ if (items.isEmpty()) append(placeholder) else this }`.
     */
    fun onSetItems(transform: Items<T, M>.(Items<T, M>) -> Items<T, M>) {
        onSetItems = { it.transform(it) }
    }

    /**
     * A row type for every item, shown by a Holder subclass with the constructor
     * (View, ItemType, GenericRecyclerAdapter) whose bind() fills the row.
     */
    fun register(@LayoutRes layout: Int, holderClass: KClass<out Holder<*, *>>) {
        itemTypes += ItemType(layout, { _, _, _ -> true }, onBind = { it.bind() }, holderClass = holderClass)
    }

    fun simpleItemType(init: SimpleItemTypeBuilder<T, M>.() -> Unit) {
        addItemType(null, null, null, init)
    }

    fun simpleItemType(@LayoutRes layout: Int, selector: ((T) -> Boolean)? = null, init: SimpleItemTypeBuilder<T, M>.() -> Unit = {}) {
        addItemType(null, layout, selector, init)
    }

    /**
     * A row type for the items that are an I.
     */
    inline fun <reified I : T> simpleItemType(@LayoutRes layout: Int? = null, noinline init: SimpleItemTypeBuilder<I, M>.() -> Unit) {
        addItemType(I::class.java, layout, null, init)
    }

    /**
     * A row type for the items that are an I, shown by the Holder subclass H (see register); init
     * runs on each new holder.
     */
    inline fun <reified I : T, reified H : Holder<*, *>> simpleItemType(@LayoutRes layout: Int, noinline init: H.() -> Unit) {
        addHolderItemType(I::class.java, layout, H::class, init)
    }

    @PublishedApi
    internal fun <I : T> addItemType(itemClass: Class<I>?, layout: Int?, selector: ((I) -> Boolean)?, init: SimpleItemTypeBuilder<I, M>.() -> Unit) {
        val builder = SimpleItemTypeBuilder<I, M>().apply {
            layout?.let { layout(it) }
            selector?.let { matches(it) }
            init()
        }
        itemTypes += builder.build(itemClass)
    }

    @PublishedApi
    internal fun <I : T, H : Holder<*, *>> addHolderItemType(itemClass: Class<I>, layout: Int, holderClass: KClass<H>, init: H.() -> Unit) {
        @Suppress("UNCHECKED_CAST")
        itemTypes += ItemType(layout, { item, _, _ -> itemClass.isInstance(item) },
                onCreate = { (it as H).init() }, onBind = { it.bind() }, holderClass = holderClass)
    }

    fun build() = GenericRecyclerAdapter(itemTypes, onSetItems)
}

/**
 * The parts of one row type. In onBind and onClick the holder is the receiver, so `item`,
 * `textView(id)` and the like are at hand.
 */
class SimpleItemTypeBuilder<I : Any, M> {
    private var layout = 0
    private var selector: (I) -> Boolean = { true }
    private var idGetter: ((I) -> Number)? = null
    private var onBind: Holder<I, M>.() -> Unit = {}
    private var onClick: (Holder<I, M>.() -> Unit)? = null

    fun layout(@LayoutRes layout: Int) {
        this.layout = layout
    }

    fun id(getter: (I) -> Number) {
        idGetter = getter
    }

    /**
     * Which items this type shows; filter and isForItem say the same.
     */
    fun matches(predicate: (I) -> Boolean) {
        selector = predicate
    }

    fun filter(predicate: (I) -> Boolean) = matches(predicate)

    fun isForItem(predicate: (I) -> Boolean) = matches(predicate)

    fun onBind(bind: Holder<I, M>.() -> Unit) {
        onBind = bind
    }

    fun onClick(click: Holder<I, M>.() -> Unit) {
        onClick = click
    }

    /**
     * The row type as the adapter sees it; with itemClass set it only takes items of that class.
     * The holders handed to the lambdas are the adapter's, read as holders of I.
     */
    @PublishedApi
    @Suppress("UNCHECKED_CAST")
    internal fun <T : Any> build(itemClass: Class<out T>?): ItemType<T, M> {
        val selector = selector
        val idGetter = idGetter
        val onBind = onBind
        val onClick = onClick
        return ItemType(
                layout,
                selector = { item, _, _ -> (itemClass == null || itemClass.isInstance(item)) && selector(item as I) },
                idGetter = { item, index, _ -> idGetter?.invoke(item as I) ?: index },
                onBind = { (it as Holder<I, M>).onBind() },
                onClick = onClick?.let { click -> { holder: Holder<T, M> -> (holder as Holder<I, M>).click() } }
        )
    }
}
