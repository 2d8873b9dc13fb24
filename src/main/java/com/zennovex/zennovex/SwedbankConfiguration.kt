package com.zennovex.zennovex

/**
 * Swedbank Pay settings of this build; ResourceConfiguration reads them from the resources.
 */
interface SwedbankConfiguration {
    val swedbankAppName: String
}
