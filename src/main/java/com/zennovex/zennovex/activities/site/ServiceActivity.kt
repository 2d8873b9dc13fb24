/*
 * Shows one service's equipment as a horizontal pager of images, with a details fragment below for
 * whichever item is nearest the centre. The pager's scroll listener pushes a fractional position
 * (page index plus offset) into a BehaviorSubject. While the activity is resumed, two
 * subscriptions read it: one scales and fades every live image holder, and one moves the detail
 * container and swaps the fragment when the rounded position changes. currentEquipmentIndex is
 * shared state. It is resolved from the intent, used to pick the first page and first fragment,
 * and then updated as scrolling crosses page midpoints.
 */
package com.zennovex.zennovex.activities.site

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.squareup.picasso.Picasso
import com.zennovex.zennovex.Configuration
import com.zennovex.zennovex.R
import com.zennovex.zennovex.activities.BaseActivity
import com.zennovex.zennovex.extensions.any.log
import com.zennovex.zennovex.extensions.intent.getObjectExtra
import com.zennovex.zennovex.extensions.rxjava.lifeCycleResumePause
import com.zennovex.zennovex.extensions.view.addTopPadding
import com.zennovex.zennovex.fragments.equipment.EquipmentFragment
import com.zennovex.zennovex.fragments.equipment.EquipmentImageLoader
import com.zennovex.zennovex.models.Service
import com.zennovex.zennovex.models.Site
import com.zennovex.zennovex.reflection.IntentExtra
import com.zennovex.zennovex.reflection.Persistent
import com.zennovex.zennovex.utils.ActionBarManager
import com.zennovex.zennovex.utils.Transition
import com.zennovex.zennovex.utils.Transitions
import com.zennovex.zennovex.utils.bindView
import rx.subjects.BehaviorSubject
import javax.inject.Inject

class ServiceActivity : BaseActivity() {
    companion object {
        const val EXTRA_IN_SITE = "site"
        const val EXTRA_IN_SERVICE = "service"
        const val EXTRA_IN_INITIAL_EQUIPMENT_ID = "initialEquipmentId"
    }

    // region Injections

    @Inject
    protected lateinit var picasso: Picasso

    @Inject
    protected lateinit var config: Configuration

    // endregion

    // region Initialization

    override fun createView() {
        setContentView(R.layout.activity_service)
    }

