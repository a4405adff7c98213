/*
 * Source of the controller list that ControllerBase searches in order.
 */
package com.privovio.basebusiness.unifi.controller

interface SupportedControllerFactory {

    fun getSupportedControllers(): List<ControllerDeviceInfo>
}
