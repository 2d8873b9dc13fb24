/*
 * One car model from the car query endpoint: its name and id.
 */
package com.zennovex.zennovex.apis

data class CarModel(val model: String, val modelId: String)
