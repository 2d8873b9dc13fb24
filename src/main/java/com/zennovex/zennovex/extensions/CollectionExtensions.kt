/*
 * Sorts by a selector in the requested SortOrder. None keeps the iteration order but still returns
 * a new list.
 */
package com.zennovex.zennovex.extensions

fun <T, R : Comparable<R>> Iterable<T>.sortedBy(order: SortOrder, selector: (T) -> R): List<T> =
    when (order) {
        SortOrder.None -> toList()
        SortOrder.Ascending -> sortedBy(selector)
        SortOrder.Descending -> sortedByDescending(selector)
    }
