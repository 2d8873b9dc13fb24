/*
 * Holds only the months count of an operation permission pause.
 */
package com.zennovex.zennovex.models

data class OperationPermissionPause(val months: Int)
