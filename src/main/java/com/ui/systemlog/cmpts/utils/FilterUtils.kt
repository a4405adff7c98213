/*
 * Builds a relative video-export path for one camera over a short window around a given time.
 */
package com.ui.systemlog.cmpts.utils

object FilterUtils {
    /**
     * 获取protect内的摄像头连接
     */
    fun getProtectCameraUrl(publishedTime: Long, cameraId: String): String {
        val start = publishedTime.minus(5)
        val end = publishedTime.plus(5)
        // Both ends are multiplied by 1000, so publishedTime 100 gives start=95000 and end=105000.
        return "/proxy/access/protect/api/video/export?camera=$cameraId&start=${start * 1000}&end=${end * 1000}&createEvent=false"
    }
}
