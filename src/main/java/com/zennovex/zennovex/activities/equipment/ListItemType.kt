/*
 * Distinguishes header rows from operation-option rows in equipment lists.
 */
package com.zennovex.zennovex.activities.equipment

enum class ListItemType { Header, OperationOption }
