/*
 * Gathers helpers for the RTC screens: dp-to-pixel conversion, IO-thread subscription, dimming
 * disabled views, picking zoom icons, waking the screen over the lock screen, and ordering
 * doorbell devices. Every member is stateless except DEF_LOG, which only this object can reassign.
 */
package com.ui.rtc.ui.rtc

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.PowerManager
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import androidx.annotation.DrawableRes
import com.ui.access.cmpts.rtc.RtcDevice
import com.ui.rtc.R
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import android.content.res.Resources

object RtcViewUtils {

    var DEF_LOG = "ui"
        private set

    /**
     * Uses the system display metrics rather than an activity's, so 2.toPx on a density-3.0 screen
     * gives 6.0f.
     */
    val Number.toPx: Float
        get() = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            this.toFloat(),
            Resources.getSystem().displayMetrics
        )

    /**
     * Truncates instead of rounding, so 1.5 dp at density 1.5 is 2.25 and becomes 2.
     */
    val Number.toPxInt: Int
        get() = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            this.toFloat(),
            Resources.getSystem().displayMetrics
        ).toInt()

    /**
     * 使用IO线程配置操作
     */
    fun <T : Any> Observable<T>.doOnIO(): Observable<T> = this.subscribeOn(Schedulers.io())

    /**
     * 使用IO线程配置操作
     */
    fun Completable.doOnIO(): Completable = this.subscribeOn(Schedulers.io())

    /**
     * 设置控件可用状态
     */
    fun setViewEnable(childView: View?, enabled: Boolean) {
        if (childView == null) return
        childView.isEnabled = enabled
        if (enabled) {
            childView.alpha = 1.0f
        } else {
            // Disabled views are drawn at half opacity, and enabling them restores full opacity.
            childView.alpha = 0.5f
        }
    }

    @DrawableRes
    fun getScaleIcon(fullScreen: Boolean): Int {
        return if (fullScreen) {
            //点击后应该是小屏幕
            R.drawable.rtc_action_zoom_out
        } else {
            //点击后是全屏
            R.drawable.rtc_action_zoom_in
        }
    }

    /**
     * dp 转 px（四舍五入）
     */
    fun dp2px(context: Context, dpValue: Float): Int {
        // Adding 0.5 before truncating rounds to the nearest pixel, so 10 dp at density 2.75 is
        // 27.5 and gives 28.
        return (dpValue * context.resources.displayMetrics.density + 0.5f).toInt()
    }

    /**
     * 设置Activity是否需要亮屏
     */
    fun setActivityKeepScreen(activity: Activity, talkAbility: Boolean): PowerManager.WakeLock? {
        var flag = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON

        // From API 27, setShowWhenLocked and setTurnScreenOn replace the deprecated window flags,
        // and older releases set those flags directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            if (talkAbility) {
                flag = flag or WindowManager.LayoutParams.FLAG_FULLSCREEN
            }
            activity.window.addFlags(flag)
            if (talkAbility) {
                activity.setShowWhenLocked(true)
            }
            // The screen is turned on whether or not talkAbility is set; only showing over the
            // lock screen and going full screen depend on it.
            activity.setTurnScreenOn(true)
        } else {
            if (talkAbility) {
                flag =
                    flag or WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or WindowManager.LayoutParams.FLAG_FULLSCREEN or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
            } else {
                flag = flag or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
            }
            // FLAG_ALLOW_LOCK_WHILE_SCREEN_ON is added only on the pre-API-27 branch.
            activity.window.addFlags(flag or WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON)
        }
        val powerManager = activity.getSystemService(Context.POWER_SERVICE) as PowerManager
        // The wake lock is created but not acquired, so the caller must acquire and release it.
        val wakeLock =
            powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK or PowerManager.ACQUIRE_CAUSES_WAKEUP, activity.classLoader.javaClass.simpleName)
        // Without reference counting, one release() frees the lock no matter how many times
        // acquire() was called.
        wakeLock.setReferenceCounted(false)
        return wakeLock
    }

    /**
     * 对门铃集合进行排序
     * 排序要求：
     * 1. 在线的排在前面
     * 2. 离线的排在后面
     * 以上2点优先，之后就是用户设置的防打扰设备向后排序
     * 最后如果还是没有顺序就按照名称进行排序
     *
     * @param list 需要排序的门铃集合
     */
    fun <T : RtcDevice> sortRtcDevice(
        context: Context,
        list: Collection<T>
    ): List<T> {
        // compareBy orders false before true, so online devices come first and non-protect devices
        // come ahead of protect ones. Remaining ties fall back to the display name, and the sort
        // is stable.
        return list.sortedWith(compareBy(
            { notOnline ->
                !notOnline.isOnline()
            },
            { protectMode ->
                protectMode.isProtectDevice
            },
            { name ->
                name.fetchShowName(context)
            }))
    }

    fun getViewResId(view: View?): String? {
        return if (view != null) {
            val id: Int = view.getId()
            try {
                // Returns null when the id has no resource entry, for example View.NO_ID or a
                // generated id.
                view.resources.getResourceEntryName(id)
            } catch (e: Throwable) {
                null
            }
        } else {
            null
        }
    }

    fun getHashIdHex(any: Any?): String {
        // Uses the identity hash, so an object gives the same hex even if it overrides hashCode,
        // and null gives "0".
        return Integer.toHexString(System.identityHashCode(any))
    }
}
