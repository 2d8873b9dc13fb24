/*
 * Holds one page of results plus the overall count and paging position.
 */
package com.zennovex.zennovex.models

data class Page<out T>(
    val results: List<T>,
    val total: Int,
    val page: Int,
    val pageSize: Int
)
