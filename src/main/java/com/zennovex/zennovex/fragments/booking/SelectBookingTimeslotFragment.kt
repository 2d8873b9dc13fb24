/*
 * Shows booking timeslots for one site and product, picked day by day: fetchContent stores the
 * fetched slots and pushes each one's dateToShow into the days subject. Each resume binds the day
 * picker two ways to days and the day index, and picking a day passes that day's slots to the base
 * class's setItems. Here selectedId is used as a list position, not an id, and both
 * getSelectedItem and TimeslotBinder rely on that.
 */
package com.zennovex.zennovex.fragments.booking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zennovex.zennovex.Configuration
import com.zennovex.zennovex.R
import com.zennovex.zennovex.adapters.generic_recycler_adapter.GenericRecyclerAdapter
import com.zennovex.zennovex.adapters.generic_recycler_adapter.adapter
import com.zennovex.zennovex.extensions.rxjava.delayedLoadingDialog
import com.zennovex.zennovex.extensions.rxjava.lifeCycleCreateDestroy
import com.zennovex.zennovex.models.BookingTime
import com.zennovex.zennovex.models.BookingTimeslot
import com.zennovex.zennovex.reflection.Persistent
import com.zennovex.zennovex.services.BookingService
import com.zennovex.zennovex.utils.DateTimeConverter
import com.zennovex.zennovex.utils.bindView
import com.zennovex.zennovex.utils.defaultErrorHandler
import com.zennovex.zennovex.view_models.twoWayBind
import com.zennovex.zennovex.views.NamedSelectView
import rx.subjects.BehaviorSubject
import javax.inject.Inject
import rx.Observable

class SelectBookingTimeslotFragment: SelectFromListBaseFragment<BookingTime>() {

    @Inject protected lateinit var bookingService: BookingService
    @Inject protected lateinit var config: Configuration

    /**
     * Both are sent as they stand to listBookingSlots, so they stay -1 unless set before
     * fetchContent runs.
     */
    var siteId: Int = -1
    var bookingProductId: Int = -1

    @Persistent
    private var timeSlots: List<BookingTimeslot> = listOf()

    @Persistent
    private var selectedSlotIndex:Int = -1

    override val adapter: GenericRecyclerAdapter<Any, Any?> = adapter {
        val converter = DateTimeConverter()
        simpleItemType(TimeslotItemType(this@SelectBookingTimeslotFragment, converter))
    }

    override val emptyTextResId = R.string.activity_booking_select_slot_empty_text

    //region View
    private val dateFilter: NamedSelectView by bindView(R.id.select_filter)

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View? {
        // Base onViewCreated still binds R.id.list and R.id.empty_text, so this filtered layout
        // must hold both.
        return inflater.inflate(R.layout.fragment_filtered_content_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dateFilter.name.text = getText(R.string.activity_booking_select_slot_filter_name)
        // Calls the adapter directly, so the empty text and contentInitialized are left unchanged
        // until a day is picked.
        adapter.setItems(emptyList())
    }

    /**
     * The day picker is bound on every resume, as its binding ends with each pause (for example
     * while a later booking stage is open).
     */
    override fun onResume() {
        super.onResume()

        val daysStringObs = daysObs

        // Selecting a day shows that day's timeslots and clears the current selection
        twoWayBind(daysStringObs, dayIndexObs, dateFilter.select, resumePauseLifeCycle) {
            selectedSlotIndex = it
            selectedId = -1
            // The picked index lines up with timeSlots because days is mapped from it in the same
            // order; for example, index 1 is the second fetched day.
            val timeSlot = timeSlots[it]
            adapter.selectedIndex = -1
            setItems(timeSlot.timeslots)
        }
    }
    //endregion

    //region Binding

    @Persistent
    private val _dayIndex = BehaviorSubject.create(-1)
    val dayIndexObs: Observable<Int> get() = _dayIndex

    @Persistent
    private val _days: BehaviorSubject<List<String>> = BehaviorSubject.create(listOf())
    private var days: List<String>
        get() = _days.value
        set(value) = _days.onNext(value)
    val daysObs: Observable<List<String>> get() = _days

    //endregion

    override fun fetchContent() {
        bookingService.listBookingSlots(siteId, bookingProductId).delayedLoadingDialog(baseActivity).lifeCycleCreateDestroy(this).subscribe({
            // timeSlots is set before days, so any reaction to the new day list finds the matching
            // slots already stored.
            timeSlots = it
            days = it.map { it.dateToShow }
        }, {
            defaultErrorHandler(baseActivity, it)
        })
    }

    override fun getSelectedItem(): BookingTime? {
        // selectedId is read as a position: with selectedId 2 and five slots this returns the
        // third slot, while null becomes -1 and getOrNull yields null.
        val adapterItem = adapter.items.getOrNull(selectedId ?: -1)
        return adapterItem as BookingTime?
    }
}
