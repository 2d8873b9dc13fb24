/*
 * Shows one booking as a read-only summary: the service and vehicle, start, end and pickup times,
 * the site address, the price and any notes. The booking, and optionally its site, come in as
 * intent extras and are kept across recreation. setupServiceDetails does nothing until a site is
 * known, so when none was passed, onResume loads it through SiteService and then fills the views.
 * The remove menu item deletes nothing; it opens a dialog offering to call or email customer
 * service, using contact details from OperatorGroupService. Subclasses can override the open
 * getters to supply the product, vehicle, times and notes from another source.
 */
package com.zennovex.zennovex.activities.booking

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.afollestad.materialdialogs.StackingBehavior
import com.zennovex.zennovex.Configuration
import com.zennovex.zennovex.R
import com.zennovex.zennovex.activities.BaseActivity
import com.zennovex.zennovex.dialogs.DialogBuilder
import com.zennovex.zennovex.dialogs.asObservable
import com.zennovex.zennovex.extensions.context.makePhoneCall
import com.zennovex.zennovex.extensions.context.sendEmail
import com.zennovex.zennovex.extensions.rxjava.delayedLoadingDialog
import com.zennovex.zennovex.extensions.rxjava.lifeCycleCreateDestroy
import com.zennovex.zennovex.extensions.string.currencySymbol
import com.zennovex.zennovex.extensions.view.addTopPadding
import com.zennovex.zennovex.models.BookableProduct
import com.zennovex.zennovex.models.Booking
import com.zennovex.zennovex.models.BookingTime
import com.zennovex.zennovex.models.Site
import com.zennovex.zennovex.models.Vehicle
import com.zennovex.zennovex.reflection.IntentExtra
import com.zennovex.zennovex.reflection.Persistent
import com.zennovex.zennovex.services.BookingService
import com.zennovex.zennovex.services.OperatorGroupService
import com.zennovex.zennovex.services.SiteService
import com.zennovex.zennovex.utils.ActionBarManager
import com.zennovex.zennovex.utils.DateTimeConverter
import com.zennovex.zennovex.utils.bindView
import com.zennovex.zennovex.utils.defaultErrorHandler
import java.text.NumberFormat
import java.util.TimeZone
import javax.inject.Inject

open class BookingDetailsActivity : BaseActivity() {

    companion object {
        const val EXTRA_IN_BOOKING = "booking"
        const val EXTRA_IN_SITE = "site"
    }

    /**
     * Defaults to an empty Booking when the extra is absent; fetchSite skips the site lookup while
     * its id is -1.
     */
    @IntentExtra(required = false, value = EXTRA_IN_BOOKING)
    @Persistent
    protected var booking = Booking()

    /**
     * Stays null until passed in or fetched, and no details are shown while it is null.
     */
    @IntentExtra(required = false, value = EXTRA_IN_SITE)
    @Persistent
    protected var site : Site? = null

    @Inject
    protected lateinit var bookingService: BookingService
    @Inject
    protected lateinit var operatorGroupService: OperatorGroupService
    @Inject
    protected lateinit var siteService : SiteService

    /**
     * Views are looked up by id on first use; the protected ones let subclasses adjust the header
     * and buttons.
     */
    protected val subtitle         by bindView<TextView>(R.id.subtitle)
    protected val detailHeader     by bindView<View>(R.id.detail_header)
    private   val serviceAndVehicle by bindView<TextView>(R.id.service_name_and_vehicle)
    private   val serviceTime      by bindView<TextView>(R.id.service_time)
    private   val servicePickupTime by bindView<TextView>(R.id.service_pickup_time)
    private   val serviceNotes     by bindView<TextView>(R.id.service_notes)
    private   val serviceLocation  by bindView<TextView>(R.id.service_site_name)
    private   val serviceAddrLine1 by bindView<TextView>(R.id.service_address_line1)
    private   val serviceAddrLine2 by bindView<TextView>(R.id.service_address_line2)
    private   val servicePrice     by bindView<TextView>(R.id.service_price)
    protected val buttonContainer   by bindView<View>(R.id.button_container)

