/*
 * Presets a MaterialDialog builder with app dialog colours and adds a text input whose entered
 * value is saved in inputText, so the asObservable extension can read it.
 */
package com.zennovex.zennovex.dialogs

import android.content.Context
import com.afollestad.materialdialogs.MaterialDialog
import com.zennovex.zennovex.R

@Suppress("unused")
class DialogBuilder(context: Context) : MaterialDialog.Builder(context) {
    init {
        backgroundColorRes(R.color.colorDialogBackground)
        titleColorRes(R.color.colorDialogTitle)
        positiveColorRes(R.color.colorDialogButton)
        neutralColorRes(R.color.colorDialogButton)
        negativeColorRes(R.color.colorDialogButton)
        widgetColorRes(R.color.colorDialogWidget)
    }

    /**
     * Stays null until the input callback runs; asObservable then sends an empty string in its
     * place.
     */
    var inputText: String? = null

    /**
     * default input (observable) if an observable has to be returned
     */
    fun observableInput(hint: String, preFill: String) = input(hint, preFill){_, input -> inputText = input.toString()}

}
