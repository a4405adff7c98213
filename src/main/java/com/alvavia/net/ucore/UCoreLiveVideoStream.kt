/*
 * Sends control commands for a live stream over the websocket. Each command is a JSON object with
 * "cmd" and optional "params", framed as a 4-byte big-endian length followed by the UTF-8 JSON
 * bytes. Pause and resume map to "pause" and "play", key frames report timing, and sendBitrate
 * sets a session bitrate limit. Once state is CLOSED, every command is dropped silently.
 */
package com.alvavia.net.ucore

import com.alvavia.media.common.IFrame
import com.ui.unifi.core.base.net.client.ObservableWebSocket
import org.json.JSONObject
import timber.log.Timber
import java.nio.ByteBuffer

class UCoreLiveVideoStream(
    webSocket: ObservableWebSocket,
    private val streamId: String,
) : UCoreVideoStream(webSocket) {

    init {
        isPaused = false
    }

    override fun doPause() {
        Timber.d("doPause $streamId")
        sendCommand("pause")
    }

    override fun doResume() {
        Timber.d("doResume $streamId")
        sendCommand("play")
    }

    fun sendStats(frame: IFrame, isDirect: Boolean) {
        // Only key frames are reported; other frames return without sending anything.
        if (!frame.isKeyFrame) return
        val latencyId = if (isDirect) "andd" else "andc"
        val params = JSONObject().apply {
            put("latencyId", latencyId)
            put("clockRate", 1000)
            // The rate of 1000 passed here matches the clockRate field sent alongside it.
            put("videoTimestamp", frame.getDts(1000, false))
        }
        sendCommand("frameReceived", params)
    }

    fun sendBitrate(bitrate: Long) {
        val params = JSONObject().apply {
            put("enabled", true)
            put("bitrateLimit", bitrate)
        }
        sendCommand("session", params)
    }

    private fun sendCommand(command: String, parameters: JSONObject? = null) {
        if (state === State.CLOSED) {
            return
        }

        val jsonMsg = JSONObject().apply {
            put("cmd", command)
            // An empty params object is left out, so pause and play messages carry only "cmd".
            if (parameters != null && parameters.length() > 0) {
                put("params", parameters)
            }
        }

        // Length-prefixed JSON message
        val bytes = jsonMsg.toString().toByteArray()
        // For a 20-byte JSON text this allocates 24 bytes: the int 20, then the 20 bytes. rewind
        // puts the position back to 0 so send sees the whole frame, not an empty remainder.
        ByteBuffer.allocate(bytes.size + 4).run {
            putInt(bytes.size)
            put(bytes)
            rewind()
            webSocket.send(this)
        }
    }

    companion object
}
