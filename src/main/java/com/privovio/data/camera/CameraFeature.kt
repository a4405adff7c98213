/*
 * Capabilities a camera model can declare; CameraInfo keeps a list of them and answers
 * supportsFeature by checking whether the list contains one.
 */
package com.privovio.data.camera

/**
 * Features a camera can support.
 */
enum class CameraFeature {
    ASPECT_RATIO_4_3,    // 4:3
    ASPECT_RATIO_3_4,    // 3:4
    ASPECT_RATIO_16_9,   // 16:9
    ASPECT_RATIO_1_1,    // 1:1

    WIFI,
    BATTERY,
    PTZ,
    BT_FAST_BOOT,
    RECONNECT,
    MECHANICAL_CHIME,
    LENS_360,
}
