/*
 * Draws a door wiring board: a background image, an outline around either the input-terminal
 * column on the left or the relay column on the right, and, once wiring configs are present and
 * the device is online, lines and port points whose on/off look comes from per-terminal keys
 * looked up through AccessUtils. Positions are given on a fixed 226 by 316 reference grid of the
 * board image and mapped to canvas pixels by getXAxisCoordinate and getYAxisCoordinate, using the
 * bitmap size, scale and margins from the base view. Subclasses can replace the background, the
 * POE port layout via drawPort, and the horizontal shift of the left port column via
 * leftWritingPortPointCircleOffset.
 */
package com.ui.access.ui.base.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.util.AttributeSet
import com.ui.access.R
import com.ui.access.cmpts.utils.AccessUtils

/**
 * desc   : 门的多用接线板
 */
open class UahDoorWireView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseUahWireView(context, attrs, defStyleAttr) {

    /**
     * Being a getter, every read decodes the drawable again and returns a new Bitmap.
     */
    override val bgBitmap: Bitmap
        get() = BitmapFactory.decodeResource(
            resources,
            R.drawable.icon_uah_door_bg,
            BitmapFactory.Options()
        )

    /**
     * Background and outline are drawn on every pass; the terminal wiring is skipped entirely when
     * configs is null or empty or the device is offline, leaving only the bare board.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawBg(canvas)
        drawWritingOutLine(canvas)
        if (!configs.isNullOrEmpty() && isOnline) {
            drawPort(canvas) //四条接口 绘制
            drawLine(canvas)//左侧最上部分 12v+ 12v- 连接
            drawRen(canvas)//REN部分连接
            drawRex(canvas)//REX部分连接
            drawDps(canvas)//DPS部分连接
            drawRel(canvas)//REL连接
            drawLock(canvas)//LOCK锁连接
            drawAux(canvas)//AUX连接
        }
    }

    /**
     * Nothing is drawn when isInputTerminals is null. True outlines the left input column from
     * writingOutlineOffset left of the horizontal margin; false outlines the right relay column
     * from reference x 107 to 258. Both boxes end at reference y 259, while the left one starts at
     * 74 and the right at 47.
     */
    private fun drawWritingOutLine(canvas: Canvas) {
        isInputTerminals?.let {
            if (it) {
                val x1 = mMarginHorizontal - writingOutlineOffset
                val y1 = getYAxisCoordinate(74f)
                // Adding leftWritingPortPointCircleOffset keeps the outline's right edge moving
                // with the left port column when a subclass shifts it.
                val x2 = getXAxisCoordinate(leftWritingPortPointCircleOffset + 108f)
                val y2 = getYAxisCoordinate(259f)
                //左外轮廓
                canvas.drawRoundRect(
                    x1,
                    y1,
                    x2,
                    y2,
                    writingOutlineRadiusCorner,
                    writingOutlineRadiusCorner,
                    writingOutlinePaint
                )
            } else {
                val x1 = getXAxisCoordinate(107f)
                val y1 = getYAxisCoordinate(47f)
                val x2 = getXAxisCoordinate(258f)
                val y2 = getYAxisCoordinate(259f)
                //右外轮廓
                canvas.drawRoundRect(
                    x1,
                    y1,
                    x2,
                    y2,
                    writingOutlineRadiusCorner,
                    writingOutlineRadiusCorner,
                    writingOutlinePaint
                )
            }
        }
    }

    /**
     * 通过接线板的图像宽，以及margin,m计算实际x坐标画线
     * m margin 值
     */
    private fun getXAxisCoordinate(m: Float): Float {
        // Maps a reference x on the 226-wide grid to canvas pixels: m = 113 with mBitmapWidth 400,
        // scale 1.5 and mMarginHorizontal 20 gives 0.5 × 400 × 1.5 + 20 = 320.
        return (m / 226f) * mBitmapWidth * scale + mMarginHorizontal
    }

    /**
     * 通过接线板的图像高，以及margin,m计算实际y坐标画线
     * m margin 值
     */
    private fun getYAxisCoordinate(m: Float): Float {
        // Same mapping vertically on the 316-high grid: m = 158 with mBitmapHeight 600, scale 1
        // and mMarginVertical 10 gives 0.5 × 600 + 10 = 310.
        return (m / 316f) * mBitmapHeight * scale + mMarginVertical
    }

