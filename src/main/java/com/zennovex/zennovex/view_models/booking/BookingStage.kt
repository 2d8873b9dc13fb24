/*
 * Lists the booking steps in order with 1-based numbers, and count() returns a fixed total of 5.
 */
package com.zennovex.zennovex.view_models.booking

enum class BookingStage(val num: Int) {
    VEHICLE(1),
    PRODUCT(2),
    RESERVATION_TIME(3),
    ADDITIONAL_DETAILS(4),
    CONFIRMATION(5);

    companion object {
        fun count(): Int { return 5 }
    }
}
