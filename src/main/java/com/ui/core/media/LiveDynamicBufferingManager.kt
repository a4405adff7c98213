/*
 * Dynamic policy with start level capped at 5000; above 5000 it drops to 1000.
 */
package com.ui.core.media

class LiveDynamicBufferingManager : DynamicBufferingManager(5000L), LiveBufferingManager {
    override fun shouldDropBufferToLevel(): Long {
        return if(bufferLevel > 5000L) 1000L else -1L
    }
}
