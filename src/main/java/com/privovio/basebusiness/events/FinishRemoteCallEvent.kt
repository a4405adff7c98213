/*
 * Marker event with no state; its type alone carries the signal.
 */
package com.privovio.basebusiness.events

class FinishRemoteCallEvent
