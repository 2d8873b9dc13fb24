/*
 * Two-way binding helpers connect an Observable to a widget and send user edits back through a
 * setter callback. Each overload binds the stream into the view and subscribes to the view's
 * change events. Both streams go through the lifeCycle operator with the given
 * ObservableLifeCycle. The receiver-style wrappers at the end forward to the plain functions. They
 * need distinct JvmName values because a receiver compiles to a first parameter, which would clash
 * with the plain overloads' signatures.
 */
@file:JvmName("ViewModelKt")

package com.zennovex.zennovex.view_models

import android.widget.CheckBox
import android.widget.TextView

import com.kyleduo.switchbutton.SwitchButton
import com.zennovex.zennovex.extensions.compoundButton.bindChecked
import com.zennovex.zennovex.extensions.compoundButton.observeChecked
import com.zennovex.zennovex.extensions.rxjava.lifeCycle
import com.zennovex.zennovex.extensions.textView.bindText
import com.zennovex.zennovex.extensions.textView.observeTextChange
import com.zennovex.zennovex.utils.ObservableLifeCycle
import com.zennovex.zennovex.views.SelectView

import rx.Observable

fun twoWayBind(observable: Observable<String>, view: TextView, lifeCycle: ObservableLifeCycle, setter: (value: String?) -> Unit){
    view.bindText(observable.lifeCycle(lifeCycle))
    // Null text from the view reaches the setter as an empty string, even though the setter's type
    // accepts null.
    view.observeTextChange().lifeCycle(lifeCycle).subscribe { value ->
        setter.invoke(value ?: "")
    }
}

fun twoWayBind(observable: Observable<Boolean>, view: SwitchButton, lifeCycle: ObservableLifeCycle, setter: (value: Boolean) -> Unit){
    view.bindChecked(observable.lifeCycle(lifeCycle))
    view.observeChecked().lifeCycle(lifeCycle).subscribe { value ->
        setter.invoke(value!!)
    }
}

fun twoWayBind(observable: Observable<Boolean>, view: CheckBox, lifeCycle: ObservableLifeCycle, setter: (value: Boolean) -> Unit){
    view.bindChecked(observable.lifeCycle(lifeCycle))
    view.observeChecked().lifeCycle(lifeCycle).subscribe { value ->
        setter.invoke(value!!)
    }
}

fun twoWayBind(list: Observable<List<String>>, index: Observable<Int>, view: SelectView, lifeCycle: ObservableLifeCycle, setter: (value: Int) -> Unit){
    list.lifeCycle(lifeCycle)
            .doOnUnsubscribe {
                view.setOnSelectListener(null)
            }
            .subscribe { items -> view.setItems(items!!) }

    index.lifeCycle(lifeCycle)
            .subscribe { value ->
                if ((value != null && view.selectedIndex != value) || value == null) {
                    view.setSelectedIndex(value ?: -1)
                }
            }

    // Each user selection goes straight to the setter with the chosen index.
    view.setOnSelectListener(object : SelectView.OnSelectListener {
        override fun onSelect(selected: Int) {
            setter.invoke(selected)
        }
    })
}

// The same bindings with the observable as receiver, as most callers write them.
@JvmName("twoWayBindText")
fun Observable<String>.twoWayBind(view: TextView, lifeCycle: ObservableLifeCycle, setter: (value: String?) -> Unit) = twoWayBind(this, view, lifeCycle, setter)

@JvmName("twoWayBindSwitch")
fun Observable<Boolean>.twoWayBind(view: SwitchButton, lifeCycle: ObservableLifeCycle, setter: (value: Boolean) -> Unit) = twoWayBind(this, view, lifeCycle, setter)

@JvmName("twoWayBindSelect")
fun Observable<List<String>>.twoWayBind(index: Observable<Int>, view: SelectView, lifeCycle: ObservableLifeCycle, setter: (value: Int) -> Unit) = twoWayBind(this, index, view, lifeCycle, setter)
