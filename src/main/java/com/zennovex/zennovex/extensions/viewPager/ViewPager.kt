/*
 * Turns a ViewPager's page selections into an RxJava Observable of page indices. A page-change
 * listener is added when the Observable is subscribed and removed when it is unsubscribed.
 */
package com.zennovex.zennovex.extensions.viewPager

import androidx.viewpager.widget.ViewPager
import androidx.viewpager.widget.ViewPager.OnPageChangeListener
import rx.Emitter
import rx.Observable

fun ViewPager.observePage() : Observable<Int> {
    var onPageChangeListener: OnPageChangeListener? = null

    // BUFFER mode queues selected positions when the subscriber requests fewer items than pages
    // get selected.
    return Observable.create<Int>({ emitter ->
            onPageChangeListener = object : OnPageChangeListener {
                override fun onPageScrollStateChanged( state: Int ) {}
                override fun onPageScrolled( position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
                override fun onPageSelected(position: Int ) {
                    emitter.onNext(position)
                }
            }

            addOnPageChangeListener(onPageChangeListener as OnPageChangeListener)
        }, Emitter.BackpressureMode.BUFFER)

            .doOnUnsubscribe {
                // The null check and reset keep a second unsubscribe from removing the listener
                // again.
                if (onPageChangeListener != null) {
                    removeOnPageChangeListener(onPageChangeListener as OnPageChangeListener)
                    onPageChangeListener = null
                }
            }
}