    protected open val bookingProduct : BookableProduct
        get() = booking.bookingProduct
    protected open val vehicle : Vehicle?
        get() = booking.vehicle
    /**
     * Built with a blank end, so setupServiceTimes shows only a start time for a plain booking.
     */
    protected open val bookingSlot : BookingTime
        get() = BookingTime(booking.start, "", booking.resourceNumber)
    protected open val bookingPickupTime : String
        get() = booking.pickup
    protected open val bookingNotes : String?
        get() = booking.notes

    @Inject
    protected lateinit var config : Configuration

    override fun createView() = setContentView(R.layout.activity_booking_details)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        subtitle.text = getString(R.string.activity_booking_details_subtitle)
        subtitle.visibility = View.VISIBLE
        // This screen hides the detail header and the button container and shows only the subtitle
        // above the details.
        detailHeader.visibility = View.GONE
        buttonContainer.visibility = View.GONE
        setupServiceDetails()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, but fetchSite returns at once after a site has been set, so later
        // resumes request nothing.
        fetchSite()
    }

    override fun onActionBarConfigure(abManager: ActionBarManager) {
        super.onActionBarConfigure(abManager)
        // The remove action opens the contact dialog, and the save item from the shared menu is
        // hidden.
        abManager
                .elevation(0)
                .title(R.string.activity_booking_details_title)
                .menu(R.menu.save_remove)
                .menuItemAction(R.id.action_remove) { removeBooking() }
                .menuItemVisible(R.id.action_save, false)
    }

    private fun fetchSite() {
        // Looks up the site only when it is still missing and the booking has a real id.
        if(site == null && booking.id != -1){
            siteService
                    .get(booking.bookingProduct.siteId)
                    .delayedLoadingDialog(this)
                    .lifeCycleCreateDestroy(this)
                    .subscribe({ site ->
                        this.site = site
                        // Fills the views again, now that setupServiceDetails will pass its site
                        // check.
                        setupServiceDetails()
                    }, { e ->
                        defaultErrorHandler(this,e)
                    })
        }
    }

    private fun setupServiceDetails(){
        if(site == null){ return }
        setupServiceAddress()
        setupServiceTimes()

        val product = bookingProduct.product
        // Requires a vehicle once a site is known, because the plate goes into the service line.
        val vehicle = vehicle!!
        serviceAndVehicle.text = getString(
                R.string.activity_booking_details_service_and_vehicle_format,
                product.name, vehicle.licensePlate)

        val currency = product.currency.currencySymbol()
        // Always shows exactly two decimals in the default locale; for example, 150 becomes
        // "150.00" and 1234.5 becomes "1,234.50" in English.
        val format = NumberFormat.getInstance().apply {
            maximumFractionDigits = 2
            minimumFractionDigits = 2
        }
        servicePrice.text = getString(R.string.activity_booking_details_payment_format, format.format(product.priceForShowing(config)), currency)

        val notes = bookingNotes
        // Blank or null notes hide the view and clear its text, so no stale note stays visible.
        serviceNotes.visibility = if (notes.isNullOrBlank()) View.GONE else View.VISIBLE
        serviceNotes.text = if (notes.isNullOrBlank()) "" else getString(R.string.activity_booking_details_service_note_format, notes)
    }

    private fun setupServiceAddress(){
        serviceLocation.text = site!!.name

        val streetAddress = site!!.streetAddress ?: ""
        // For postCode "12345" and city "Oslo" this gives "12345, Oslo"; with a blank postCode it
        // gives only the city.
        var postArea = if(site!!.postCode.isNullOrBlank()) site!!.city
        else "${site!!.postCode}, ${site!!.city}"

        // The street line collapses when it is blank, while the post area line is always shown.
        serviceAddrLine1.visibility = if (streetAddress.isBlank()) View.GONE else View.VISIBLE
        serviceAddrLine1.text = streetAddress
        serviceAddrLine2.text = postArea
    }

    private fun setupServiceTimes(){
        val converter = DateTimeConverter()
        val zone = TimeZone.getDefault()
        // Times are parsed from stored strings and shown in the device's default time zone.
        val startDate = converter.fromZeroDateTimeStringToDate(bookingSlot.start)
        val endDate = if(bookingSlot.end.isBlank()) null else
            converter.fromZeroDateTimeStringToDate(bookingSlot.end)

        // Formats as weekday, date and time; when an end exists, " - " and the end time are
        // appended.
        var time = converter.fromDateToPrettyDayOfWeek(startDate, zone) + " " +
                converter.fromDateToLocalizedPrettyDate(startDate, zone) + " " +
                converter.fromDateToTime(startDate, zone)
        time = if (endDate == null) time else
            "$time - ${converter.fromDateToTime(endDate, zone)}"
        serviceTime.text = time

        // The pickup string has no blank check, unlike the end, so it must always parse.
        val pickupDate = converter.fromZeroDateTimeStringToDate(bookingPickupTime)
        val pickupTime = converter.fromDateToPrettyDayOfWeek(pickupDate, zone) + " " +
                converter.fromDateToLocalizedPrettyDate(pickupDate, zone) + " " +
                converter.fromDateToTime(pickupDate, zone)
        servicePickupTime.text = getString(R.string.activity_booking_details_pickup_time_format, pickupTime)
    }

    override fun makeRoomForActionBar(){
        val view = findViewById<View>(R.id.root_view)
        // Pads the root view by the action bar height so the content starts below the bar.
        view.addTopPadding(actionBarHeight())
    }

    private fun removeBooking() {
        // The positive button calls and the negative button emails customer service; the neutral
        // button only closes the dialog.
        DialogBuilder(this)
                .title(R.string.activity_booking_details_cannot_remove_dialog_title)
                .content(R.string.activity_booking_details_cannot_remove_dialog_content)
                .positiveText(R.string.common_call)
                .negativeText(R.string.common_email)
                .neutralText(R.string.common_no_thanks)
                .stackingBehavior(StackingBehavior.ALWAYS)
                .asObservable()
                .filter { it.isPositiveAction || it.isNegativeAction }
                .flatMap { result ->
                    operatorGroupService
                            .publicProperties()
                            .map { p -> Pair(result, p) }
                }
                .subscribe({ (result, properties) ->
                    if (result.isPositiveAction) {
                        // A missing phone number makes callPhone return without doing anything.
                        callPhone(properties?.customerServicePhoneNumber)
                    } else if(result.isNegativeAction) {
                        sendEmail(properties?.customerServiceEmail)
                    }
                }, { e -> defaultErrorHandler(this,e)})
    }

    private fun callPhone(phoneNumber : String?){
        if(phoneNumber == null){ return }
        when(ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE)){
            PackageManager.PERMISSION_GRANTED -> makePhoneCall(phoneNumber)
            else -> {
                // Subscribes before the permission request so the result cannot be missed. take(1)
                // handles only the first matching result, and the call is made only if permission
                // was granted.
                onRequestPermissionsResult
                        .filter { it.isRequestFor(REQUEST_CODE_CALL_PERMISSION, Manifest.permission.CALL_PHONE) }
                        .take(1)
                        .filter { it.hasPermission(Manifest.permission.CALL_PHONE) }
                        .lifeCycleCreateDestroy(this)
                        .subscribe {
                            makePhoneCall(phoneNumber)
                        }
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CALL_PHONE), REQUEST_CODE_CALL_PERMISSION)
            }
        }
    }
    /**
     * Request code used to match this permission result in callPhone.
     */
    private val REQUEST_CODE_CALL_PERMISSION = 4

}
