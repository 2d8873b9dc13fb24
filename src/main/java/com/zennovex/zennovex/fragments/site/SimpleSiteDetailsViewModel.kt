/*
 * Builds the rows of a site details list from a Site. The rows come in a fixed order: address,
 * open hours, phone and email, each only when present, then a header plus one row per supported
 * service. initialize appends these to the observable items list, and itemBinding picks each row's
 * layout by its class, so a new row type needs both a class and a mapping. Each row's click lambda
 * captures the activity and opens maps, a phone action, an email confirmation or a service screen.
 */
package com.zennovex.zennovex.fragments.site

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.format.DateFormat
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import com.zennovex.zennovex.R
import com.zennovex.zennovex.activities.BaseActivity
import com.zennovex.zennovex.activities.equipment.EquipmentListActivity
import com.zennovex.zennovex.activities.site.ServiceActivity
import com.zennovex.zennovex.dialogs.DialogBuilder
import com.zennovex.zennovex.dialogs.asObservable
import com.zennovex.zennovex.dialogs.question
import com.zennovex.zennovex.extensions.context.sendEmail
import com.zennovex.zennovex.extensions.rxjava.lifeCycleResumePause
import com.zennovex.zennovex.models.Service
import com.zennovex.zennovex.models.ServiceType
import com.zennovex.zennovex.models.Site
import com.zennovex.zennovex.utils.DateTimeConverter
import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TimeZone
import javax.inject.Inject
import me.tatarka.bindingcollectionadapter2.OnItemBind
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass

class SimpleSiteDetailsViewModel @Inject constructor() : com.zennovex.zennovex.view_models.ViewModel() {

	val items: ObservableList<Any> = ObservableArrayList<Any>()
	val itemBinding: OnItemBind<Any> = OnItemBindClass<Any>()
			.map(SimpleSiteDetailsItem::class.java, 3, R.layout.list_item_site_detail)
			.map(SimpleSiteDetailsHeaderItem::class.java, 3, R.layout.list_item_site_detail_header)
			.map(SimpleSiteDetailsServiceItem::class.java, 3, R.layout.list_item_site_detail_service)

	fun initialize(site: Site, activity: BaseActivity) {
		val address = site.address(activity)
		if (address.isNotEmpty()) {
			items += SimpleSiteDetailsItem(R.drawable.small_marker, address) { showOnGoogleMaps(activity, site) }
		}
		val openHours = formatOpenHours(activity, site)
		if (openHours.isNotBlank()) {
			items += SimpleSiteDetailsItem(R.drawable.clock_icon, openHours)
		}
		val phone = site.contactInfo.phoneNumber
		if (phone != null) {
			// initializePhoneClick returns a function, and that function is invoked only when the
			// row is clicked.
			items += SimpleSiteDetailsItem(R.drawable.phone_icon, phone) { initializePhoneClick(activity, phone)() }
		}
		val email = site.contactInfo.email
		if (email != null) {
			items += SimpleSiteDetailsItem(R.drawable.mail_icon, email) { emailSite(activity, email) }
		}
		// mapNotNull drops services whose type has no row, so the header appears only when at
		// least one service produced one.
		val services = site.services.mapNotNull { createServiceItem(activity, site, it) }
		if (services.isNotEmpty()) {
			items += SimpleSiteDetailsHeaderItem(R.string.site_details_additional_services)
			items.addAll(services)
		}
	}

	private fun createServiceItem(activity: BaseActivity, site: Site, service: Service): SimpleSiteDetailsServiceItem? {
		val count = service.equipments.size
		val clickAction = { serviceClicked(activity, site, service) }
		return when (service.type) {
			// The count is passed twice, once to choose the plural form and once as the format
			// argument; for example, 3 equipments select the form for 3 and fill it with 3.
			ServiceType.VacuumCleaner -> SimpleSiteDetailsServiceItem(R.string.site_details_service_vacuum, activity.resources.getQuantityString(R.plurals.site_details_equipment_count, count, count), clickAction)
			else -> null
		}
	}

	private fun serviceClicked(activity: BaseActivity, site: Site, service: Service) {
		// More than one equipment opens the equipment list, while zero or one goes straight to the
		// service screen.
		if (service.equipments.size > 1) {
			activity.startActivity(EquipmentListActivity::class, serviceClickedEquipmentListAction(service, site))
		} else {
			activity.startActivity(ServiceActivity::class, serviceClickedServiceAction(service, site))
		}
	}

	private fun showOnGoogleMaps(activity: BaseActivity, site: Site) {
		val locationText = "${site.latitude},${site.longitude}"
		// The coordinates go in both the geo path and the q query, with the site name in
		// parentheses as the pin label, for example geo:1.5,2.5?q=1.5,2.5(Name).
		val location = Uri.parse("geo:$locationText?q=$locationText(${site.name})")
		val mapIntent = Intent(Intent.ACTION_VIEW, location)
		mapIntent.setPackage("com.google.android.apps.maps")
		// When no activity in that maps package can handle the intent, resolveActivity returns
		// null and the click does nothing.
		if (mapIntent.resolveActivity(activity.packageManager) != null) {
			activity.startActivity(mapIntent)
		}
	}

	private fun emailSite(activity: BaseActivity, email: String) {
		// The email is sent only after a positive answer to the confirmation dialog.
		DialogBuilder(activity).question(R.string.fragment_site_header_email_format, email)
				.asObservable()
				.filter { it.isPositiveAction }
				.lifeCycleResumePause(this)
				.subscribe {
					activity.sendEmail(email)
				}
	}

	private fun formatOpenHours(context: Context, site: Site): CharSequence {
		val spanner = SpannableStringBuilder()
		val symbols = DateFormatSymbols.getInstance().shortWeekdays
		// This follows the device's 12/24-hour setting, so 13:00 prints as 13 or, in an English
		// locale, as 1 PM.
		val hoursDateFormat = if (android.text.format.DateFormat.is24HourFormat(context)) SimpleDateFormat("H") else SimpleDateFormat("h a")
		val converter = DateTimeConverter()
		val timezone = TimeZone.getTimeZone(site.timeZone)
		// The formatter uses the same zone that is handed to the converter, so the hours print in
		// the site's zone rather than the device's zone.
		hoursDateFormat.timeZone = timezone
		site.openHours.forEach {
			val fromDay = symbols[it.fromDay.calendarDay]
			val toDay = symbols[it.toDay.calendarDay]
			// A range within one day prints a single day name, as in "Mon 9-17"; otherwise the
			// line reads like "Mon-Fri 9-17".
			if (fromDay != toDay) {
				spanner.append("$fromDay-$toDay")
			} else {
				spanner.append(fromDay)
			}
			spanner.append(" ")
			val start = converter.from24HourTimeStringToCalendar(it.fromHour, timezone)
			val end = converter.from24HourTimeStringToCalendar(it.toHour, timezone)
			// Equal start and end times, e.g. 00:00-00:00, read as all day.
			if (start[Calendar.HOUR_OF_DAY] == end[Calendar.HOUR_OF_DAY] && start[Calendar.MINUTE] == end[Calendar.MINUTE]) {
				spanner.append(context.getString(R.string.fragment_site_header_all_day))
			} else {
				spanner.append("${hoursDateFormat.format(start.time)}-${hoursDateFormat.format(end.time)}")
			}
			spanner.append('\n')
		}
		// trim removes the final newline. An empty openHours list gives blank text, which
		// initialize then skips.
		return spanner.trim()
	}
}
