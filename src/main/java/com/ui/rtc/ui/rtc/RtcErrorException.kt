/*
 * Wraps an RtcConnectError so it can be thrown and caught as an exception.
 */
package com.ui.rtc.ui.rtc

class RtcErrorException(val err: RtcConnectError):Exception()
