/*
 * Enum of the three vehicle recognition modes: None, AlprCamera and Client.
 */
package com.zennovex.zennovex.models

enum class VehicleRecognitionType {
    None,
    AlprCamera,
    Client
}
