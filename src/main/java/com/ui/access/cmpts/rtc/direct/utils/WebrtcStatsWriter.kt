/*
 * Writes WebRTC stats reports, tagged log lines and dump text to a log file under the app's
 * external files directory, pruning older files when a new one is created. start opens a UTF-8
 * buffered writer on a new timestamped file. write, writeLog and writeDump then queue their output
 * on one single-thread executor, so entries land in call order. release queues a flush and close
 * behind those writes. Calls made while no writer is open write nothing.
 */
package com.ui.access.cmpts.rtc.direct.utils

import android.content.Context
import com.ui.access.cmpts.rtc.RtcEngineController
import com.privovio.log.Logger
import com.privovio.log.LoggerManager
import java.io.File
import java.io.FileOutputStream
import java.io.PrintWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.Executors
import org.webrtc.RTCStatsReport

class WebrtcStatsWriter(private val context: Context) {

    private val logger = LoggerManager.get().getLogger(RtcEngineController.LOG_MODULE, "WebrtcStatsWriter")
    private val MAX_KEEP_SIZE = 5

    /**
     * Null before start, after a failed open and after release; every write path goes through ?.
     * so it becomes a no-op then.
     */
    private var writer: PrintWriter? = null

    /**
     * One worker thread does all file output, so queued entries never interleave and release runs
     * only after the writes queued before it.
     */
    private val executor = Executors.newSingleThreadExecutor()
    
    private val sdf by lazy {
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS Z", Locale.getDefault())
    }

    private fun getFileParent(): String? {
        // Null when external storage is unavailable.
        return context.getExternalFilesDir("log")?.absoluteFile?.let { "$it/webrtc_stats" }
    }
    
    private fun getOutputFile(): File {
        // drop the oldest files so that at most MAX_KEEP_SIZE remain after the new one is created
        runCatching {
            // Any failure while creating, listing or deleting is swallowed, so a new file name is
            // still returned.
            val parentFile = getFileParent()?.run { File(this).apply { mkdirs() } }
            (parentFile?.listFiles()?.apply { if (size > 1) sortBy { it.lastModified() } } ?: emptyArray())
                .let {
                    logger.i("try delete history ${it.size}/$MAX_KEEP_SIZE")
                    if (it.size >= MAX_KEEP_SIZE) {
                        // Files are sorted oldest first, so with 7 files this deletes 7 - 5 + 1 =
                        // 3, leaving 4 besides the new file.
                        it.take(it.size - MAX_KEEP_SIZE + 1).forEach { file ->
                            logger.i("try delete ${file.name}")
                            file.deleteRecursively()
                        }
                    }
                }
        }
        val suffix = SimpleDateFormat("yyyyMMdd_hh_mm_ss", Locale.getDefault()).format(Date())
        return File(getFileParent(), "stats_log_${suffix}.log")
    }

    fun start() {
        if (writer != null) {
            logger.i("writer has start")
            return
        }
        // An open error is only logged; writer stays null and later writes do nothing.
        kotlin.runCatching {
            writer = PrintWriter(
                FileOutputStream(getOutputFile()).bufferedWriter(Charsets.UTF_8)
            )
        }.onFailure {
            logger.e(it, "init webrtc stats file error")
        }
    }

    fun write(list: RTCStatsReport) {
        executor.execute {
            val append = list.toString()
            logger.i("write stats ${append.length}/${writer}")
            writer?.append(append)
            writer?.println()
        }
    }

    fun writeLog(tag: String?, msg: String?) {
        // The time is read on the caller thread, so it records when the line was logged, not when
        // the queue reached it.
        val ts = System.currentTimeMillis()
        executor.execute {
            writer?.apply {
                // The tag is padded to 30 columns so messages line up: tag "ICE" becomes "ICE"
                // plus 27 spaces, followed by the separator and msg.
                val s = String.format(
                    "%s %-30s %s",
                    sdf.format(Date(ts)), tag, msg
                )
                write(s)
            }
            // The newline is added only when msg lacks one, so a message ending in a newline gets
            // no blank line after it.
            if (msg.isNullOrEmpty() || !msg.endsWith('\n')) {
                writer?.write("\n")
            }
        }
    }

    fun writeDump(dumpStr: String) {
        executor.execute {
            logger.i("write stats ${dumpStr.length}/${writer}")
            writer?.println()
            writer?.println()
            writer?.append(dumpStr)
            writer?.println()
        }
    }

    fun release() {
        if (writer == null) {
            logger.i("ignore because writer is null")
            return
        }
        executor.execute {
            runCatching {
                // use closes the writer after flushing; clearing it afterwards lets a later start
                // open a new file.
                writer?.use { it.flush() }
                writer = null
            }.onFailure {
                logger.e(it, "release webrtc stats file error")
            }
        }
    }
}
