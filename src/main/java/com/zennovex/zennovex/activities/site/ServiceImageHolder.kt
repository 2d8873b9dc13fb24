/*
 * Manages one pager page for a piece of equipment: it inflates the image view, starts loading it
 * through the shared loader, and scales and fades the view as the pager scrolls. instantiate must
 * run first, because it sets the lateinit view and equipment that animate, destroy and
 * isViewFromObject read. destroy removes the loader entry and detaches the view.
 */
package com.zennovex.zennovex.activities.site

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.zennovex.zennovex.R
import com.zennovex.zennovex.fragments.equipment.EquipmentImageLoader
import com.zennovex.zennovex.models.Equipment

internal class ServiceImageHolder(val context: Context, val imageLoader: EquipmentImageLoader) {
    fun instantiate(container: ViewGroup?, pos: Int, equipment: Equipment): ServiceImageHolder {
        val inflater = LayoutInflater.from(context)

        this.index = pos
        this.view = inflater.inflate(R.layout.view_equipment_image, container, false)
        this.equipment = equipment

        view.findViewById<ImageView>(R.id.image).let {
            imageLoader.addAndStart(equipment, it)
        }

        container?.addView(view)

        return this
    }

    fun animate(scrollPos: Float) {
        // offset is 1 when this page is centred and drops by 1 for each page of distance.
        val offset = 1.0f - Math.abs(index.toFloat() - scrollPos)

        // Example for index 3: scrollPos 3 gives alpha 1 and size 1, scrollPos 4 gives 0.5 and
        // 0.9, and scrollPos 5 gives 0 and 0.8; the values are clamped only to the range 0 to 1.
        val alpha = (0.5f + offset * 0.5f).coerceIn(0f, 1f)
        val size = (0.9f + offset * 0.1f).coerceIn(0f, 1f)

        view.apply {
            this.alpha = alpha
            scaleX = size
            scaleY = size
        }
    }

    fun destroy(container: ViewGroup?) {
        imageLoader.remove(equipment)

        container?.removeView(view)
    }

    fun isViewFromObject(view: View): Boolean {
        return view == this.view
    }

    private lateinit var equipment: Equipment
    private var index: Int = 0
    private lateinit var view: View
}
