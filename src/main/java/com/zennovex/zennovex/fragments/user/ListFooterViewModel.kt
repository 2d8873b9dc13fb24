package com.zennovex.zennovex.fragments.user

import androidx.annotation.StringRes

/**
 * The add button at the end of a list (list_enhanced_footer_add_item), with its label.
 */
class ListFooterViewModel(@StringRes val text: Int)
