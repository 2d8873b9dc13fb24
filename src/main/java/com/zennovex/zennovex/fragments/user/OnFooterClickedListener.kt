package com.zennovex.zennovex.fragments.user

/**
 * Told when the add button at the end of a list is tapped.
 */
interface OnFooterClickedListener {
    fun onFooterClicked(vm: ListFooterViewModel?)
}