    override fun onActionBarConfigure(abManager: ActionBarManager) {
        super.onActionBarConfigure(abManager)

        abManager
            .elevation(0)
            .home(0)
            .menu(R.menu.close)
            .title(service.name)
            .menuItemAction(R.id.action_close, {
                finish()
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The service field is not filled before super.onCreate, so read it from the intent directly
        if (intent.hasExtra(EXTRA_IN_INITIAL_EQUIPMENT_ID)) {
            // Turns the requested equipment id into its position in the service's list, so the
            // pager and the fragment open on that item.
            val id = intent.getIntExtra(EXTRA_IN_INITIAL_EQUIPMENT_ID, 0)
            currentEquipmentIndex = intent.getObjectExtra(EXTRA_IN_SERVICE, Service::class)
                .equipments.indexOfFirst { it.id == id }
        }

        super.onCreate(savedInstanceState)

        // The loader is lazy and reads the injected lateinit picasso and config when first
        // touched, so this access has to come after those fields are set.
        this.lifecycle.addObserver(equipmentImageLoader)

        setupTransitions()
        setupPager()
        setupEquipmentFragment()
    }

    private fun setupTransitions() {
        backTransitions = Transitions()
            .exit(Transition.ExitToBottom)
            .enter(Transition.StayPut)
    }

    private fun setupPager() {
        pager.adapter = pagerAdapter
        pager.clipToPadding = false
        // Keeps up to three pages on each side alive, so more holders stay in the adapter's list
        // and take part in the scroll animation.
        pager.offscreenPageLimit = 3

        if (currentEquipmentIndex != pager.currentItem)
            pager.currentItem = currentEquipmentIndex

        // Seeds the subject with the starting position, because a BehaviorSubject replays its
        // latest value to new subscribers; onResume then lays out the views before any scroll
        // happens.
        scrollPosition.onNext(currentEquipmentIndex.toFloat())

        pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // For example, halfway from page 2 to page 3 this emits 2.5.
                scrollPosition.onNext(position.toFloat() + positionOffset)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }

    private fun setupEquipmentFragment() {
        // showEquipment indexes the list directly, so an empty service gets no fragment at all.
        if (!service.equipments.isEmpty())
            showEquipment(currentEquipmentIndex, justCreated = true)
    }

    override fun makeRoomForActionBar() {
        (findViewById(R.id.root_view) as View).addTopPadding(actionBarHeight())
    }

    // endregion

    override fun onResume() {
        super.onResume()

        // Subscribed in onResume, so each resume adds these subscriptions and they receive the
        // current position at once.
        scrollPosition.lifeCycleResumePause(this).subscribe { pos ->
            pagerAdapter.holders.forEach {
                it.animate(pos)
            }
        }

        scrollPosition.lifeCycleResumePause(this).subscribe(::updateEquipmentFragment)
    }

    // region Fields

    @IntentExtra(EXTRA_IN_SITE)
    @Persistent
    internal lateinit var site: Site

    @IntentExtra(EXTRA_IN_SERVICE)
    @Persistent
    internal lateinit var service: Service

    /**
     * Index of the equipment whose fragment is currently shown; the rounded scroll position is
     * compared against it to decide when to swap.
     */
    @Persistent
    private var currentEquipmentIndex = 0

    // endregion

    // region Scrolling and transitions

    private val scrollPosition = BehaviorSubject.create<Float>()

    private val pagerAdapter = Adapter()

    private val pager: ViewPager by bindView(R.id.pager)

    // endregion

    // region Equipment

    private val equipmentName: TextView by bindView(R.id.equipment_name)

    private val equipmentContainer: View by bindView(R.id.equipment_container)

    /**
     * One loader is shared by every page holder and also observes the activity lifecycle.
     */
    private val equipmentImageLoader: EquipmentImageLoader by lazy {
        EquipmentImageLoader(picasso, config)
    }

    private fun updateEquipmentFragment(scrollPos: Float) {
        val intPos = Math.round(scrollPos)
        val offset = intPos - scrollPos
        // Example: at scrollPos 2.3, intPos is 2, offset is -0.3, and percentVisible is 1 - 0.6 =
        // 0.4, giving a size of 0.97 and a shift of -0.3 widths. At 2.5, Math.round gives 3,
        // offset is 0.5 and percentVisible is 0, so the container is fully faded when the swap
        // happens.
        val percentVisible = (1.0f - Math.abs(offset) * 2f).coerceIn(0f, 1f)

        val size = 0.95f + 0.05f * percentVisible
        equipmentContainer.apply {
            scaleX = size
            scaleY = size
            alpha = percentVisible
            translationX = (offset) * measuredWidth
        }

        // Swaps only when the rounded position moves to another page, not on every scroll tick.
        if (currentEquipmentIndex != intPos) {
            log("showing equipment $intPos")
            currentEquipmentIndex = intPos
            showEquipment(intPos)
        }
    }

    private fun showEquipment(index: Int, justCreated: Boolean = false) {
        val equipment = service.equipments[index]

        equipmentName.text = equipment.name

        if (justCreated) {
            // On first creation the fragment is inserted rather than replaced; the lambda hands it
            // the equipment, service and site.
            insertFragmentIfNotExists(R.id.equipment, EquipmentFragment::class, {
                it.equipment = equipment
                it.service = service
                it.site = site
            })
        } else {
            // Hides the outgoing fragment's view, if there is one, before its replacement is
            // requested.
            supportFragmentManager.findFragmentById(R.id.equipment)?.view?.visibility = View.INVISIBLE

            replaceFragment(R.id.equipment, EquipmentFragment::class, {
                it.equipment = equipment
                it.service = service
                it.site = site
            })
        }
    }

    // endregion

    private inner class Adapter : PagerAdapter() {
        /**
         * Live page holders, added in instantiateItem and removed in destroyItem, so the scroll
         * animation touches only pages that exist.
         */
        internal val holders = arrayListOf<ServiceImageHolder>()

        override fun getCount(): Int {
            return service.equipments.size
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val equipment = service.equipments[position]
            val holder = ServiceImageHolder(this@ServiceActivity, equipmentImageLoader)

            holders.add(holder)

            // The holder itself is the page key given to ViewPager, and isViewFromObject matches
            // it back to its inflated view.
            return holder.instantiate(container, position, equipment)
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            val holder = `object` as ServiceImageHolder

            holders.remove(holder)
            holder.destroy(container)
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return (`object` as ServiceImageHolder).isViewFromObject(view)
        }
    }
}
