/*
 * A customership record carrying nothing but its operator's id.
 */
package com.zennovex.zennovex.models

data class Customership(val operatorId: Int)
