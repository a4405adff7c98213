/*
 * Holds one device record and derives a device type hint and icon image URLs from it. Every image
 * URL joins the icon base path constant, the icon id and a "WxH" size string taken from one entry
 * of icon.resolutions, ending in .png. imgXS, imgS and imgM read the first, second and third
 * entries. imgL and imgXL first search for a large entry and otherwise fall back to the fourth or
 * fifth entry. Each getter returns null when the icon, its resolutions, its id or the chosen pair
 * is missing or malformed.
 */
package com.privovio.data.models.device

private const val STATIC_UI_DEVICE_ICON = "https://static.vendor.example/fingerprint/icons/"

data class DeviceGuidsResult(
    val id: String,
    val icon: DeviceGuidIconResolutions?,
    val line: DeviceGuidLine?,
    val guids: List<String>?,
    val product: DeviceGuidProduct?,
    val shortnames: List<String>?,
    val triplets: List<DeviceGuidTriplets>?
) {
    /**
     * Prefers the product abbrev. Only when the product or its abbrev is null does it use k1 of
     * the first triplet, and it yields null when triplets is null or empty.
     */
    val deviceTypeTip: String?
        get() = product?.abbrev ?: triplets?.firstOrNull()?.k1

    val imgXS: String?
        get() {
            val icon = icon ?: return null
            val resolution = icon.resolutions ?: return null
            when {
                resolution.isEmpty() -> return null
                icon.id.isNullOrEmpty() -> return null

                // The first listed resolution
                else -> {
                    val sizes = resolution.first()
                    // Only a pair of exactly two numbers is used; any other length yields null
                    // rather than a partial size.
                    if (sizes.isEmpty() || sizes.size != 2) return null

                    // Example: sizes [64, 48] give "64x48", so the URL ends in "<id>_64x48.png".
                    val size = "${sizes[0]}x${sizes[1]}"
                    val id = icon.id
                    return "$STATIC_UI_DEVICE_ICON${id}_${size}.png"
                }
            }
        }

    val imgS: String?
        get() {
            val icon = icon ?: return null
            val resolution = icon.resolutions ?: return null
            when {
                resolution.isEmpty() -> return null
                icon.id.isNullOrEmpty() -> return null
                // This guard keeps resolution[1] from going out of bounds when only one entry
                // exists.
                resolution.size <= 1 -> return null

                // The second listed resolution
                else -> {
                    val sizes = resolution[1]
                    if (sizes.isEmpty() || sizes.size != 2) return null

                    val size = "${sizes[0]}x${sizes[1]}"
                    val id = icon.id
                    return "$STATIC_UI_DEVICE_ICON${id}_${size}.png"
                }
            }
        }

    val imgM: String?
        get() {
            val icon = icon ?: return null
            val resolution = icon.resolutions ?: return null
            when {
                resolution.isEmpty() -> return null
                icon.id.isNullOrEmpty() -> return null
                // This guard needs at least three entries before resolution[2] is read.
                resolution.size <= 2 -> return null

                // The third listed resolution
                else -> {
                    val sizes = resolution[2]
                    if (sizes.isEmpty() || sizes.size != 2) return null

                    val size = "${sizes[0]}x${sizes[1]}"
                    val id = icon.id
                    return "$STATIC_UI_DEVICE_ICON${id}_${size}.png"
                }
            }
        }

    val imgL: String?
        get() {
            val icon = icon ?: return null
            val resolution = icon.resolutions ?: return null

            // The first image size >= 128px
            val bigImageSize = resolution.firstOrNull { it.size == 2 && it[0] >= 128 }
            // The search checks only the first number of each two-number entry, so the list need
            // not hold four entries. With [[64,64],[128,128]] it returns 128x128 here. With
            // [[64,64],[96,96]] nothing qualifies, and the fallback below returns null.
            if (bigImageSize != null && !icon.id.isNullOrEmpty()) {
                val size = "${bigImageSize[0]}x${bigImageSize[1]}"
                val id = icon.id
                return "$STATIC_UI_DEVICE_ICON${id}_${size}.png"
            }

            when {
                resolution.isEmpty() -> return null
                icon.id.isNullOrEmpty() -> return null
                // The fallback takes the fourth entry whatever its size, so it can be smaller than
                // 128.
                resolution.size <= 3 -> return null

                // Fall back to the fourth listed resolution
                else -> {
                    val sizes = resolution[3]
                    if (sizes.isEmpty() || sizes.size != 2) return null

                    val size = "${sizes[0]}x${sizes[1]}"
                    val id = icon.id
                    return "$STATIC_UI_DEVICE_ICON${id}_${size}.png"
                }
            }
        }

    val imgXL: String?
        get() {
            val icon = icon ?: return null
            val resolution = icon.resolutions ?: return null

            // The first image size >= 256px
            val bigImageSize = resolution.firstOrNull { it.size == 2 && it[0] >= 256 }
            // The threshold is 256 here. For example, [[128,128],[256,256]] yields 256x256 with no
            // need for a fifth entry.
            if (bigImageSize != null && !icon.id.isNullOrEmpty()) {
                val size = "${bigImageSize[0]}x${bigImageSize[1]}"
                val id = icon.id
                return "$STATIC_UI_DEVICE_ICON${id}_${size}.png"
            }

            when {
                resolution.isEmpty() -> return null
                icon.id.isNullOrEmpty() -> return null
                // When nothing reaches 256, the result comes from the fifth entry only, and is
                // null with four or fewer entries.
                resolution.size <= 4 -> return null

                // Fall back to the fifth listed resolution
                else -> {
                    val sizes = resolution[4]
                    if (sizes.isEmpty() || sizes.size != 2) return null

                    val size = "${sizes[0]}x${sizes[1]}"
                    val id = icon.id
                    return "$STATIC_UI_DEVICE_ICON${id}_${size}.png"
                }
            }
        }
}
