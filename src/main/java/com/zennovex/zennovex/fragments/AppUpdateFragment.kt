package com.zennovex.zennovex.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import com.zennovex.zennovex.databinding.FragmentAppUpdateBinding
import com.zennovex.zennovex.extensions.context.showInPlayStore

/**
 * Overlay shown while an app update is required: it cannot be dismissed, and its button opens the
 * app's store page.
 */
class AppUpdateFragment : AppCompatDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Material_Light_NoActionBar)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentAppUpdateBinding.inflate(inflater, container, false)
        binding.updateButton.setOnClickListener { requireContext().showInPlayStore() }
        return binding.root
    }
}
