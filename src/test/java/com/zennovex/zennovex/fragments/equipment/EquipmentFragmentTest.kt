/*
 * Drives the equipment panel on the site and service screens while BackendStandIn pushes equipment
 * state over the socket connection that setUp opens. Tests set the state through test endpoints
 * and then poll the views, because the pushed updates arrive asynchronously. Screens started from
 * the panel are built from the intents it started, and their results are fed back through
 * resultOf, which pauses and resumes the panel as a device would. openOsloEquipment walks from the
 * site through the service and the equipment list to the named equipment, and chooseOption runs
 * the option picker round trip.
 */
package com.zennovex.zennovex.fragments.equipment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.hardware.Camera
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.zennovex.norgesvask.AppTestRunner
import com.zennovex.norgesvask.BackendStandIn
import com.zennovex.zennovex.R
import com.zennovex.zennovex.activities.equipment.AlprRecognizerActivity
import com.zennovex.zennovex.activities.equipment.EquipmentListActivity
import com.zennovex.zennovex.activities.equipment.EquipmentWarningActivity
import com.zennovex.zennovex.activities.equipment.OperationActivity
import com.zennovex.zennovex.activities.equipment.SelectOperationOptionActivity
import com.zennovex.zennovex.activities.equipment.SelectVehicleActivity
import com.zennovex.zennovex.activities.product.PurchaseProductFragmentActivity
import com.zennovex.zennovex.activities.site.ServiceActivity
import com.zennovex.zennovex.activities.site.SiteDetailsActivity
import com.zennovex.zennovex.application.ZennovexApplicationBase
import com.zennovex.zennovex.fragments.site.SiteListFragment
import com.zennovex.zennovex.services.OperationService
import com.zennovex.zennovex.services.SiteService
import com.zennovex.zennovex.services.await
import com.zennovex.zennovex.services.equipment_state_service.socket.SocketIOService
import com.zennovex.zennovex.services.fieldOf
import com.zennovex.zennovex.services.injected
import com.zennovex.zennovex.services.laidOut
import com.zennovex.zennovex.services.loggedIn
import com.zennovex.zennovex.services.startApp
import com.zennovex.zennovex.services.startedActivity
import com.zennovex.zennovex.services.waitUntil
import com.zennovex.zennovex.utils.Json
import com.zennovex.zennovex.utils.Preferences
import fi.brivevo.alpr.AlprRecognition
import fi.brivevo.alpr.AlprRecognitionListener
import fi.brivevo.alpr.AlprRecognizerFragment
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowCamera

/**
 * The start-a-wash panel of a site with one piece of equipment and no bookings (site 2, equipment
 * 211), and of Oslo Sentrum's automatic wash (site 1: 112 with a start warning, 113 with the plate
 * camera), fed by the backend stand-in's live equipment state. User ola's vehicle 801 has a plan
 * that covers option 1001.
 */
@RunWith(AppTestRunner::class)
class EquipmentFragmentTest {

    private lateinit var app: ZennovexApplicationBase

    @Before
    fun setUp() {
        BackendStandIn.startAndReset()
        app = startApp()
        app.loggedIn("ola@example.com")
        // The socket service is held by the app. Connecting and awaiting the socket here, before
        // any state is posted, lets the screens receive later state changes.
        val socketIOService: SocketIOService = fieldOf(app, "socketIOService")
        socketIOService.connect()
        socketIOService.socket.await()
    }

    @Test
    fun startIsOfferedWhileTheEquipmentIsFreeWithVehicleAndOptionAndWithdrawnWhenItGoesOffline() {
        // Option 1001 is stored as the previously used option, so the panel opens with an option
        // already chosen.
        app.injected<Preferences>(EquipmentFragment(), "pref").previousOperationOptionId = 1001
        // The state is set before the screen opens, so the panel's first view of the equipment is
        // Free.
        BackendStandIn.post("test/equipments/211/state?state=Free")
        val activity = openEquipment()
        val slider = activity.findViewById<View>(R.id.start_slider)
        val washInfo = activity.findViewById<View>(R.id.wash_info)

        waitUntil { slider.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, washInfo.visibility)

        BackendStandIn.post("test/equipments/211/state?state=Offline")
        // Offline hides the wash info and the slider as INVISIBLE, so they keep their space in the
        // layout.
        waitUntil { washInfo.visibility == View.INVISIBLE }
        assertEquals(View.INVISIBLE, slider.visibility)
        val notice = activity.findViewById<View>(R.id.unavailable_container)
        // The unavailable notice fades in, so the wait lasts until it is shown and its alpha
        // reaches 1.
        waitUntil { notice.isShown && notice.alpha == 1f }
    }

