/*
 * Shows operators as horizontally scrolling cards with a page indicator and returns the tapped
 * operator as the activity result. createView wires the list and keeps the indicator on the first
 * visible position while scrolling. Each onResume fetches the operator list once and feeds both
 * the adapter and the indicator's page count. OperatorItemBinder fills each card, loads its logo
 * through the injected Picasso and sends select taps back to onOperatorSelect, which subclasses
 * can override.
 */
package com.zennovex.zennovex.activities.login

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.zennovex.zennovex.R
import com.zennovex.zennovex.activities.BaseActivity
import com.zennovex.zennovex.adapters.generic_recycler_adapter.Holder
import com.zennovex.zennovex.adapters.generic_recycler_adapter.adapter
import com.zennovex.zennovex.extensions.context.dpToPixels
import com.zennovex.zennovex.extensions.rxjava.lifeCycleResumePause
import com.zennovex.zennovex.extensions.view.addTopPadding
import com.zennovex.zennovex.models.Operator
import com.zennovex.zennovex.services.OperatorGroupService
import com.zennovex.zennovex.utils.bindView
import com.zennovex.zennovex.utils.defaultErrorHandler
import com.zennovex.zennovex.views.PageIndicator
import javax.inject.Inject

open class SelectOperatorActivity : BaseActivity() {

    companion object {
        /**
         * Key under which the chosen Operator is put into the result intent.
         */
        const val EXTRA_OUT_SELECTED_OPERATOR        = "operator"
    }

    @Inject
    protected lateinit var operatorGroupService: OperatorGroupService

    @Inject
    protected lateinit var picasso: Picasso

    private val adapter    = adapter<Operator, Any?> {
        simpleItemType(R.layout.list_item_operator) {
            // The binder keeps a reference to the activity so it can reach picasso and
            // onOperatorSelect.
            onBind(OperatorItemBinder(this@SelectOperatorActivity))
        }
    }

    private val list    : RecyclerView  by bindView(R.id.list)
    internal val pageIndicator: PageIndicator by bindView(R.id.page_indicator)

    override fun createView() {
        // Cleared so that this screen does not demand a session.
        requiresSession = false
        setContentView(R.layout.activity_select_operator)

        val manager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)

        list.setLayoutManager(manager)
        list.setAdapter(adapter)

        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The first visible item's position is the page index, so once card 2 is the
                // leftmost visible card, page 2 is marked current; with nothing visible the layout
                // manager reports -1 (NO_POSITION).
                pageIndicator.setCurrentPage(manager.findFirstVisibleItemPosition())
            }
        })

        pageIndicator.setActiveColorRes(R.color.colorOperatorListPageIndicatorActive)
        pageIndicator.setInactiveColorRes(R.color.colorOperatorListPageIndicatorInactive)
    }

    override fun onResume() {
        super.onResume()

        // This runs on every resume, so take(1) limits each subscription to the first list
        // emitted.
        operatorGroupService.operators()
            .take(1)
            .lifeCycleResumePause(this)
            .subscribe({ operators ->
                adapter.setItems(operators)
                // There is one page per operator, so the indicator's count matches the adapter's
                // item count.
                pageIndicator.setPageCount(operators.size)
            }, { error ->
                defaultErrorHandler(this, error)
            })
    }

    /**
     * Default result is RESULT_OK with the operator attached under EXTRA_OUT_SELECTED_OPERATOR;
     * subclasses may replace this.
     */
    protected open fun onOperatorSelect(operator: Operator) {
        finish(RESULT_OK) {
            putObjectExtra(EXTRA_OUT_SELECTED_OPERATOR, operator)
        }
    }

    override fun makeRoomForActionBar() {
        val view = findViewById<View>(R.id.subtitle)

        // Pushes the subtitle down by the action bar height so the bar does not cover it.
        view.addTopPadding(actionBarHeight())
    }

    private class OperatorItemBinder(
            private val activity: SelectOperatorActivity
    ): (Holder<Operator, Any?>) -> (Unit) {

        override fun invoke(holder: Holder<Operator, Any?>) {
            holder.textView(R.id.name).text = (holder.item as Operator).name
            holder.textView(R.id.description).text = (holder.item as Operator).description

            // With no logoUrl, any pending load is cancelled and the logo view is cleared.
            if ((holder.item as Operator).logoUrl != null) {
                activity.picasso.load((holder.item as Operator).logoUrl!!).into(holder.imageView(R.id.logo))
            } else {
                activity.picasso.cancelRequest(holder.imageView(R.id.logo))
                holder.imageView(R.id.logo).setImageDrawable(null)
            }

            val selectButton = holder.view(R.id.select_button)
            // holder.item is read when the click happens, so the listener reports whatever item
            // the holder shows at that moment, even after it has been rebound.
            selectButton.setOnClickListener {
                activity.onOperatorSelect(holder.item as Operator)
            }

            // Margins are given in dp and converted to pixels for the screen density.
            val smallMargin = activity.dpToPixels(8)
            val largeMargin = activity.dpToPixels(24);

            // Outer items get a wider margin on the list's edge side
            when (holder.index) {
                0 -> holder.itemView.setPadding(largeMargin, 0, smallMargin, 0)
                // With a single operator, index 0 takes the first branch, so it gets a 24dp left
                // and 8dp right padding rather than wide padding on both sides.
                holder.adapter.itemCount - 1 -> holder.itemView.setPadding(smallMargin, 0, largeMargin, 0)
                else -> holder.itemView.setPadding(smallMargin, 0, smallMargin, 0)
            }
        }
    }
}
