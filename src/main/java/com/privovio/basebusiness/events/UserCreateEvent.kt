/*
 * Marker event with no payload; its type alone is the whole message.
 */
package com.privovio.basebusiness.events

class UserCreateEvent
