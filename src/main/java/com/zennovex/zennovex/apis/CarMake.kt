/*
 * One car make from the car query endpoint: its name and id.
 */
package com.zennovex.zennovex.apis

data class CarMake(val make: String, val makeId: String)