    @Test
    fun theVehiclePickerOpenedFromTheEquipmentShowsTheClubBannerThatOpensThePlanPurchase() {
        BackendStandIn.post("test/equipments/211/state?state=Free")
        val activity = openEquipment()
        val vehicleButton = activity.findViewById<View>(R.id.select_vehicle_button)
        // The button is enabled only after the panel has loaded.
        waitUntil { vehicleButton.isEnabled }

        vehicleButton.performClick()
        val picker = Robolectric.buildActivity(SelectVehicleActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        val banner = picker.findViewById<View>(R.id.club_banner_container)
        // The banner's click handler is attached only after loading, so the wait is on the
        // listener rather than on visibility.
        waitUntil { banner.hasOnClickListeners() }
        assertEquals(View.VISIBLE, banner.visibility)

        banner.performClick()
        assertEquals(PurchaseProductFragmentActivity::class.java.name, shadowOf(picker).nextStartedActivity.component?.className)
    }

    @Test
    fun theUsersOwnRunningWashReopensTheOperationScreenWithoutANewStart() {
        val operationService: OperationService = app.injected(EquipmentFragment(), "operationService")
        BackendStandIn.post("test/equipments/211/state?state=Free")
        // The operation is started through the service before any screen exists, so the panel
        // finds a wash already running for the user's vehicle.
        operationService.startOperation(211, 1001, 801).await()
        val activity = openEquipment()

        // Starting and DriveIn come first; once the equipment is Occupied by the user's vehicle the
        // operation screen opens again.
        val started = startedActivity(activity, OperationActivity::class.java, 15_000)
        // The flag tells the operation screen not to start another operation.
        assertTrue(started.getBooleanExtra(OperationActivity.EXTRA_IN_NO_START_OPERATION, false))
    }

    @Test
    fun choosingAnOptionOnTheEquipmentWithAWarningOpensItAndConfirmingBringsBackTheSlider() {
        val equipment = openOsloEquipment("Vaskehall 2")
        val screen = equipment.get()
        // The test waits until a vehicle is shown on the button before picking an option.
        waitUntil { screen.findViewById<TextView>(R.id.select_vehicle_button_value).text.isNotEmpty() }
        equipment.chooseOption("Basic")

        // On this equipment, choosing the option leads to the warning screen instead of straight
        // to the slider.
        val warningRequest = startedActivity(screen, EquipmentWarningActivity::class.java)
        val warning = Robolectric.buildActivity(EquipmentWarningActivity::class.java, warningRequest).setup().get()
        assertEquals("Fold in the mirrors before driving in.", warning.findViewById<TextView>(R.id.warning_message).text.toString())
        warning.findViewById<View>(R.id.confirm_button).performClick()
        // The confirmed warning is returned to the panel as its result, and only after that does
        // the slider appear.
        equipment.resultOf(warningRequest, warning)
        val slider = screen.findViewById<View>(R.id.start_slider)
        waitUntil { slider.visibility == View.VISIBLE }
    }

    /** Then the hall's camera recognises that vehicle driving in, and the user starts the wash, which runs to its end. */
    @Test
    fun onTheClientEquipmentTheVehicleButtonOpensThePlateCameraAndTheRecognisedVehicleIsPicked() {
        // Registers one back-facing camera and grants the camera permission, so the recogniser
        // screen can open without a prompt.
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK })
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val equipment = openOsloEquipment("Vaskehall 3")
        val screen = equipment.get()
        val vehicle = screen.findViewById<TextView>(R.id.select_vehicle_button_value)
        // On equipment with a plate camera, the vehicle field shows the camera placeholder as its
        // hint instead of a chosen vehicle.
        waitUntil { vehicle.hint == screen.getString(R.string.fragment_equipment_select_vehicle_button_alpr_placeholder) }
        screen.findViewById<View>(R.id.select_vehicle_button).performClick()
        val cameraRequest = startedActivity(screen, AlprRecognizerActivity::class.java)
        val camera = Robolectric.buildActivity(AlprRecognizerActivity::class.java, cameraRequest).setup().get()

        // The recogniser reads EL 12345 in a frame.
        val recognizer = camera.supportFragmentManager.findFragmentById(R.id.alpr_fragment) as AlprRecognizerFragment
        // The fragment's private listener is called directly with one recognition, as if a frame
        // had been read, with null as the first argument.
        fieldOf<AlprRecognitionListener>(recognizer, "recognitionListener").onRecognized(null, listOf(plate("EL12345")))
        waitUntil { camera.isFinishing }
        equipment.resultOf(cameraRequest, camera)
        // The panel shows the recognised plate with a space inserted.
        waitUntil { vehicle.text.toString() == "EL 12345" }

