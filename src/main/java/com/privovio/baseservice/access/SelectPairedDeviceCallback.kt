/*
 * Listener that receives a PairedDeviceArgs value each time onSelectPairedDeviceChanged is called.
 */
package com.privovio.baseservice.access

interface SelectPairedDeviceCallback {

    fun onSelectPairedDeviceChanged(args: PairedDeviceArgs)
}
