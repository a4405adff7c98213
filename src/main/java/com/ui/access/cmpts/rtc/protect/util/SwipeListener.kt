/*
 * Declares an empty interface with no members to implement.
 */
package com.ui.access.cmpts.rtc.protect.util

interface SwipeListener
