/*
 * Extension helpers for Android views, lists, loading dialogs and MvRx request states, several
 * with an argument form that forwards to the extension for callers that pass the receiver
 * explicitly. Unit helpers convert dp to px and seconds to milliseconds and back, and list helpers
 * attach a vertical LinearLayoutManager and Epoxy adapter and pad the list from dimension
 * resources. isHaveDataOrNull is the central state switch: it reads an Async result and drives an
 * AccessMultiStatusController and an optional RefreshLayout from it. The remaining helpers pick
 * rounded item backgrounds by position, manage soft-keyboard focus, walk view trees and shrink
 * text to fit.
 */
package com.privovio.base.utils

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyControllerAdapter
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.privovio.basebusiness.R
import com.privovio.basebusiness.epoxy.AccessMultiStatusController
import com.privovio.basebusiness.utils.ErrorUtils
import com.privovio.basebusiness.utils.Utils
import com.privovio.library.BaseActivity
import com.privovio.library.utils.BaseUtilsK
import com.yalantis.ucrop.UCrop
import java.util.concurrent.TimeUnit

object ViewUtilsK {

    /**
     * A time in seconds, as the console sends it, in milliseconds.
     */
    val Number.toMillSecond: Long
        get() = toLong() * 1000

    /**
     * Scales by the system display metrics, not the app context's, and truncates toward zero: at
     * density 1.5, 10.3 gives 15.45 and so 15.
     */
    val Number.toPxInt: Int
        get() = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                this.toFloat(),
                Resources.getSystem().displayMetrics
        ).toInt()

    /** Same as Number.toPxInt, for callers that pass the number as an argument. */
    @JvmName("getToPxIntOf")
    fun getToPxInt(number: Number): Int = number.toPxInt

    /**
     * Truncates, so 1999 ms gives 1 s.
     */
    fun Long.getToSecond(): Long {
        return TimeUnit.MILLISECONDS.toSeconds(this)
    }

    /** Same as Long.getToSecond(), for callers that pass the time as an argument. */
    @JvmName("getToSecondOf")
    fun getToSecond(millis: Long): Long = millis.getToSecond()

    /**
     * TimeUnit clamps to Long.MAX_VALUE or Long.MIN_VALUE instead of overflowing.
     */
    fun Long.getToMillSecond(): Long {
        return TimeUnit.SECONDS.toMillis(this)
    }

    /**
     * getDimension returns pixels as a float, truncated here to an Int.
     */
    fun Context.getPageBottomSpace(): Int =
            resources.getDimension(R.dimen.list_bottom_space).toInt()

    /**
     * 设置View可点击状态, 带有0.5透明度
     */
    fun setViewEnable(view: View?, enable: Boolean) {
        // A null view is ignored.
        view ?: return
        view.isEnabled = enable
        // A disabled view is drawn at half opacity; enabling restores full opacity.
        view.alpha = if (enable) 1.0f else 0.5f
    }

    /**
     * RecyclerView初始化管理器与Adapter
     */
    fun Activity.setupDefList(rvList: RecyclerView, adapter: EpoxyControllerAdapter, withBackground: Boolean = false) {
        // Vertical list by default; the white background is applied only when withBackground is
        // true.
        rvList.layoutManager = LinearLayoutManager(this)
        rvList.adapter = adapter
        if (withBackground) {
            rvList.setBackgroundColor(Color.WHITE)
        }
    }

    fun Fragment.setupDefList(rvList: RecyclerView, adapter: EpoxyControllerAdapter) {
        // Uses the fragment's current context, so this is meant for a fragment attached to its
        // host.
        rvList.layoutManager = LinearLayoutManager(context)
        rvList.adapter = adapter
    }

    /**
     * Same as Activity.setupDefList, for callers that pass the activity as an argument.
     */
    @JvmName("setupDefListOf")
    fun setupDefList(activity: Activity, rvList: RecyclerView, adapter: EpoxyControllerAdapter, withBackground: Boolean = false) =
        activity.setupDefList(rvList, adapter, withBackground)

    /**
     * Same as Fragment.setupDefList, for callers that pass the fragment as an argument.
     */
    @JvmName("setupDefListOfFragment")
    fun setupDefList(fragment: Fragment, rvList: RecyclerView, adapter: EpoxyControllerAdapter) =
        fragment.setupDefList(rvList, adapter)

    /**
     * 列表外层边距
     */
    fun RecyclerView.withOuterPadding(paddingHorizontal: Int = R.dimen.page_horizontal_space,
                                      top: Int = R.dimen.list_top_space_under_tab,
                                      paddingBottom: Int = R.dimen.zero_space) {
        // The parameters are dimension resource ids, not pixel values; each is resolved to pixels
        // and truncated.
        val lr = this.resources.getDimension(paddingHorizontal).toInt()
        val top = this.resources.getDimension(top).toInt()
        val bottom = this.resources.getDimension(paddingBottom).toInt()
        // The horizontal value is used for both left and right.
        setPadding(lr, top, lr, bottom)
    }

    /**
     * The same outer padding, called with the list as the first argument.
     */
    @JvmName("withOuterPaddingOf")
    fun withOuterPadding(recyclerView: RecyclerView,
                         paddingHorizontal: Int = R.dimen.page_horizontal_space,
                         paddingTop: Int = R.dimen.list_top_space_under_tab,
                         paddingBottom: Int = R.dimen.zero_space) =
        recyclerView.withOuterPadding(paddingHorizontal, paddingTop, paddingBottom)

    fun View.withOuterMargin(paddingHorizontal: Int = R.dimen.page_horizontal_space,
                             paddingTop: Int = R.dimen.list_top_space_under_tab,
                             paddingBottom: Int = R.dimen.zero_space) {
        val left = this.resources.getDimension(paddingHorizontal).toInt()
        val top = this.resources.getDimension(paddingTop).toInt()
        val bottom = this.resources.getDimension(paddingBottom).toInt()
        // runCatching drops the exception when the layout params are missing or not
        // ConstraintLayout params, so the margins are then left unchanged.
        runCatching { (layoutParams as ConstraintLayout.LayoutParams).setMargins(left, top, left, bottom) }
    }

    /**
     * 显示/隐藏 弹窗 动画
     */
    fun Activity?.showBaseLoading(show: Boolean) {
        (this as? BaseActivity)?.let { activity ->
            activity.post {
                // Runs inside BaseActivity.post; a null activity or one that is not a BaseActivity
                // does nothing.
                if (show) {
                    activity.showProgressDialog()
                } else {
                    activity.hideProgressDialog()
                }
            }
        }
    }

    /**
     * 显示/隐藏 弹窗 动画
     */
    fun Fragment?.showBaseLoading(show: Boolean) {
        (this?.activity as? BaseActivity)?.apply {
            // Unlike the Activity form, this runs directly on the calling thread, and does nothing
            // when the fragment is null or its activity is not a BaseActivity.
            if (show) {
                showProgressDialog()
            } else {
                hideProgressDialog()
            }
        }
    }

    /**
     * Same as Activity.showBaseLoading(show), for callers that pass the activity as an argument.
     */
    @JvmName("showBaseLoadingOf")
    fun showBaseLoading(activity: Activity?, show: Boolean) = activity.showBaseLoading(show)

    /**
     * Same as Fragment.showBaseLoading(show), for callers that pass the fragment as an argument.
     */
    @JvmName("showBaseLoadingOfFragment")
    fun showBaseLoading(fragment: Fragment?, show: Boolean) = fragment.showBaseLoading(show)

    /**
     * 隐藏键盘
     */
    fun EditText.hideSoftInput() {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Flags 0 means no special hide conditions.
        imm.hideSoftInputFromWindow(this.windowToken, 0)
    }

    /**
     * Ends both the refresh and load-more animations, then allows further paging only while
     * hasMore is true.
     */
    fun RefreshLayout.setRefreshLayoutState(hasMore: Boolean) {
        finishRefresh()
        finishLoadMore()
        setEnableLoadMore(hasMore)
    }

    /**
     * 列表Page状态控制
     */
    // The argument form, as the page holders call it.
    @JvmName("isHaveDataOrNullOf")
    fun <T> isHaveDataOrNull(request: Async<T>, controller: AccessMultiStatusController, refreshLayout: RefreshLayout?, showLoading: Boolean?, data: List<*>?, hasMore: Boolean): Boolean? =
        request.isHaveDataOrNull(controller, refreshLayout, showLoading, data, hasMore)

    /**
     * Returns true only when data is non-empty and the request is loading or succeeded, otherwise
     * null, never false. Success with an empty list shows the empty state and returns null;
     * Success with one item returns true without changing the controller. Loading shows the
     * loading state unless showLoading is explicitly false, and leaves refreshLayout alone. Fail
     * shows the mapped error message and stops paging; Uninitialized only stops the refresh
     * animations and paging.
     */
    fun <T> Async<T>.isHaveDataOrNull(controller: AccessMultiStatusController, refreshLayout: RefreshLayout?, showLoading: Boolean?, data: List<*>?, hasMore: Boolean): Boolean? {
        return when (this) {
            is Success -> {
                refreshLayout?.setRefreshLayoutState(hasMore)
                if (data.isNullOrEmpty()) {
                    controller.showEmpty()
                    null
                } else {
                    true
                }
            }
            is Loading -> {
                // A null showLoading counts as true.
                if (showLoading != false) {
                    controller.showLoading()
                }
                // Existing data during a reload returns true, so callers can keep showing the old
                // list.
                if (data.isNullOrEmpty()) null else true
            }
            is Fail -> {
                controller.showError(ErrorUtils.getErrorMessage(this.error))
                refreshLayout?.setRefreshLayoutState(false)
                null
            }
            is Uninitialized -> {
                refreshLayout?.setRefreshLayoutState(false)
                null
            }
            else -> null
        }
    }

    fun <T> Async<T>.isLoading(): Boolean {
        return this is Loading
    }

    /**
     * Same as Async.isLoading(), for callers that pass the request as an argument.
     */
    @JvmName("isLoadingOf")
    fun <T> isLoading(async: Async<T>): Boolean = async.isLoading()

    fun <T> Async<T>.isSuccess(): Boolean {
        return this is Success
    }

    /** Same as Async.isSuccess(), for callers that pass the request as an argument. */
    @JvmName("isSuccessOf")
    fun <T> isSuccess(async: Async<T>): Boolean = async.isSuccess()

    /**
     * True for Success or Fail; Uninitialized and Loading give false.
     */
    fun <T> Async<T>.isFinish(): Boolean {
        return this is Success || this is Fail
    }

    /**
     * Priority is top, then mid, then bottom, so top = true and bottom = true gives the top
     * background; no flag gives the fully rounded one.
     */
    fun getOuterBGRes(top: Boolean = false, bottom: Boolean = false, single: Boolean = false, mid: Boolean = false): Int {
        return when {
            top -> R.drawable.bg_round_top_item
            mid -> R.drawable.bg_round_mid_item
            bottom -> R.drawable.bg_round_bottom_item
            else -> R.drawable.bg_round_item
        }
    }

    /**
     * For size 3, index 0 gets the top, 1 the mid and 2 the bottom background; a single item is
     * fully rounded, and an index outside 0 until size falls through to mid.
     */
    fun getOuterBGRes(index: Int, size: Int) =
            when {
                size == 1 -> R.drawable.bg_round_item
                index == 0 -> R.drawable.bg_round_top_item
                index == size - 1 -> R.drawable.bg_round_bottom_item
                else -> R.drawable.bg_round_mid_item
            }

    fun getDefaultUCropOptions(context: Context) =
        UCrop.Options().apply {
            // JPEG at quality 100 keeps the cropped image at the highest compression quality; the
            // active widget colour comes from uiBlue6.
            setCompressionFormat(Bitmap.CompressFormat.JPEG)
            setActiveWidgetColor(ContextCompat.getColor(context, R.color.uiBlue6))
            setCompressionQuality(100)
        }

    /**
     * Runs for every action in the event, not only down: a touch whose raw coordinates fall
     * outside the focused EditText's global visible rect clears its focus and hides the keyboard,
     * while a touch inside it changes nothing.
     */
    fun Activity.clearEditFocusOnDispatchTouchEvent(event: MotionEvent) {
        val searchFocus = currentFocus
        if (searchFocus is EditText) {
            val location = Rect()
            searchFocus.getGlobalVisibleRect(location)
            if (!location.contains(event.rawX.toInt(), event.rawY.toInt())) {
                searchFocus.clearFocus()
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(searchFocus.windowToken, 0)
            }
        }
    }

    fun Activity.isIconDark(): Boolean {
        // Returns true for any activity; the receiver is not read.
        return true
    }

    // The argument forms, as the activities call them.
    @JvmName("isIconDarkOf") fun isIconDark(activity: Activity): Boolean = activity.isIconDark()

    @JvmName("clearEditFocusOnDispatchTouchEventOf")
    fun clearEditFocusOnDispatchTouchEvent(activity: Activity, event: MotionEvent) =
        activity.clearEditFocusOnDispatchTouchEvent(event)


    fun isDarkTheme(context: Context): Boolean {
        val uiMode = context.resources.configuration.uiMode
        // Only the night bits of uiMode are compared, so night-no and undefined both give false.
        return uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
    }

    /**
     * Depth-first, pre-order, excluding the root: if the root holds a LinearLayout containing
     * TextView t1, followed by TextView t2, searching TextView gives [t1, t2]. A ViewGroup that
     * matches is added before its own descendants.
     */
    fun <T : View> getAllChildViews(viewGroup: ViewGroup, viewClazz: Class<T>): List<T> {
        val views = mutableListOf<T>()
        val childCount = viewGroup.childCount
        for (i in 0 until childCount) {
            val childView = viewGroup.getChildAt(i)
            if (viewClazz.isInstance(childView)) {
                viewClazz.cast(childView)?.let {
                    views.add(it)
                }
            }
            if (childView is ViewGroup) {
                views.addAll(getAllChildViews(childView, viewClazz))
            }
        }
        return views
    }

    /**
     * Shrinks in 1 dp steps from size until the text fits both maxWidth and maxHeight, and returns
     * dp, not px. For example, starting at 20 with 18 the first fitting size gives 18.
     */
    // The argument form, as the schedule views call it.
    @JvmName("getBestFontSizeByContentOf")
    fun getBestFontSizeByContent(paint: Paint, context: Context, text: String, size: Float, maxWidth: Int, maxHeight: Int): Float =
        paint.getBestFontSizeByContent(context, text, size, maxWidth, maxHeight)

    fun Paint.getBestFontSizeByContent(context: Context, text: String, size: Float, maxWidth: Int, maxHeight: Int): Float {
        var textSizeDpi = size
        // Works on a copy so the receiver's text size is left untouched.
        val paint = Paint(this)
        val fontSize = Utils.convertDpToPixel(context, textSizeDpi)
        val bounds = Rect()
        paint.textSize = fontSize
        // getTextBounds measures the tight glyph bounds at the pixel size converted from dp; text
        // that already fits returns size unchanged, since the loop never runs.
        paint.getTextBounds(text, 0, text.length, bounds)
        while (bounds.width() > maxWidth
            || bounds.height() > maxHeight) {
            textSizeDpi -= 1

            paint.textSize = Utils.convertDpToPixel(context, textSizeDpi)
            paint.getTextBounds(text, 0, text.length, bounds)
        }
        return textSizeDpi
    }
}
