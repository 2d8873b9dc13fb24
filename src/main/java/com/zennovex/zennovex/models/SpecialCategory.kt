/*
 * Special categories, with Unknown as a fallback alongside PayAsYouGo.
 */
package com.zennovex.zennovex.models

enum class SpecialCategory {
    Unknown,
    PayAsYouGo
}
