/*
 * Collects WebRTC stats reports for logging and for a later JSON dump. updateStats is the entry
 * point: it passes the report to updateDump, logs every entry whose type is not in
 * importIgnoreSet, then calls printfInfo. updateDump adds each member value to dumpMap under a key
 * made from the stats id and member name, and getDumpResult serializes that map with readable
 * start and end times. printfInfo clears the per-direction holders, sends outbound-rtp and
 * inbound-rtp entries to them by kind, and logs one summary line for each of three holders. The
 * holders keep the byte total from the previous report, so their bandwidth is a difference between
 * successive calls on the same instance.
 */
package com.ui.access.cmpts.rtc.direct.utils

import android.icu.text.DateFormat
import com.google.gson.Gson
import com.ui.access.cmpts.rtc.RtcEngineController
import com.privovio.log.LoggerManager
import java.math.BigInteger
import java.util.Date
import org.webrtc.RTCStats
import org.webrtc.RTCStatsReport

/**
 * Rtc 的状态统计工具
 */
class StatsReportUtil {

    companion object Companion {
    }

    private val logger = LoggerManager.get().getLogger(
        RtcEngineController.LOG_MODULE,
        "StatsReportUtil"
    )

    // ID_attr --> AttrInfo
    private val dumpMap = mutableMapOf<String, AttrInfo>()

    // 不输出的 Type
    private val dumpIgnoreSet by lazy {
        // Types skipped when accumulating into dumpMap; certificate entries are left out of the
        // dump entirely.
        setOf("certificate")
    }

    // 不输出的 Type
    private val importIgnoreSet by lazy {
        // Types skipped when logging each raw entry in updateStats; these still reach dumpMap
        // unless also in dumpIgnoreSet.
        setOf(
            "codec",
            "certificate"
        )
    }

    /**
     * Looks up a codec entry's mimeType; a null entry, a missing member or a non-String value all
     * give null.
     */
    private fun getMime(rtcStats: RTCStats?): String? {
        return rtcStats?.members?.get("mimeType") as? String
    }

    /**
     * Only a boxed Long passes the cast, so frame sizes stored as another numeric type come back
     * as null.
     */
    private fun getMemberInt(rtcStats: RTCStats?, key: String): Long? {
        return rtcStats?.members?.get(key) as? Long
    }

    /**
     * Outbound entries report bytesSent and inbound entries report bytesReceived, so the holder's
     * direction picks the member to read.
     */
    fun getBytesKey(sender: Boolean): String {
        return if (sender) "bytesSent" else "bytesReceived"
    }

    /**
     * One accumulated series for a single stats member: start is fixed at the first timestamp
     * seen, end moves to the latest, and values gets one string per report containing the member.
     */
    data class AttrInfo(
        private val statsType: String,
        val start: Long = 0,
        var startStr: String? = null,
        var end: Long = 0,
        var endStr: String? = null,
        val values: MutableList<String> = mutableListOf()
    )

    private val videoSender = VideoInfo(true)
    private val videoReceiver = VideoInfo(false)
    private val audioSender = AudioInfo(true)
    private val audioReceiver = AudioInfo(false)

    private val remoteVideoSender = VideoInfo(true)
    private val remoteVideoReceiver = VideoInfo(false)
    private val remoteAudioSender = AudioInfo(true)
    private val remoteAudioReceiver = AudioInfo(false)

    // Id prefixes added by addConnectionStats
    private val connectionStatsSet = mutableSetOf<String>()

    /**
     * Adds an id prefix: each stats entry whose id starts with it is printed in full by [printfInfo].
     */
    fun addConnectionStats(idPrefix: String) {
        connectionStatsSet.add(idPrefix)
    }

    /**
     * 输入日志到 Logcat
     *
     * 部分日志被忽略打印
     *
     * @see importIgnoreSet
     */
    fun updateStats(report: RTCStatsReport?) {
        updateDump(report)
        logger.i("updateStats --------------------")
        // Logging uses the whole stats object's string form, one line per entry not of an ignored
        // type.
        report?.statsMap?.forEach { (_, value) ->
            if (importIgnoreSet.contains(value.type)) {
                return@forEach
            }
            logger.i("$value")
        }
        printfInfo(report)
    }

