package com.zennovex.zennovex.fragments.equipment

import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.squareup.picasso.Picasso
import com.zennovex.zennovex.Configuration
import com.zennovex.zennovex.models.Equipment
import java.util.concurrent.TimeUnit
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers

/**
 * Loads the queue-camera image of each added equipment into its view, and while its lifecycle is
 * resumed reloads it every max(10, queueCameraImageCacheExpirySeconds) seconds, as the site header
 * does. The current image stays as the placeholder while a fresh one loads.
 */
class EquipmentImageLoader(private val picasso: Picasso, private val config: Configuration) : LifecycleEventObserver {

    private val imageViews = HashMap<Int, Pair<Equipment, ImageView>>()
    private val refreshes = HashMap<Int, Subscription>()
    private var resumed = false

    /**
     * A view shows one equipment at a time, so a recycled view drops the equipment it showed before.
     */
    fun addAndStart(equipment: Equipment, imageView: ImageView) {
        imageViews.values.filter { it.second === imageView }.forEach { remove(it.first) }
        remove(equipment)
        imageViews[equipment.id] = Pair(equipment, imageView)
        picasso.load(equipment.queueCameraUrl(config)).into(imageView)
        if (resumed) startRefresh(equipment, imageView)
    }

    fun remove(equipment: Equipment) {
        imageViews.remove(equipment.id)
        refreshes.remove(equipment.id)?.unsubscribe()
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                resumed = true
                imageViews.values.forEach { (equipment, imageView) -> startRefresh(equipment, imageView) }
            }
            Lifecycle.Event.ON_PAUSE -> {
                resumed = false
                refreshes.values.forEach { it.unsubscribe() }
                refreshes.clear()
            }
            Lifecycle.Event.ON_DESTROY -> imageViews.clear()
            else -> {}
        }
    }

    private fun startRefresh(equipment: Equipment, imageView: ImageView) {
        val url = equipment.queueCameraUrl(config)
        refreshes[equipment.id] = Observable
                .interval(equipment.queueCameraImageCacheExpirySeconds.coerceAtLeast(10).toLong(), TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribe {
                    picasso.invalidate(url)
                    picasso.load(url)
                            .placeholder(imageView.drawable)
                            .into(imageView)
                }
    }
}
