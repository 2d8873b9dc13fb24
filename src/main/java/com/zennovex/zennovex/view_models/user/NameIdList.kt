package com.zennovex.zennovex.view_models.user

import com.zennovex.zennovex.models.NameId

/**
 * The choices of one select field. A plain holder rather than a List, so that Gson can save and
 * restore it as a persistent field.
 */
data class NameIdList(val items: List<NameId> = listOf()) {

    val names: List<String> get() = items.map { it.name }

    val size: Int get() = items.size

    fun isNotEmpty(): Boolean = items.isNotEmpty()

    fun getOrNull(index: Int): NameId? = items.getOrNull(index)

    fun indexOfFirst(predicate: (NameId) -> Boolean): Int = items.indexOfFirst(predicate)
}
