/*
 * Event carrying a tab index and sub-tab index, both defaulting to zero.
 */
package com.privovio.basebusiness.events

class ShowUserWithSubTabEvent(val index: Int = 0, val subIndex: Int = 0)
