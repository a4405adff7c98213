/*
 * Handles remote participant track events from the Twilio Video SDK by writing one log line per
 * event through the injected Logger, without storing or changing any state. Each callback logs its
 * event name and ignores its participant, publication and track arguments; the video subscription
 * failure is the only one that also logs the exception message. The class is open, so a subclass
 * can override selected callbacks to act on tracks while the remaining ones keep logging.
 */
package com.ui.access.cmpts.rtc.twillo

import com.twilio.video.RemoteAudioTrack
import com.twilio.video.RemoteAudioTrackPublication
import com.twilio.video.RemoteDataTrack
import com.twilio.video.RemoteDataTrackPublication
import com.twilio.video.RemoteParticipant
import com.twilio.video.RemoteVideoTrack
import com.twilio.video.RemoteVideoTrackPublication
import com.twilio.video.TwilioException
import com.privovio.log.Logger

/**
 * A subclass that overrides a callback replaces its log line unless it also calls the super
 * implementation.
 */
open class ParticipantListener(private val logger: Logger) : RemoteParticipant.Listener {
    /**
     * Logs only the event name; because the participant and publication are not read, the log
     * cannot tell which participant or track was published.
     */
    override fun onAudioTrackPublished(
        remoteParticipant: RemoteParticipant,
        remoteAudioTrackPublication: RemoteAudioTrackPublication
    ) {
        logger.i("onAudioTrackPublished:" + "")
    }

    override fun onAudioTrackUnpublished(
        remoteParticipant: RemoteParticipant,
        remoteAudioTrackPublication: RemoteAudioTrackPublication
    ) {
        logger.i("onAudioTrackUnpublished:" + "")

    }

    override fun onDataTrackPublished(
        remoteParticipant: RemoteParticipant,
        remoteDataTrackPublication: RemoteDataTrackPublication
    ) {
        logger.i("onDataTrackPublished:" + "")

    }

    override fun onDataTrackUnpublished(
        remoteParticipant: RemoteParticipant,
        remoteDataTrackPublication: RemoteDataTrackPublication
    ) {
        logger.i("onDataTrackUnpublished:" + "")

    }

    override fun onVideoTrackPublished(
        remoteParticipant: RemoteParticipant,
        remoteVideoTrackPublication: RemoteVideoTrackPublication
    ) {
        logger.i("onVideoTrackPublished:" + "")

    }

    /**
     * Logs the event with no identifying details, like the other publication callbacks.
     */
    override fun onVideoTrackUnpublished(
        remoteParticipant: RemoteParticipant,
        remoteVideoTrackPublication: RemoteVideoTrackPublication
    ) {
        logger.i("onVideoTrackUnpublished:" + "")

    }

    /**
     * The subscribed track object arrives here but is not kept or used, so a subclass must
     * override this to hold on to the audio track.
     */
    override fun onAudioTrackSubscribed(
        remoteParticipant: RemoteParticipant,
        remoteAudioTrackPublication: RemoteAudioTrackPublication,
        remoteAudioTrack: RemoteAudioTrack
    ) {
        logger.i("onAudioTrackSubscribed:" + "")
    }

    override fun onAudioTrackUnsubscribed(
        remoteParticipant: RemoteParticipant,
        remoteAudioTrackPublication: RemoteAudioTrackPublication,
        remoteAudioTrack: RemoteAudioTrack
    ) {
        logger.i("onAudioTrackUnsubscribed:" + "")

    }

    /**
     * Logs only the event name, so the TwilioException detail does not appear in the log, unlike
     * the video failure handler.
     */
    override fun onAudioTrackSubscriptionFailed(
        remoteParticipant: RemoteParticipant,
        remoteAudioTrackPublication: RemoteAudioTrackPublication,
        twilioException: TwilioException
    ) {
        logger.i("onAudioTrackSubscriptionFailed:" + "")

    }

    /**
     * The data track is handed over but not read, so any messages it carries are not handled here.
     */
    override fun onDataTrackSubscribed(
        remoteParticipant: RemoteParticipant,
        remoteDataTrackPublication: RemoteDataTrackPublication,
        remoteDataTrack: RemoteDataTrack
    ) {
        logger.i("onDataTrackSubscribed:" + "")

    }

    override fun onDataTrackUnsubscribed(
        remoteParticipant: RemoteParticipant,
        remoteDataTrackPublication: RemoteDataTrackPublication,
        remoteDataTrack: RemoteDataTrack
    ) {
        logger.i("onDataTrackUnsubscribed:" + "")

    }

    /**
     * As with audio, the exception is not included in the log line.
     */
    override fun onDataTrackSubscriptionFailed(
        remoteParticipant: RemoteParticipant,
        remoteDataTrackPublication: RemoteDataTrackPublication,
        twilioException: TwilioException
    ) {
        logger.i("onDataTrackSubscriptionFailed:" + "")

    }

    /**
     * The video track is not stored or passed anywhere, so a subclass must override this to render
     * or keep it.
     */
    override fun onVideoTrackSubscribed(
        remoteParticipant: RemoteParticipant,
        remoteVideoTrackPublication: RemoteVideoTrackPublication,
        remoteVideoTrack: RemoteVideoTrack
    ) {
        logger.i("onVideoTrackSubscribed:" + "")

    }

    override fun onVideoTrackUnsubscribed(
        remoteParticipant: RemoteParticipant,
        remoteVideoTrackPublication: RemoteVideoTrackPublication,
        remoteVideoTrack: RemoteVideoTrack
    ) {
        logger.i("onVideoTrackUnsubscribed:" + "")

    }

    /**
     * Includes the exception message through a string template, which prints "null" when the
     * message is absent.
     */
    override fun onVideoTrackSubscriptionFailed(
        remoteParticipant: RemoteParticipant,
        remoteVideoTrackPublication: RemoteVideoTrackPublication,
        twilioException: TwilioException
    ) {
        logger.i("onVideoTrackSubscriptionFailed: ${twilioException.message}")

    }

    /**
     * Enabled and disabled callbacks log a bare event name ending in a colon, with no value after
     * it.
     */
    override fun onAudioTrackEnabled(
        remoteParticipant: RemoteParticipant,
        remoteAudioTrackPublication: RemoteAudioTrackPublication
    ) {
        logger.i("onAudioTrackEnabled:")
    }

    override fun onVideoTrackEnabled(
        remoteParticipant: RemoteParticipant,
        remoteVideoTrackPublication: RemoteVideoTrackPublication
    ) {
        logger.i("onVideoTrackEnabled:")
    }

    override fun onVideoTrackDisabled(
        remoteParticipant: RemoteParticipant,
        remoteVideoTrackPublication: RemoteVideoTrackPublication
    ) {
        logger.i("onVideoTrackDisabled:")
    }

    /**
     * Like the other toggle callbacks, this does not record which participant disabled its audio.
     */
    override fun onAudioTrackDisabled(
        remoteParticipant: RemoteParticipant,
        remoteAudioTrackPublication: RemoteAudioTrackPublication
    ) {
        logger.i("onAudioTrackDisabled:")
    }
}
