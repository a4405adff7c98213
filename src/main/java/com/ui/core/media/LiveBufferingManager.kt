/*
 * Implementations return a level to drop the buffer to, or -1 for none.
 */
package com.ui.core.media

interface LiveBufferingManager {
    fun shouldDropBufferToLevel(): Long
}