    /**
     * 更新本次日志数据
     */
    fun updateDump(report: RTCStatsReport?) {
        // Covers both a null report and a null statsMap; dumpMap is left unchanged in either case.
        if (null == report?.statsMap) {
            logger.i("logImportant null data")
            return
        }

        report.statsMap.forEach { (_, value) ->
            if (dumpIgnoreSet.contains(value.type)) {
                return@forEach
            }

            // Timestamps are in microseconds; getDumpResult divides them by 1000 before building a
            // Date.
            val time = value.timestampUs.toLong()

            // The key joins id and member name with no separator, so id
            // "RTCInboundRTPVideoStream_1" and member "bytesReceived" become one string; every
            // member of every entry gets its own AttrInfo.
            value.members.forEach { (key, memberValue) ->
                // 生成 Key
                val attKey = value.id + key
                // 不存在添加
                val map = dumpMap[attKey]
                    ?: AttrInfo(statsType = value.type, start = time)
                            .apply { dumpMap[attKey] = this }
                // 更新
                map.end = time
                map.values.add(memberValue.toString())
            }
        }
    }

    /**
     * 获取全部的日志
     */
    fun getDumpResult(gson: Gson): String? {
        val dateFormat = DateFormat.getTimeInstance()
        dumpMap.forEach { (_, value) ->
            value.startStr = dateFormat.format(Date(value.start / 1000))
            // startStr and endStr are rewritten on every call; for example, an end of 1_500_000
            // microseconds becomes Date(1500), that is 1.5 seconds after the epoch.
            value.endStr = dateFormat.format(Date(value.end / 1000))
        }
        return gson.toJson(dumpMap)
    }

    fun printfInfo(report: RTCStatsReport?) {
        if (null == report) {
            logger.i("report is null")
            return
        }

        // Clearing first means a holder with no matching entry in this report prints zeros or
        // nulls instead of old values; lastBytesCount is not cleared, so bandwidth still compares
        // with the earlier report.
        videoSender.clean()
        videoReceiver.clean()
        audioSender.clean()
        audioReceiver.clean()
        remoteVideoSender.clean()
        remoteVideoReceiver.clean()
        remoteAudioSender.clean()
        remoteAudioReceiver.clean()

        val statsMap = report.statsMap

        // Only rtp entries whose kind member is "video" or "audio" update a holder; other types
        // and kinds are skipped.
        statsMap.values.forEach {
            when (it.type) {
                "outbound-rtp" -> {
                    when (it.members["kind"]) {
                        "video" -> videoSender.update(it, statsMap)
                        "audio" -> audioSender.update(it, statsMap)
                        else -> {}
                    }
                }

                "inbound-rtp" -> {
                    when (it.members["kind"]) {
                        "video" -> videoReceiver.update(it, statsMap)
                        "audio" -> audioReceiver.update(it, statsMap)
                        else -> {}
                    }
                }

                else -> {}
            }
        }

        logger.i("   send ${audioSender.getAudioInfo()}")
        logger.i("receive ${videoReceiver.getVideoInfo()}")
        logger.i("receive ${audioReceiver.getAudioInfo()}")
        // An entry is printed when its id starts with any registered prefix, and is printed once
        // even if several prefixes match.
        statsMap.values.filter { stats -> connectionStatsSet.any { stats.id.startsWith(it) } }
            .forEach { logger.i("  stats ${it.id} ${it.members}") }
    }

