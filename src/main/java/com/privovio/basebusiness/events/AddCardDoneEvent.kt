/*
 * Event object holding a private note string that no member exposes.
 */
package com.privovio.basebusiness.events

class AddCardDoneEvent(private val note: String)
