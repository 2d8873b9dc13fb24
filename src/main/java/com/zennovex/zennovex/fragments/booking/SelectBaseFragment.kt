/*
 * Base for booking fragments where the user picks one item. It keeps the chosen id and publishes
 * whether that choice is valid through a subject that always holds the latest value. It also
 * tracks whether an item was clicked since the last resume. Each resume clears that click flag and
 * calls fetchContent. setSelectedItemId stores the id, then lets the subclass redraw through
 * refreshSelection.
 */
package com.zennovex.zennovex.fragments.booking

import com.zennovex.zennovex.fragments.BaseFragment
import com.zennovex.zennovex.reflection.Persistent
import rx.Observable
import rx.subjects.BehaviorSubject

abstract class SelectBaseFragment<T> : BaseFragment() {
    @field:Persistent
    var selectedId: Int? = null
        protected set(value) {
            field = value
            // Any id other than -1 or null marks the selection valid.
            _isSelectionValid.onNext(value != null && value != -1)
        }

    /**
     * A BehaviorSubject replays its latest value, so subscribers joining late still get the
     * current validity; it starts as false.
     */
    @Persistent
    private val _isSelectionValid = BehaviorSubject.create<Boolean>(false)
    val isSelectionValidObs: Observable<Boolean>
        get() = _isSelectionValid

    @Persistent
    private val _isItemClicked = BehaviorSubject.create<Boolean>(false)
    val isItemClickedObs: Observable<Boolean>
        get() = _isItemClicked

    internal fun itemClicked() {
        _isItemClicked.onNext(true)
    }

    override fun onResume() {
        // Clearing the flag before the content reloads means observers never see a click left over
        // from a previous visit.
        _isItemClicked.onNext(false)
        super.onResume()
        fetchContent()
    }

    open fun setSelectedItemId(id: Int?) {
        selectedId = id
        refreshSelection()
    }
    protected abstract fun refreshSelection()
    abstract fun getSelectedItem(): T?
    protected abstract fun fetchContent()
    protected var contentInitialized = false
}
