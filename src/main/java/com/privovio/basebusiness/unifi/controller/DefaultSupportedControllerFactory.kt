/*
 * Supplies the fixed list of controller models, each built from its catalog product. List order
 * sets matching priority because ControllerBase takes the first match. EMPTY sits last, so it only
 * wins when no product entry matches, and since its abbreviation is "", an empty platform string
 * counts as supported.
 */
package com.privovio.basebusiness.unifi.controller

import com.ui.devicecatalog.UbiquitiProduct

class DefaultSupportedControllerFactory : SupportedControllerFactory {

    private val ckg2p = ControllerDeviceInfo(UbiquitiProduct.UCKP_ff1)
    private val udmPro = ControllerDeviceInfo(UbiquitiProduct.UDMPRO_d87)
    private val udmProSe = ControllerDeviceInfo(UbiquitiProduct.UDMPROSE_f02)
    private val unvr4 = ControllerDeviceInfo(UbiquitiProduct.UNVR4_a6f)
    private val unvrPro = ControllerDeviceInfo(UbiquitiProduct.UNVRPRO_9d6)
    private val udr = ControllerDeviceInfo(UbiquitiProduct.UDR_f36)
    private val udw = ControllerDeviceInfo(UbiquitiProduct.UDW_1df)
    private val udmProMax = ControllerDeviceInfo(UbiquitiProduct.UDMPROMAX_055)
    private val udwPro = ControllerDeviceInfo(UbiquitiProduct.UDW_1df)

    override fun getSupportedControllers() = listOf(
        ckg2p,
        udmPro,
        udmProSe,
        udr,
        udw,
        udwPro,
        udmProMax,
        unvr4,
        unvrPro,
        ControllerDeviceInfo.EMPTY
    )
}
