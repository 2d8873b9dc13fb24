/*
 * Draws one circle per page in a single row, filling the current page's circle with the active
 * colour and the others with the inactive one. Each setter stores a value and invalidates, and
 * setPageCount also requests layout because the page count changes the measured size. setState
 * applies a whole PageIndicatorState at once. onMeasure and onDraw derive the row width the same
 * way, from pageCount and indicatorSize.
 */
package com.zennovex.zennovex.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.zennovex.zennovex.R

/**
 * A row of dots, one per page; the current page's dot has the active colour. Dots are as wide as
 * the indicator size and one size apart.
 */
class PageIndicator @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var pageCount = 0
    private var currentPage = 0
    private var activeColor = Color.WHITE
    private var inactiveColor = Color.GRAY
    private var indicatorSize = resources.getDimensionPixelSize(R.dimen.site_header_page_indicator_size)

    fun setPageCount(count: Int) {
        pageCount = count
        requestLayout()
        invalidate()
    }

    fun setCurrentPage(page: Int) {
        currentPage = page
        invalidate()
    }

    /**
     * Same as setCurrentPage; a page outside 0 until pageCount leaves every dot inactive.
     */
    fun setSelectedPage(page: Int) = setCurrentPage(page)

    fun setActiveColorRes(colorRes: Int) {
        activeColor = ContextCompat.getColor(context, colorRes)
        invalidate()
    }

    fun setInactiveColorRes(colorRes: Int) {
        inactiveColor = ContextCompat.getColor(context, colorRes)
        invalidate()
    }

    fun setState(state: PageIndicatorState) {
        // The new size reaches measurement through the requestLayout in setPageCount, which runs
        // later in this method.
        indicatorSize = resources.getDimensionPixelSize(state.indicatorSizeRes)
        setActiveColorRes(state.activeColorRes)
        setInactiveColorRes(state.inactiveColorRes)
        setPageCount(state.pageCount)
        setCurrentPage(state.page)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Dots and gaps alternate, n dots and n-1 gaps of one size each: 3 pages at size 10 give
        // 50 px, and zero or negative counts give 0.
        val width = if (pageCount > 0) (2 * pageCount - 1) * indicatorSize else 0
        setMeasuredDimension(
                resolveSize(width + paddingLeft + paddingRight, widthMeasureSpec),
                resolveSize(indicatorSize + paddingTop + paddingBottom, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val radius = indicatorSize / 2f
        val contentWidth = if (pageCount > 0) (2 * pageCount - 1) * indicatorSize else 0
        // Centred in the space the view was given.
        val left = paddingLeft + (width - paddingLeft - paddingRight - contentWidth) / 2f
        val centerY = paddingTop + (height - paddingTop - paddingBottom) / 2f
        for (page in 0 until pageCount) {
            paint.color = if (page == currentPage) activeColor else inactiveColor
            // Dot i starts 2·i sizes from left, so at size 10 the third dot's centre is at left +
            // 45.
            canvas.drawCircle(left + page * 2 * indicatorSize + radius, centerY, radius, paint)
        }
    }
}
