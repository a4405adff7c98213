/*
 * Measures dashboard load time with shared singleton state. startRecording stamps the start,
 * setCountOfShouldLoadingDashboardItem sets how many items to wait for, each loaded call counts
 * one down and stamps thumbnail times, and markRequestTopologyEnd stamps the topology end. Once
 * the count reaches zero and topology has ended, in either order, end reports the later of those
 * times in rounded seconds and resets for the next run.
 */
package com.privovio.basebusiness.stat

import android.os.SystemClock
import timber.log.Timber

/**
 * 统计首页加载时间工具
 * 以缩略图加载完成与拓扑请求结束中较晚的时间视为首页展示完成
 */
object DashboardLoadTimeUtils {
    private var isRecording = false
    private var startTime = 0L
    private var requestTopologyEndTime = 0L
    /**
     * -1 means unset, and 0 means all items are loaded and only the topology end is awaited.
     */
    private var countOfShouldLoadingDashboardItem = -1
    private var lastTimeLoadingThumbnail = 0L

    fun markRequestTopologyEnd() {
        Timber.tag("DashboardLoadTimeUtils").d("markRequestTopologyEnd")
        requestTopologyEndTime = SystemClock.elapsedRealtime()
        // Handles topology finishing after the last item.
        if (countOfShouldLoadingDashboardItem == 0) {
            end()
        }
    }

    /**
     * 开始记录加载时间。可以多次调用，重置前只有首次调用时生效
     */
    fun startRecording() {
        if (isRecording) return
        Timber.tag("DashboardLoadTimeUtils").d("startRecording")
        isRecording = true
        startTime = SystemClock.elapsedRealtime()
    }

    /**
     * 设置需要加载的元素数量，仅在记录中且尚未设置时生效
     */
    fun setCountOfShouldLoadingDashboardItem(count: Int) {
        if (!isRecording) return
        // Only a positive count blocks overwriting, so an unset or zero count can still be
        // replaced.
        if (countOfShouldLoadingDashboardItem > 0) return
        Timber.tag("DashboardLoadTimeUtils").d("setCountOfShouldLoadingDashboardItem: $count")
        countOfShouldLoadingDashboardItem = count
    }

    /**
     * 1 个元素加载时回调
     * @param isLoadThumbnail 加载的元素是否是缩略图，是则记录其加载完成时间
     */
    fun loaded(isLoadThumbnail: Boolean) {
        if (!isRecording) return
        if (isLoadThumbnail) {
            lastTimeLoadingThumbnail = SystemClock.elapsedRealtime()
        }
        // A positive count is decremented first. For example, with a count of 3 the third call reaches 0
        // and reports, once the topology request has ended.
        if (countOfShouldLoadingDashboardItem > 0 && --countOfShouldLoadingDashboardItem < 1 && requestTopologyEndTime > 0) {
            end()
        }
    }

    /**
     * 结束计时并上报首页加载时间
     */
    private fun end() {
        // This guard stops a topology stamp from reporting when no recording is active.
        if (!isRecording) return
        val endTime = Math.max(lastTimeLoadingThumbnail, requestTopologyEndTime)
        // The result is clamped at 0 in case both stamps precede the start.
        val loadingTime = Math.max(endTime - startTime, 0)
        // Math.rint rounds half to even, so 2600 ms gives 3 s and 2500 ms gives 2 s.
        val loadingTimeSecond = Math.rint((loadingTime / 1000f).toDouble()).toFloat().toLong()
        Timber.tag("DashboardLoadTimeUtils").i("dashboard loading time: ${loadingTimeSecond}s(${loadingTime}ms)")
        FirebaseLogHelper.reportDashboardLoadingTime(loadingTimeSecond)
        reset()
    }


    /**
     * 重置
     */
    fun reset() {
        startTime = 0L
        lastTimeLoadingThumbnail = 0L
        requestTopologyEndTime = 0L
        countOfShouldLoadingDashboardItem = -1
        isRecording = false
    }


}
