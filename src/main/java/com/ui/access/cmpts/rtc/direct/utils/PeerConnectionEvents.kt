/*
 * Declares the callbacks a peer connection reports to its observer: local SDP and ICE candidates
 * to relay through signaling, ICE and connection state changes, closure, errors and incoming data
 * channels.
 */
package com.ui.access.cmpts.rtc.direct.utils

import org.webrtc.DataChannel
import org.webrtc.IceCandidate
import org.webrtc.SessionDescription

/**
 * Interface for observing Peer Connection Events.
 */
interface PeerConnectionEvents {
    fun onLocalDescription(sdp: SessionDescription?)
    fun onIceCandidate(candidate: IceCandidate?)
    fun onIceCandidatesRemoved(candidates: Array<IceCandidate>?)
    fun onIceConnected()
    fun onIceDisconnected()
    fun onConnected()
    fun onDisconnected()
    fun onPeerConnectionClosed()
    fun onPeerConnectionError(description: String)
    fun onDataChannel(dc: DataChannel)
}