    /**
     * 绘制四个接口
     */
    open fun drawPort(canvas: Canvas) {
        // Each POE port is looked up by its own key and drawn independently at reference rows 24
        // apart; a subclass overriding this method changes how many ports appear and where.
        val port1On =
            AccessUtils.isWiringLineOn(configs, "wiring_state_poe-p1-exit")
        val port2On =
            AccessUtils.isWiringLineOn(configs, "wiring_state_poe-p2-enter")
        val port3On =
            AccessUtils.isWiringLineOn(configs, "wiring_state_poe-p3-camera")
        val port4On =
            AccessUtils.isWiringLineOn(configs, "wiring_state_poe-p4-camera2")
        drawWritingPoePoint(canvas, 97f, port1On)
        drawWritingPoePoint(canvas, 121f, port2On)
        drawWritingPoePoint(canvas, 145f, port3On)
        drawWritingPoePoint(canvas, 169f, port4On)
    }

    /**
     * 绘制12v+ 12v-
     */
    private fun drawLine(canvas: Canvas) {
        // Each left group follows one pattern: the + and - wires are looked up separately and
        // drawn 15 reference units apart with their own paints. The shared port point between them
        // is lit only when both are on, so one connected wire alone leaves the port dark.
        val posOn =
            AccessUtils.isWiringLineOn(configs, "wiring_state_12v-pos")
        val negOn =
            AccessUtils.isWiringLineOn(configs, "wiring_state_12v-neg")
        //12v+ 部分
        drawWritingLineLeft(canvas, 86f, posOn, writingPosLinePaint)
        //12v- 部分
        drawWritingLineLeft(canvas, 101f, negOn, writingNegLinePaint)
        val linePortOn = posOn && negOn //12v+ 12v- 都为true时，接口为连通状态
        // The x comes from leftWritingPortPointCircleLeft so every left group's port lines up on
        // one column; the y of 98 sits between the two wire rows at 86 and 101.
        drawWritingPortPoint(canvas, leftWritingPortPointCircleLeft, 98f, linePortOn)
    }

    /**
     * 绘制REN部分连线
     */
    private fun drawRen(canvas: Canvas) {
        // The groups step down by 33 reference units (86, 119, 152, 185, 218), and each port point
        // stays 12 units below its + row.
        val posOn =
            AccessUtils.isWiringLineOn(configs, "wiring_state_ren-pos")
        val negOn =
            AccessUtils.isWiringLineOn(configs, "wiring_state_ren-neg")
        //REN+ 部分
        drawWritingLineLeft(canvas, 119f, posOn, writingPosLinePaint)
        //REN- 部分
        drawWritingLineLeft(canvas, 134f, negOn, writingNegLinePaint)
        val linePortOn = posOn && negOn //REN- REN+ 都为true时，接口为连通状态
        drawWritingPortPoint(canvas, leftWritingPortPointCircleLeft, 131f, linePortOn)
    }

    /**
     * 绘制Rex部分连线
     */
    private fun drawRex(canvas: Canvas) {
        val posOn =
            AccessUtils.isWiringLineOn(configs, "wiring_state_rex-pos")
        val negOn =
            AccessUtils.isWiringLineOn(configs, "wiring_state_rex-neg")
        //Rex+ 部分
        drawWritingLineLeft(canvas, 152f, posOn, writingPosLinePaint)
        //Rex- 部分
        drawWritingLineLeft(canvas, 167f, negOn, writingNegLinePaint)
        val linePortOn = posOn && negOn //Rex- Rex+ 都为true时，接口为连通状态
        drawWritingPortPoint(canvas, leftWritingPortPointCircleLeft, 164f, linePortOn)
    }

    /**
     * 绘制DPS部分连线
     */
    private fun drawDps(canvas: Canvas) {
        val posOn =
            AccessUtils.isWiringLineOn(configs, "wiring_state_dps-pos")
        val negOn =
            AccessUtils.isWiringLineOn(configs, "wiring_state_dps-neg")
        //DPS+ 部分
        drawWritingLineLeft(canvas, 185f, posOn, writingPosLinePaint)
        //DPS- 部分
        drawWritingLineLeft(canvas, 200f, negOn, writingNegLinePaint)
        val linePortOn = posOn && negOn //DPS- DPS+ 都为true时，接口为连通状态
        drawWritingPortPoint(canvas, leftWritingPortPointCircleLeft, 197f, linePortOn)
    }

    /**
     * 绘制REL部分连线
     */
    private fun drawRel(canvas: Canvas) {
        val posOn =
            AccessUtils.isWiringLineOn(configs, "wiring_state_rel-pos")
        val negOn =
            AccessUtils.isWiringLineOn(configs, "wiring_state_rel-neg")
        //REL+ 部分
        drawWritingLineLeft(canvas, 218f, posOn, writingPosLinePaint)
        //REL- 部分
        drawWritingLineLeft(canvas, 233f, negOn, writingNegLinePaint)
        val linePortOn = posOn && negOn //REL- REL+ 都为true时，接口为连通状态
        drawWritingPortPoint(canvas, leftWritingPortPointCircleLeft, 230f, linePortOn)
    }

