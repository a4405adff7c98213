/*
 * Groups WebRTC helpers: codec and data-channel defaults, an elapsed-time string, camera capturer
 * selection that prefers front-facing devices, a main-thread check and assembly of ICE servers
 * from a client IP and cloud TURN credentials.
 */
package com.ui.access.cmpts.rtc.direct

import android.os.Looper
import com.ui.unifi.core.base.net.models.CloudCredentials
import com.ui.unifi.core.base.utils.isIPv4Address
import com.privovio.log.Logger
import org.webrtc.CameraEnumerator
import org.webrtc.DataChannel
import org.webrtc.PeerConnection
import org.webrtc.VideoCapturer
import java.util.Date

object MediaHelper {

    class PeerConnectionParameters(
        val videoEnable: Boolean = true,
        val videoCodec: String = "VP8",
        val videoCodecHwAcceleration: Boolean = true,
        private val audioCodec: String? = "opus",
        val disableMic: Boolean = false,
        val dataChannelParameters: DataChannel.Init = DataChannel.Init(),
    )

    /**
     * Treats the receiver as a start time in epoch milliseconds, so a start taken 250 ms earlier
     * yields "time=250ms".
     */
    fun Long.getTimePrint() = "time=${System.currentTimeMillis() - this}ms"

    fun createCameraCapture(enumerator: CameraEnumerator, logger: Logger): VideoCapturer? {
        // First, try to find front facing camera
        logger.i("Looking for front facing cameras.")
        // Picks the first front-facing device whose capturer is non-null; if deviceNames is null,
        // both searches give null and the method returns null.
        val frontCameraCapturer = enumerator.deviceNames?.firstNotNullOfOrNull { deviceName ->
            if (enumerator.isFrontFacing(deviceName)) {
                enumerator.createCapturer(deviceName, null)
            } else
                null
        }
        if (frontCameraCapturer != null) {
            logger.i("find front camera $frontCameraCapturer")
            return frontCameraCapturer
        }

        // Front facing camera not found, try something else
        return enumerator.deviceNames?.firstNotNullOfOrNull { deviceName ->
            if (!enumerator.isFrontFacing(deviceName)) {
                enumerator.createCapturer(deviceName, null)
            } else
                null
        }
    }

    fun isInMainThread() = Looper.getMainLooper().thread.id == Thread.currentThread().id

    /**
     * Adds entries in order: first a TCP TURN server on the client IP, only when it is a non-empty
     * IPv4 address, then the credentials' TURN server if present; with neither, the list is empty.
     */
    fun transIce(clientIp: String?, credentials: CloudCredentials?, logger: Logger): MutableList<PeerConnection.IceServer> {
        val temp = mutableListOf<PeerConnection.IceServer>()
        if (!clientIp.isNullOrEmpty() && clientIp.isIPv4Address()) {
            temp.addAll(
                listOf(
                    PeerConnection.IceServer.builder("turn:${clientIp}:12478?transport=tcp").setUsername("ui")
                        .setPassword("ui").createIceServer()
                )
            )
        }
        // When credentials or their expiration are null, this logs the epoch start as the expiry.
        logger.i("$clientIp, expire ${Date(credentials?.expiration ?: 0L)}")
        credentials?.turnCredentials?.let {
            temp.addAll(
                listOf(
                    PeerConnection.IceServer.builder(it.turnUris).setUsername(it.username).setPassword(
                        it.password
                    ).createIceServer()
                )
            )
        }
        return temp
    }

}
