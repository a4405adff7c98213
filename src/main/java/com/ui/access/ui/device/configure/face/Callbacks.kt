/*
 * Declares two callbacks, one for going back and one that carries an integer level.
 */
package com.ui.access.ui.device.configure.face

interface Callbacks {

    fun onBackClicked()

    fun onLevelChanged(level: Int)
}
