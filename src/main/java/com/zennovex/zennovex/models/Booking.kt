/*
 * Booking record with a default for every field (id -1, empty strings, a new Vehicle and
 * BookableProduct), so it can be built with no arguments.
 */
package com.zennovex.zennovex.models

data class Booking(val id: Int = -1,
                   val vehicle: Vehicle = Vehicle(),
                   val start: String = "",
                   val pickup: String = "",
                   val notes: String? = null,
                   val resourceNumber: String = "",
                   val bookingProduct: BookableProduct = BookableProduct())
