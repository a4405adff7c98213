/*
 * Resolves a platform string to a controller entry and reads its name, abbreviation or image. Each
 * lookup scans supportedControllers in order, takes the first entry whose abbreviation, core short
 * name or catalog fallback list equals the string, and otherwise returns
 * ControllerDeviceInfo.EMPTY.
 */
package com.privovio.basebusiness.unifi.controller

import com.ui.devicecatalog.product
import com.privovio.basebusiness.unifi.controller.scanner.Image
import com.privovio.basebusiness.unifi.controller.scanner.Text
import timber.log.Timber

abstract class ControllerBase protected constructor(
    supportedControllerFactory: SupportedControllerFactory,
) {

    /**
     * Mutable, and every lookup reads its current value, so reassigning it changes all later
     * results.
     */
    var supportedControllers: List<ControllerDeviceInfo> = supportedControllerFactory.getSupportedControllers()

    fun getName(platform: String?): Text = getControllerByPlatform(platform).name

    fun getAbbreviation(platform: String?): String = getControllerByPlatform(platform).nameAbbrev

    fun getImage(platform: String?): Image = getControllerByPlatform(platform).image

    fun isSupported(platform: String): Boolean = supportedControllers.any { it.matchesPlatform(platform) }

    fun getPlatformByUCoreShortName(shortName: String?): String =
        getControllerByUCoreShortName(shortName).nameAbbrev

    /**
     * An unknown non-null string logs a warning and yields EMPTY, so "XYZ" gives the unknown-name
     * text; null yields EMPTY without a warning.
     */
    fun getControllerByPlatform(platform: String?): ControllerDeviceInfo {
        val controllerDeviceInfo = supportedControllers.firstOrNull { it.matchesPlatform(platform) }
        if (platform != null && controllerDeviceInfo == null) {
            Timber.w("Unknown platform given: $platform")
        }

        return controllerDeviceInfo ?: ControllerDeviceInfo.EMPTY
    }

    /**
     * A short name goes through the same matching as a platform, so an abbreviation also works;
     * null gives EMPTY, whose abbreviation is "".
     */
    private fun getControllerByUCoreShortName(shortName: String?): ControllerDeviceInfo =
        shortName?.let { getControllerByPlatform(it) } ?: ControllerDeviceInfo.EMPTY

    private fun ControllerDeviceInfo.matchesPlatform(platform: String?): Boolean =
        nameAbbrev == platform ||
                ucoreShortName == platform ||
                product?.product?.lookup?.fallbacks?.contains(platform) == true

}
