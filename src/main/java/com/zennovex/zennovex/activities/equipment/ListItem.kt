/*
 * Plain row model for a list mixing header rows and operation-option rows.
 */
package com.zennovex.zennovex.activities.equipment

import com.zennovex.zennovex.models.OperationOption

data class ListItem(
		val type : ListItemType,
		val option : OperationOption? = null,
		val header : String? = null)
