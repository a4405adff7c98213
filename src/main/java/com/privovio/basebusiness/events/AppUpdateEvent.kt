package com.privovio.basebusiness.events

/**
 * App update event
 */
class AppUpdateEvent