    /**
     * 视频信息
     *
     * 提了一个公共方法用于收集信息，分别用于收发流
     */
    inner class VideoInfo(private val sender: Boolean) {

        private var codec: String? = null
        private var width: Long? = null
        private var height: Long? = null
        private var fps = 0
        private var bandwidth = 0L
        /**
         * Survives clean(), so the next update subtracts the byte total from the previous report.
         */
        private var lastBytesCount: Long = 0

        fun update(rtcStats: RTCStats?, parentMap: Map<String, RTCStats>) {
            val members = rtcStats?.members ?: run {
                logger.i("VideoInfo member not find")
                return
            }

            // codecId 编码格式
            (members["codecId"] as? String)?.let {
                // codecId points at another entry in the same report, whose mimeType becomes the
                // codec text.
                codec = getMime(parentMap[it])
            }

            // 收集分辨率
            width = getMemberInt(rtcStats, "frameWidth") ?: 0L
            // Missing or non-Long sizes become 0, so the summary then shows 0x0.
            height = getMemberInt(rtcStats, "frameHeight") ?: 0L

            // 收集带宽
            val bytesCount = (members[getBytesKey(sender)] as? BigInteger)?.toLong() ?: 0L
            // Byte difference times 8, divided by 10000: 250000 bytes now after 125000 before
            // gives 125000 * 8 / 10000 = 100. The first report compares with 0, and a lower total
            // gives a negative value.
            bandwidth = (bytesCount - lastBytesCount) * 8 / 10000
            lastBytesCount = bytesCount
            // 收集帧率
            fps = (members["framesPerSecond"] as? Double)?.toInt() ?: 0
        }

        fun clean() {
            codec = null
            width = 0
            height = 0
            fps = 0
            bandwidth = 0L
        }

        fun getVideoInfo(): String {
            // %S upper-cases the text and right-aligns it in 10 characters, so a null codec prints
            // as "      NULL".
            val codecStr = String.format("%10S", codec)
            val bandwidthStr = String.format("%4d", bandwidth)

            return "$codecStr $bandwidthStr kbps ${width}x${height} $fps fps"
        }

    }

    /**
     * 音频信息
     */
    inner class AudioInfo(private val sender: Boolean) {

        private var codec: String? = null
        private var bandwidth = 0L
        private var lastBytesCount: Long = 0

        private var audioLevel: Double? = 0.0
        private var totalAudioEnergy: Double? = 0.0
        private var totalSamplesDuration: Double? = 0.0

        fun update(rtcStats: RTCStats?, parentMap: Map<String, RTCStats>) {
            val members = rtcStats?.members ?: run {
                logger.i("VideoInfo member not find")
                return
            }

            // codecId 编码格式
            (members["codecId"] as? String)?.let {
                codec = getMime(parentMap[it])
            }

            // 收集音频电平、能量与采样时长，先取自身，再取媒体源
            getAudioDetectionFromMembers(members)

            (members["mediaSourceId"] as? String)?.let { mediaSourceId ->
                parentMap[mediaSourceId]?.let {
                    // Runs after reading the rtp entry itself and overwrites all three fields,
                    // including with null when the media source lacks a member.
                    getAudioDetectionFromMembers(it.members)
                }
            }

            // 收集带宽
            val bytesCount = (members[getBytesKey(sender)] as? BigInteger)?.toLong() ?: 0L
            bandwidth = (bytesCount - lastBytesCount) * 8 / 10000
            lastBytesCount = bytesCount
        }

        /**
         * Each member that is missing or not a Double is set to null rather than kept.
         */
        private fun getAudioDetectionFromMembers(members: Map<String, Any?>) {
            audioLevel = members["audioLevel"] as? Double
            totalAudioEnergy = members["totalAudioEnergy"] as? Double
            totalSamplesDuration = members["totalSamplesDuration"] as? Double
        }

        fun clean() {
            codec = null
            bandwidth = 0L
            audioLevel = null
            totalAudioEnergy = null
            totalSamplesDuration = null
        }

        fun getAudioInfo(): String {
            val codecStr = String.format("%10S", codec)
            val bandwidthStr = String.format("%4d", bandwidth)
            // With a null value, %.4f prints "null" instead of a number.
            val audioLevelStr = String.format("%.4f", audioLevel)
            val totalAudioEnergyStr = String.format("%.4f", totalAudioEnergy)
            val totalSamplesDurationStr = String.format("%.4f", totalSamplesDuration)

            return "$codecStr $bandwidthStr kbps level=$audioLevelStr," +
                    "energy=$totalAudioEnergyStr,duration=$totalSamplesDurationStr"
        }

    }

}