    /**
     * 为了保证所有单位线左侧端口接口的圆心对齐
     */
    private val leftWritingPortPointCircleLeft: Float
        get() = leftWritingPortPointCircleOffset + 95f

    /**
     * bellow is 右侧部分
     */
    /***
     * LOCK部分
     */
    private fun drawLock(canvas: Canvas) {
        // The lock block has a dry and a wet contact set of three wires each (no, com, nc), drawn
        // 15 rows apart with com in the negative paint; the wet set starts 18 units below the dry
        // set's last row (89 to 107).
        val dryNoOn = AccessUtils.isWiringLineOn(configs, "wiring_state_lock-dry-no")
        val dryComOn =
            AccessUtils.isWiringLineOn(configs, "wiring_state_lock-dry-com")
        val dryNAndCOn =
            AccessUtils.isWiringLineOn(configs, "wiring_state_lock-dry-nc")
        val wetNoOn = AccessUtils.isWiringLineOn(configs, "wiring_state_lock-wet-no")
        val wetComOn =
            AccessUtils.isWiringLineOn(configs, "wiring_state_lock-wet-com")
        val wetNAndCOn =
            AccessUtils.isWiringLineOn(configs, "wiring_state_lock-wet-nc")
        drawWritingLineRight(canvas, 59f, dryNoOn, writingPosLinePaint)
        drawWritingLineRight(canvas, 74f, dryComOn, writingNegLinePaint)
        drawWritingLineRight(canvas, 89f, dryNAndCOn, writingPosLinePaint)

        drawWritingLineRight(canvas, 107f, wetNoOn, writingPosLinePaint)
        drawWritingLineRight(canvas, 122f, wetComOn, writingNegLinePaint)
        drawWritingLineRight(canvas, 137f, wetNAndCOn, writingPosLinePaint)

        // The port light uses AccessUtils.isWiringRelayOn over each set's three keys rather than a
        // plain AND. The single point at reference (115, 102) is lit if either the dry or the wet
        // set qualifies.
        val dryLinePortOn = AccessUtils.isWiringRelayOn(
            configs, "wiring_state_lock-dry-com", "wiring_state_lock-dry-nc",
            "wiring_state_lock-dry-no"
        )
        val wetLinePortOn = AccessUtils.isWiringRelayOn(
            configs,
            "wiring_state_lock-wet-com",
            "wiring_state_lock-wet-nc",
            "wiring_state_lock-wet-no",
        )
        drawWritingPortPoint(canvas, 115f, 102f, dryLinePortOn || wetLinePortOn)
    }

    /***
     * 辅助
     */
    private fun drawAux(canvas: Canvas) {
        // Same layout and lighting rule as the lock block, shifted down 96 reference units (59 to
        // 155), with its shared port point at (115, 198).
        val dryNoOn = AccessUtils.isWiringLineOn(configs, "wiring_state_aux-dry-no")
        val dryComOn =
            AccessUtils.isWiringLineOn(configs, "wiring_state_aux-dry-com")
        val dryNAndCOn =
            AccessUtils.isWiringLineOn(configs, "wiring_state_aux-dry-cn")
        val wetNoOn =
            AccessUtils.isWiringLineOn(configs, "wiring_state_aux-wet-no")
        val wetComOn =
            AccessUtils.isWiringLineOn(configs, "wiring_state_aux-wet-com")
        val wetNAndCOn =
            AccessUtils.isWiringLineOn(configs, "wiring_state_aux-wet-nc")
        drawWritingLineRight(canvas, 155f, dryNoOn, writingPosLinePaint)
        drawWritingLineRight(canvas, 170f, dryComOn, writingNegLinePaint)
        drawWritingLineRight(canvas, 185f, dryNAndCOn, writingPosLinePaint)

        drawWritingLineRight(canvas, 203f, wetNoOn, writingPosLinePaint)
        drawWritingLineRight(canvas, 218f, wetComOn, writingNegLinePaint)
        drawWritingLineRight(canvas, 233f, wetNAndCOn, writingPosLinePaint)

        val dryLinePortOn = AccessUtils.isWiringRelayOn(
            configs, "wiring_state_aux-dry-com", "wiring_state_aux-dry-cn",
            "wiring_state_aux-dry-no",
        )
        val wetLinePortOn = AccessUtils.isWiringRelayOn(
            configs, "wiring_state_aux-wet-com", "wiring_state_aux-wet-nc",
            "wiring_state_aux-wet-no",
        )
        drawWritingPortPoint(canvas, 115f, 198f, dryLinePortOn || wetLinePortOn)
    }

    /**
     * Horizontal shift, in reference units, applied to the left port column and to the left
     * outline's right edge; zero here and overridden by subclasses to move that column.
     */
    open val leftWritingPortPointCircleOffset: Float
        get() = 0.0f
}
