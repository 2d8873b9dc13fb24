/*
 * Checks that parseEquipmentCode reads equipment QR text into site and equipment ids, and that it
 * gives null for unrelated text and for a non-numeric equipment id.
 */
package com.zennovex.zennovex.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class EquipmentCodeTest {

    @Test
    fun readsSiteAndEquipmentOfAnEquipmentCode() {
        assertEquals(EquipmentCode(1, 111), parseEquipmentCode("zennovex://equipment?siteId=1&equipmentId=111"))
    }

    @Test
    fun givesNullForOtherText() {
        assertNull(parseEquipmentCode("VELKOMMEN"))
        assertNull(parseEquipmentCode("zennovex://equipment?siteId=1&equipmentId=x"))
    }
}
