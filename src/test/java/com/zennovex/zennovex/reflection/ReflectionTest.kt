/*
 * Checks two reflection helpers against small annotated holders. IntentExtraManager.loadExtras
 * fills the @IntentExtra properties of Screen from a Bundle. PersistentManager.saveState followed
 * by restoreState round-trips the @Persistent properties of State through a Bundle. The extras
 * test writes a Vehicle as a JSON string and a list of them as a string array list, so the loader
 * is expected to parse both back into models. The restore test checks that observable holders keep
 * their identity and only receive their values.
 */
package com.zennovex.zennovex.reflection

import android.os.Bundle
import com.zennovex.norgesvask.AppTestRunner
import com.zennovex.zennovex.models.Vehicle
import com.zennovex.zennovex.models.VehicleDetails
import com.zennovex.zennovex.utils.Json
import com.zennovex.zennovex.utils.ObsField
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import rx.subjects.BehaviorSubject

@RunWith(AppTestRunner::class)
class ReflectionTest {

    /**
     * plate and count leave required at its default, so a Bundle without count must make
     * loadExtras throw; note keeps its initializer of none when its key is absent.
     */
    class Screen {
        @IntentExtra("plate") var plate: String? = null
        @IntentExtra("count") var count = 0
        @IntentExtra(value = "note", required = false) var note = "none"
        @IntentExtra(value = "vehicle", required = false) var vehicle: Vehicle? = null
        @IntentExtra(value = "vehicles", required = false) var vehicles: List<Vehicle>? = null
    }

    class State {
        @Persistent var plate: String? = null
        @Persistent var ids: List<Int>? = null
        /**
         * A val holder cannot be reassigned, so the restored vehicle has to reach this same
         * subject, which the restore test checks with assertSame.
         */
        @Persistent val vehicle: BehaviorSubject<Vehicle> = BehaviorSubject.create()
        @Persistent val count = ObsField(0)
    }

    private val vehicle = Vehicle(id = 7, licensePlate = "AB12345", details = VehicleDetails(make = "Volvo"))

    @Test
    fun loadsExtrasOfEachKind() {
        val screen = Screen()
        IntentExtraManager.loadExtras(screen, Bundle().apply {
            putString("plate", "AB12345")
            putInt("count", 3)
            putString("vehicle", Json.stringify(vehicle))
            // Two JSON strings, the second with id 8, which are expected back as a List<Vehicle>
            // in the same order.
            putStringArrayList("vehicles", arrayListOf(Json.stringify(vehicle), Json.stringify(vehicle.copy(id = 8))))
        })

        assertEquals("AB12345", screen.plate)
        assertEquals(3, screen.count)
        assertEquals(vehicle, screen.vehicle)
        assertEquals(listOf(vehicle, vehicle.copy(id = 8)), screen.vehicles)
    }

    @Test
    fun skipsAMissingOptionalExtra() {
        val screen = Screen()
        IntentExtraManager.loadExtras(screen, Bundle().apply {
            putString("plate", "AB12345")
            putInt("count", 3)
        })

        assertEquals("none", screen.note)
    }

    @Test
    fun failsOnAMissingRequiredExtra() {
        // Only plate is present, so the missing required count is what must make the call fail.
        assertThrows(RuntimeException::class.java) {
            IntentExtraManager.loadExtras(Screen(), Bundle().apply { putString("plate", "AB12345") })
        }
    }

    @Test
    fun restoresSavedStateIntoTheExistingHolders() {
        val saved = State().apply {
            plate = "AB12345"
            ids = listOf(1, 2)
            this.vehicle.onNext(this@ReflectionTest.vehicle)
            count.value = 4
        }
        val outState = Bundle()
        PersistentManager.saveState(saved, outState)

        // A fresh State whose holders are captured before restoring, so that assertSame can show
        // restoreState fills them rather than replacing them.
        val restored = State()
        val subject = restored.vehicle
        val field = restored.count
        PersistentManager.restoreState(restored, outState)

        assertEquals("AB12345", restored.plate)
        assertEquals(listOf(1, 2), restored.ids)
        assertSame(subject, restored.vehicle)
        assertEquals(vehicle, subject.value)
        assertSame(field, restored.count)
        assertEquals(4, field.value)
    }
}
