/*
 * Callback that receives one log action per call, possibly null.
 */
package com.privovio.data.models.systemlog

interface LogItemListener {
    fun onLogAction(action: SystemLogAction?)
}
