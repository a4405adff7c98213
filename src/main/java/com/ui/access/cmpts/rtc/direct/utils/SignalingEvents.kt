package com.ui.access.cmpts.rtc.direct.utils

import org.webrtc.IceCandidate
import org.webrtc.SessionDescription

/**
 * Interface for observing the callback of Signaling after the role configuration is completed.
 */
interface SignalingEvents {
    /**
     * The Signaling state is call enable. Used to flag whether signaling is working.
     * @param enable Detect if signaling is normal, true for success, otherwise false.
     */
    fun onSignalingEnable(enable:Boolean);

    /**
     * Called once the signaling parameters for the connection are known.
     * @param params The signaling parameters.
     */
    fun onConnectedToRoom(params:SignalingParameters)

    /**
     * Called when the remote offer or answer arrives through signaling.
     * @param sdp The remote session description.
     */
    fun onRemoteDescription(sdp:SessionDescription);

    /**
     * Called when a remote ICE candidate arrives through signaling.
     * @param candidate The remote ICE candidate.
     */
    fun onRemoteIceCandidate(candidate:IceCandidate?)

    /**
     * Called when remote ICE candidates are removed.
     * @param candidates The removed ICE candidates.
     */
    fun onRemoteIceCandidatesRemoved(candidates: Array<IceCandidate>?)

    /**
     * Signaling notify channel error.
     * @param description The reason why the signaling occur error.
     */
    fun onChannelError(description:String)

    /**
     * Signaling notify the Connection is FULL.
     */
    fun onRoomFull()

    /**
     * Parameters of the signaling connection.
     * @param initiator Whether this side initiates the call.
     * @param offerSdp SessionDescription of the offer, if any.
     */
    public class SignalingParameters {
        // Both fields are set once in the constructor and cannot change afterwards.
        val initiator:Boolean
        // Null when the parameters carry no offer; callers must check before using it.
        val offerSdp:SessionDescription?
        constructor(initiator: Boolean, offerSdp:SessionDescription?) {
            this.initiator = initiator
            this.offerSdp = offerSdp
        }
    }
}
