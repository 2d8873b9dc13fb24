/*
 * Serializes Vehicle with the app's Gson from ApiModule and checks how null fields come out: the
 * automatic-purchase fields are written as JSON null, while other null fields are left out. When
 * these fields hold values, they are written normally and read back to an equal Vehicle.
 */
package com.zennovex.zennovex.gson

import com.google.gson.JsonNull
import com.google.gson.JsonParser
import com.zennovex.zennovex.models.Vehicle
import com.zennovex.zennovex.modules.ApiModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class SerializableAsNullConverterTest {

    /**
     * The Gson that ApiModule provides, which is the same one the API layer gets.
     */
    private val gson = ApiModule().provideGson()

    @Test
    fun writesMarkedNullFieldsAsNullAndLeavesOtherNullsOut() {
        // Only id and licensePlate are set, so every other field holds its default.
        val json = JsonParser.parseString(gson.toJson(Vehicle(id = 7, licensePlate = "AB12345"))).asJsonObject

        assertEquals(JsonNull.INSTANCE, json.get("automaticPurchaseProductId"))
        assertEquals(JsonNull.INSTANCE, json.get("automaticPurchaseOperationId"))
        assertEquals(JsonNull.INSTANCE, json.get("automaticPurchasePrimarySiteId"))
        // nickname and productConfiguration are null here as well but do not appear in the output
        // at all.
        assertFalse(json.has("nickname"))
        assertFalse(json.has("productConfiguration"))
        assertEquals("AB12345", json.get("licensePlate").asString)
    }

    @Test
    fun writesMarkedFieldsWithAValueAsUsualAndReadsThemBack() {
        val vehicle = Vehicle(id = 7, licensePlate = "AB12345", automaticPurchaseProductId = 3)
        val json = gson.toJson(vehicle)

        assertEquals(3, JsonParser.parseString(json).asJsonObject.get("automaticPurchaseProductId").asInt)
        // Equality after the round trip means the marked field is read back from its plain value
        // as well.
        assertEquals(vehicle, gson.fromJson(json, Vehicle::class.java))
    }
}
