package com.zennovex.zennovex.activities.equipment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.hardware.Camera
import android.view.View
import android.widget.TextView
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.zennovex.norgesvask.AppTestRunner
import com.zennovex.norgesvask.BackendStandIn
import com.zennovex.zennovex.R
import com.zennovex.zennovex.activities.site.SiteDetailsActivity
import com.zennovex.zennovex.activities.site.SiteListActivity
import com.zennovex.zennovex.fragments.equipment.EquipmentFragment
import com.zennovex.zennovex.fragments.site.SiteListFragment
import com.zennovex.zennovex.models.OperationOption
import com.zennovex.zennovex.models.Site
import com.zennovex.zennovex.services.SiteService
import com.zennovex.zennovex.services.VehicleService
import com.zennovex.zennovex.services.await
import com.zennovex.zennovex.services.equipment_state_service.socket.SocketIOService
import com.zennovex.zennovex.services.fieldOf
import com.zennovex.zennovex.services.injected
import com.zennovex.zennovex.services.loggedIn
import com.zennovex.zennovex.services.startApp
import com.zennovex.zennovex.services.startedActivity
import com.zennovex.zennovex.services.waitUntil
import com.zennovex.zennovex.utils.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowCamera

@RunWith(AppTestRunner::class)
class EquipmentActivitiesTest {

    /**
     * Prepaid options come first, then the rest by price in the configured order (Ascending in this
     * flavour), each group under its header when both exist.
     */
    @Test
    fun optionsListPrepaidFirstThenByConfiguredPriceOrder() {
        val activity = Robolectric.buildActivity(SelectOperationOptionActivity::class.java).create().get()

        val items = activity.createOptionsList(listOf(option(1, "249.00", false), option(2, "99.00", true), option(3, "149.00", false)))

        assertEquals(listOf(ListItemType.Header, ListItemType.OperationOption, ListItemType.Header, ListItemType.OperationOption, ListItemType.OperationOption),
                items.map { it.type })
        assertEquals(listOf(null, 2, null, 3, 1), items.map { it.option?.id })
    }

    /**
     * A started wash (vehicle 801's plan pays for it) is followed until the user's state leaves
     * the equipment's state; then the screen ends with RESULT_OK.
     */
    @Test
    fun washEndsWhenTheUsersStateDisappears() {
        BackendStandIn.startAndReset()
        val app = startApp()
        app.loggedIn("ola@example.com")
        val socketIOService: SocketIOService = fieldOf(app, "socketIOService")
        socketIOService.connect()
        socketIOService.socket.await()
        val siteService: SiteService = app.injected(SiteListFragment(), "siteService")
        val vehicleService: VehicleService = app.injected(EquipmentFragment(), "vehicleService")
        val service = siteService.get(1).await().services.first { it.id == 11 }
        val vehicle = vehicleService.list().await().first { it.id == 801 }

        val intent = Intent(app, OperationActivity::class.java)
                .putExtra(OperationActivity.EXTRA_IN_SERVICE, Json.stringify(service))
                .putExtra(OperationActivity.EXTRA_IN_EQUIPMENT, Json.stringify(service.equipments.first { it.id == 111 }))
                .putExtra(OperationActivity.EXTRA_IN_VEHICLE, Json.stringify(vehicle))
                .putExtra(OperationActivity.EXTRA_IN_OPERATION_ID, 1001)
        val activity = Robolectric.buildActivity(OperationActivity::class.java, intent).setup().get()
        val message = activity.findViewById<TextView>(R.id.message)
        val runningTexts = setOf(activity.getString(R.string.activity_operation_wait), activity.getString(R.string.activity_operation_drive_in))

        waitUntil { message.text.toString() in runningTexts }
        BackendStandIn.post("test/equipments/111/state?state=Free")
        waitUntil { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    /**
     * The site list's "Scan QR code" opens the scanner on the phone's back camera; a preview frame
     * showing an equipment's code opens that equipment at its site, one with another code gives the
     * "not valid" message. The screen is a phone's (xxhdpi): the scanner reads the part of the frame
     * under its viewfinder, mapped onto the preview when the view is larger than the preview.
     */
    @Test
    @Config(qualifiers = "xxhdpi")
    fun scanningAnEquipmentsQrCodeOpensItAtItsSite() {
        BackendStandIn.startAndReset()
        val app = startApp()
        app.loggedIn("ola@example.com")
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK; orientation = 90 })
        val siteList = Robolectric.buildActivity(SiteListActivity::class.java).setup().get()

        scan(siteList, "zennovex://equipment?siteId=1&equipmentId=112")
        val site = Json.parse(startedActivity(siteList, SiteDetailsActivity::class.java).getStringExtra(SiteDetailsActivity.EXTRA_IN_SITE)!!, Site::class.java)
        assertEquals(1, site.id)
        assertEquals(listOf(112), site.services.flatMap { it.equipments }.map { it.id })

        scan(siteList, "https://example.com/")
        val notValid = ArrayList<View>()
        waitUntil { siteList.window.decorView.findViewsWithText(notValid, siteList.getString(R.string.activity_site_list_invalid_qr), View.FIND_VIEWS_WITH_TEXT); notValid.isNotEmpty() }
    }

    /** Opens the scanner from the site list, shows the camera a frame with the code and returns its result. */
    private fun scan(siteList: SiteListActivity, code: String) {
        siteList.findViewById<View>(R.id.scan_qr_button).performClick()
        val start = startedActivity(siteList, QRCodeScannerActivity::class.java)
        val scanner = Robolectric.buildActivity(QRCodeScannerActivity::class.java, start).setup().get()
        val view: View = fieldOf(scanner, "scannerView")
        waitUntil { fieldOf<Any?>(view, "mCameraWrapper") != null }
        val camera: Camera = fieldOf(fieldOf<Any>(view, "mCameraWrapper"), "mCamera")
        (view as Camera.PreviewCallback).onPreviewFrame(previewFrame(camera.parameters.previewSize, code), camera)
        waitUntil { scanner.isFinishing }
        shadowOf(siteList).receiveResult(start, shadowOf(scanner).resultCode, shadowOf(scanner).resultIntent)
    }

    /** An NV21 preview frame: white, with the QR code in its middle, as the camera sees it. */
    private fun previewFrame(size: Camera.Size, code: String): ByteArray {
        val frame = ByteArray(size.width * size.height * 3 / 2) { -1 }
        val qr = QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, size.height / 3, size.height / 3)
        val left = (size.width - qr.width) / 2
        val top = (size.height - qr.height) / 2
        for (y in 0 until qr.height) for (x in 0 until qr.width) if (qr[x, y]) frame[(top + y) * size.width + left + x] = 0
        return frame
    }

    private fun option(id: Int, price: String, prepaid: Boolean): OperationOption = Json.parse(
            """{"id":$id,"durationSeconds":60,"translations":{},
               "product":{"id":$id,"currency":"NOK","price":"$price","taxPercent":"25"},
               "permission":${if (prepaid) """{"id":$id,"productId":$id,"vehicleId":1}""" else "null"}}""",
            OperationOption::class.java)
}
