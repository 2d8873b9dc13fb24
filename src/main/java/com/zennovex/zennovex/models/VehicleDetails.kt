/*
 * Holds descriptive vehicle data; most fields default to empty strings or zero rather than null.
 */
package com.zennovex.zennovex.models

data class VehicleDetails(
	val originalLicensePlate: String? = "",
	val licensePlateVerticalLetters: String? = "",
	val licensePlateIsTemporary: Boolean = false,
	val model: String? = "",
	val make: String? = "",
	val year: Int? = 0,
	val color: String? = "",
	val state: String? = ""
)
