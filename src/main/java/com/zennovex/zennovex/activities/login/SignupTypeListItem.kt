package com.zennovex.zennovex.activities.login

import android.view.View
import com.zennovex.zennovex.adapters.generic_recycler_adapter.GenericRecyclerAdapter
import com.zennovex.zennovex.adapters.generic_recycler_adapter.Holder
import com.zennovex.zennovex.adapters.generic_recycler_adapter.ItemType
import com.zennovex.zennovex.databinding.ListSignupTypeItemBinding
import com.zennovex.zennovex.view_models.login.SignupTypeViewModel.SignupType

/**
 * A row of the signup type list: the type's name and description. A tap on the row hands its type
 * to clickListener.
 */
class SignupTypeListItem(view: View, type: ItemType<SignupType, Any?>, adapter: GenericRecyclerAdapter<SignupType, Any?>)
    : Holder<SignupType, Any?>(view, type, adapter) {

    var clickListener: ((SignupType) -> Unit)? = null

    private val binding = ListSignupTypeItemBinding.bind(view)

    init {
        view.setOnClickListener { clickListener?.invoke(item) }
    }

    override fun bind() {
        binding.title.text = item.name
        binding.detail.text = item.description
    }
}
