package com.privovio.basebusiness.events

/**
 * Posted when a remote view's captured frame was replaced, so screens showing it redraw. Carries
 * no payload.
 */
class UpdateRemoteViewFrameEvent
