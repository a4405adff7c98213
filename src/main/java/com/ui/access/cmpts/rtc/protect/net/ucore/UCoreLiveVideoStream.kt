/*
 * Controls one live video stream over a websocket by sending length-prefixed JSON commands: pause
 * and play, timing reports for keyframes, and a bitrate limit. Incoming data and state tracking
 * come from the parent class. Each command is dropped once the stream is closed.
 */
package com.ui.access.cmpts.rtc.protect.net.ucore

import com.alvavia.media.common.IFrame
import com.ui.access.cmpts.rtc.protect.net.video.UbvVideoStream
import com.ui.unifi.core.base.net.client.ObservableWebSocket

import java.nio.ByteBuffer

import org.json.JSONException
import org.json.JSONObject

import timber.log.Timber

class UCoreLiveVideoStream(webSocket: ObservableWebSocket, val streamId: String) : UCoreVideoStream(webSocket) {

    init {
        setPaused(false)
    }

    override fun doPause() {
        Timber.d("doPause $streamId")
        sendCommand("pause")
    }

    override fun doResume() {
        Timber.d("doResume $streamId")
        sendCommand("play")
    }

    @Throws(JSONException::class)
    fun sendStats(frame: IFrame, isDirect: Boolean) {
        // Only keyframes are reported; for any other frame the method returns without sending.
        if (!frame.isKeyFrame) return

        val latencyId = if (isDirect) "andd" else "andc"
        val json = JSONObject()
        json.put("latencyId", latencyId)
        json.put("clockRate", 1000)
        json.put("videoTimestamp", frame.getDts(1000, false))
        sendCommand("frameReceived", json)
    }

    fun sendBitrate(bitrate: Long) {
        Timber.i("sendBitrate $bitrate")

        val json = JSONObject()
        // The bitrate limit goes out as a "session" command with the limit marked enabled.
        json.put("enabled", true)
        json.put("bitrateLimit", bitrate)
        sendCommand("session", json)
    }

    // Commands are sent as a 4-byte length prefix followed by UTF-8 JSON.
    private fun sendCommand(command: String, parameters: JSONObject? = null) {
        if (state == UbvVideoStream.State.CLOSED) return

        val json = JSONObject()
        json.put("cmd", command)
        // The params key is omitted when it is null or empty, so pause and play go out with only
        // "cmd".
        if (parameters != null && parameters.length() > 0) {
            json.put("params", parameters)
        }
        val data = json.toString().toByteArray()
        // For a 20-byte JSON body, this gives a 24-byte buffer whose first four bytes hold 20 in
        // ByteBuffer's default big-endian order. The rewind resets the position to 0 so that send
        // reads the whole frame.
        val frame = ByteBuffer.allocate(data.size + Integer.BYTES)
        frame.putInt(data.size)
        frame.put(data)
        frame.rewind()
        webSocket.send(frame)
    }

    companion object
}
