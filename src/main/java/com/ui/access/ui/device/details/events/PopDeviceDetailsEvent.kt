/*
 * Carries one Boolean, pop, as the whole payload of this event.
 */
package com.ui.access.ui.device.details.events

class PopDeviceDetailsEvent(val pop: Boolean)
