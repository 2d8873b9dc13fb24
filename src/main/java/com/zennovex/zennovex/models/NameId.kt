package com.zennovex.zennovex.models

/**
 * A choice in a list: the name shown and the id it stands for.
 */
data class NameId(
    val name: String,
    val id: String
) {
    /**
     * The name as a number, e.g. for years; null when it is not one.
     */
    val intName: Int? get() = name.toIntOrNull()
}
