/*
 * Enumerates service kinds; Service.isVacuum checks only VacuumCleaner.
 */
package com.zennovex.zennovex.models

enum class ServiceType {
    Automatic,
    SelfService,
    VacuumCleaner,
    DogWash,
    WashCode
}
