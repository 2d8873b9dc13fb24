/*
 * An immutable pairing of the list and its metadata; append and + return a new Items that keeps
 * the metadata.
 */
package com.zennovex.zennovex.adapters.generic_recycler_adapter

data class Items<T : Any, M>(val items: List<T>, val metaData: M?) {
    fun append(item: T) = Items(items.plus(item), metaData)

    operator fun plus(item: T) = append(item)
}
