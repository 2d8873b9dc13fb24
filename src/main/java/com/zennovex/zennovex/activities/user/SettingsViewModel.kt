/*
 * Backs a data-bound settings list: an observable list of settings item view models, each bound to
 * the item_settings layout through the class-keyed item binding.
 */
package com.zennovex.zennovex.activities.user

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import com.zennovex.zennovex.R
import javax.inject.Inject
import me.tatarka.bindingcollectionadapter2.OnItemBind
import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass

class SettingsViewModel @Inject constructor() {
    // 3 is the generated binding variable id of the item layout
    val itemBinding: OnItemBind<Any> = OnItemBindClass<Any>()
        .map(SettingsItemViewModel::class.java, 3, R.layout.item_settings)

    val items: ObservableList<SettingsItemViewModel> = ObservableArrayList<SettingsItemViewModel>()
}
