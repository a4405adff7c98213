/*
 * Draws tree connector lines for one row of a hierarchical list, with one sizeGap-wide column per
 * depth. onDraw draws continuing lines through ancestor columns, then an elbow into the current
 * column, and for expandable rows a toggle icon in the next column. levelEnd is a bitmask, built
 * with getLevelEnd and read with isLevelEnd, that marks the depths whose branch ends at this row.
 * Every x position is mirrored in right-to-left layout.
 */
package com.privovio.basebusiness.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.privovio.base.utils.ViewUtilsK
import com.privovio.basebusiness.R
import com.privovio.basebusiness.extensions.dp

class LevelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
): View(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Level
     */
    var level = 0

    /**
     * Can expand
     */
    var canExpand = false

    /**
     * Expanded
     */
    var hasExpand = false

    /**
     * Level ends, the parent node does not need to draw the vertical line again
     */
    var levelEnd = 0

    /**
     * Each column width
     */
    val DEF_GAP_SIZE = with(ViewUtilsK) { 24f.toPxInt }
    /**
     * Replaced by the lv_gapSize attribute when present; every column position and the icon size
     * derive from it.
     */
    var sizeGap = DEF_GAP_SIZE

    /**
     * Divisor for the end x coordinate of the horizontal line when the node cannot expand
     */
    var xEndScale = 1

    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = ContextCompat.getColor(context, R.color.expand_divider)
        strokeWidth = 1.dp.toFloat()
    }

    private val iconExpandDelegate = lazy {
        ContextCompat.getDrawable(context, R.drawable.icon_expand)
    }
    private val iconUnExpandDelegate = lazy {
        ContextCompat.getDrawable(context, R.drawable.icon_pack_up)
    }

    init {
        initAttr(attrs)
    }

    private fun initAttr(attrs: AttributeSet?) {
        if (attrs == null)
            return
        context.obtainStyledAttributes(attrs, R.styleable.LevelView).apply {
            (0 until indexCount).forEach {
                val attr = getIndex(it)
                when {
                    attr == R.styleable.LevelView_lv_level ->
                        level = getInt(attr, 0)
                    attr == R.styleable.LevelView_lv_canExpand ->
                        canExpand = getBoolean(attr, false)
                    attr == R.styleable.LevelView_lv_hasExpand ->
                        hasExpand = getBoolean(attr, false)
                    attr == R.styleable.LevelView_lv_gapSize ->
                        sizeGap = getDimensionPixelSize(attr, DEF_GAP_SIZE)
                }
            }
            recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(getDefaultWidth(widthMeasureSpec), getDefaultSize(suggestedMinimumHeight, heightMeasureSpec))
    }

    /**
     * One column per level plus one for the expand icon: level 2 with gap 24 gives 72.
     */
    fun getSuggestedWidth(): Int {
        return level * sizeGap + sizeGap
    }

    /**
     * Takes the parent's size when it is EXACTLY; in any other mode it returns the suggested
     * width.
     */
    fun getDefaultWidth(spec: Int): Int {
        val mode = MeasureSpec.getMode(spec)
        val size = MeasureSpec.getSize(spec)
        return when (mode) {
            MeasureSpec.EXACTLY -> size
            else -> {
                getSuggestedWidth()
            }
        }
    }

    private fun getIconExpand() =
        iconExpandDelegate.value

    private fun getIconUnExpand() =
        iconUnExpandDelegate.value

    private fun isRtl() = layoutDirection == LAYOUT_DIRECTION_RTL

    private fun Float.mapX() = if (isRtl()) width - this else this

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val viewHorValueT = height / 2

        // draw the parent verticalline
        for (i in 1 until level) {
            // A set bit means the branch at that depth already ended, so no line continues through
            // this row.
            if (isLevelEnd(levelEnd, i)) continue
            // Center of column i: with gap 24, i = 1 gives 12 and i = 2 gives 36.
            val x = (sizeGap * i - sizeGap / 2).toFloat().mapX()
            canvas.drawLine(x, 0f, x, height.toFloat(), linePaint)
        }
        val xv = (sizeGap * level - sizeGap / 2).toFloat()
        // Level 0 gives a negative x, so top-level rows draw no elbow.
        if (xv > 0) {
            // When this row ends its level, the vertical line stops at mid-height and forms an L
            // instead of a T.
            val x = xv.mapX()
            //绘制当前的竖线
            canvas.drawLine(x, 0f, x, if (isLevelEnd(
                    levelEnd,
                    level
                )
            ) viewHorValueT.toFloat() else height.toFloat(), linePaint)
            // Expandable rows end the horizontal line at the icon center; otherwise it reaches one
            // column further, divided by xEndScale. With gap 24 and level 2 it runs from 36 to 60,
            // or from 36 to 72 when xEndScale is 1.
            val xEndV = if (canExpand) xv + sizeGap else (xv + sizeGap / 2 + sizeGap) / xEndScale
            // 绘制横线
            canvas.drawLine(x, viewHorValueT.toFloat(), xEndV.mapX(), viewHorValueT.toFloat(), linePaint)
        }
        if (canExpand) {
            val xv = (sizeGap * level - sizeGap / 2 + sizeGap).toFloat()
            // 绘制竖线
            val x = xv.mapX()
            if (hasExpand)
                canvas.drawLine(x, viewHorValueT.toFloat(), x, height.toFloat(), linePaint)
            // 绘制中心的图标
            val iconD = if (hasExpand) getIconExpand() else getIconUnExpand()
            val xInt = x.toInt()
            // The icon fills a sizeGap square centered on the row middle; a missing drawable is
            // skipped.
            iconD?.setBounds(
                xInt - sizeGap / 2,
                viewHorValueT - sizeGap / 2,
                xInt + sizeGap / 2,
                viewHorValueT + sizeGap / 2
            )
            iconD?.draw(canvas)
        }
    }

    companion object {
        /**
         * Tests bit level of levelEnd: for example, levelEnd 4 with level 2 returns true.
         */
        fun isLevelEnd(levelEnd: Int, level: Int): Boolean {
            val digit = 1 shl level
            return levelEnd and digit > 0
        }

        fun getLevelEnd(levelEnd: Int, level: Int, end: Boolean): Int {
            val digit = 1 shl level
            // Only sets the bit; passing false leaves levelEnd unchanged rather than clearing it.
            return if (end) levelEnd or digit else levelEnd
        }
    }
}
