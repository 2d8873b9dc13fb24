/*
 * Sets the direction for the SortOrder-aware sortedBy, where None keeps the original order.
 */
package com.zennovex.zennovex.extensions

enum class SortOrder {
    None,
    Ascending,
    Descending
}
