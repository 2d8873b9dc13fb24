/*
 * Lists the equipment states; NotConfigured is also the fallback when parsing fails.
 */
package com.zennovex.zennovex.models

enum class EquipmentState {
    Free,
    Starting,
    DriveIn,
    DriveOut,
    Occupied,
    Error,
    Offline,
    NotConfigured
}