        equipment.chooseOption("Basic")
        // The backend then reports the equipment as Occupied by vehicle 801, the recognised
        // vehicle, and the slider appears after that.
        BackendStandIn.post("test/equipments/113/state?state=Occupied&vehicleId=801")
        val slider = screen.findViewById<View>(R.id.start_slider)
        waitUntil { slider.visibility == View.VISIBLE }
        val handle = slider.findViewById<View>(R.id.handle)
        // A down event at the handle's left edge and then an up event at the slider's full width
        // count as a complete slide. No move events are sent in between.
        handle.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        handle.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, slider.width.toFloat(), 0f, 0))
        val operation = Robolectric.buildActivity(OperationActivity::class.java, startedActivity(screen, OperationActivity::class.java)).setup().get()
        // The whole wash runs through the backend, so this wait allows up to 60 seconds.
        waitUntil(60_000) { operation.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(operation).resultCode)
    }

    private fun openEquipment(siteId: Int = 2): SiteDetailsActivity {
        val siteService: SiteService = app.injected(SiteListFragment(), "siteService")
        // The site fetched from siteService is serialized into the extra the site screen reads.
        // siteId defaults to site 2.
        val intent = Intent(app, SiteDetailsActivity::class.java).putExtra(SiteDetailsActivity.EXTRA_IN_SITE, Json.stringify(siteService.get(siteId).await()))
        return Robolectric.buildActivity(SiteDetailsActivity::class.java, intent).setup().get()
    }

    /** Oslo Sentrum's equipment of that name, opened from the site's services and its automatic wash's equipment list. */
    private fun openOsloEquipment(name: String): ActivityController<ServiceActivity> {
        val site = openEquipment(1)
        val services = site.findViewById<RecyclerView>(R.id.list)
        // children returns only views that are already laid out, so the list is laid out before
        // the service row is searched, and first throws if no row matches.
        laidOut(services)
        services.children.first { it.findViewById<TextView>(R.id.name).text == "Automatic wash" }.performClick()
        val list = Robolectric.buildActivity(EquipmentListActivity::class.java, shadowOf(site).nextStartedActivity).setup().get()
        val rows = list.findViewById<RecyclerView>(R.id.list)
        laidOut(rows)
        rows.children.first { it.findViewById<TextView>(R.id.name).text == name }.performClick()
        // The controller is returned rather than the activity, so callers can pause and resume the
        // screen in resultOf.
        return Robolectric.buildActivity(ServiceActivity::class.java, shadowOf(list).nextStartedActivity).setup()
    }

    /** Picks the option of that name in the option picker opened from the equipment screen. */
    private fun ActivityController<ServiceActivity>.chooseOption(name: String) {
        get().findViewById<View>(R.id.select_option_button).performClick()
        // The picker's intent is kept as the request that its result is matched against later.
        val optionsRequest = startedActivity(get(), SelectOperationOptionActivity::class.java)
        val options = Robolectric.buildActivity(SelectOperationOptionActivity::class.java, optionsRequest).setup().get()
        val rows = options.findViewById<RecyclerView>(R.id.list)
        // Rows appear only after the options load, so the list is laid out again on every poll.
        waitUntil { laidOut(rows); rows.childCount > 0 }
        // The title lookup is null-safe because a row without a title view is skipped instead of
        // failing.
        rows.children.first { it.findViewById<TextView>(R.id.title)?.text == name }.performClick()
        waitUntil { options.isFinishing }
        resultOf(optionsRequest, options)
    }

    /** As on a device: the equipment screen pauses under the screen it started, gets its result and resumes. */
    private fun ActivityController<ServiceActivity>.resultOf(request: Intent, screen: Activity) {
        // Pausing first and resuming after the result reproduces the order a device uses.
        // receiveResult needs the original request intent to match the result to its request.
        pause()
        shadowOf(get()).receiveResult(request, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        resume()
    }

    /** A plate as the recogniser reports it: a symbol for each character, with that character as its one candidate. */
    private fun plate(text: String): AlprRecognition {
        fun box(x: Int) = JSONObject().put("x", x).put("y", 0).put("width", 10).put("height", 20)
        val symbols = text.mapIndexed { i, c ->
            JSONObject().put("type", "Character").put("boundingBox", box(i * 10)).put("line", 0)
                    .put("characterCandidates", JSONArray().put(JSONObject().put("character", c.toString()).put("confidence", 0.9)))
        }
        // The plate's own bounding box reuses box(0), and the symbols keep the order of the text's
        // characters.
        return AlprRecognition(JSONObject().put("boundingBox", box(0)).put("symbols", JSONArray(symbols)))
    }
}
