package com.ui.access.cmpts.rtc.protect.unicam

/**
 * Constructor values are stored per feature, but isSupported below returns true whatever they
 * hold.
 */
enum class Feature(
    controllerVersion: String? = null,
    alternateControllerVersion: String? = null,
    private val availableOnTv: Boolean = true,
    private val availableOnStationaryDevice: Boolean = true,
    private val level: SupportLevel = SupportLevel.PRODUCTION,
) {
    ADAPTIVE_BITRATE(
        level = SupportLevel.NONE,
    ),
    /**
     * The string is the controllerVersion, the first constructor parameter.
     */
    LIVE_STREAM_METRICS("1.18.0"),

    ;

    /** Every feature is currently reported as supported */
    val isSupported: Boolean
        get() = true

    /** Support levels assigned to features */
    private enum class SupportLevel {
        /** Production Support */
        PRODUCTION,

        /** Beta Support */
        BETA,

        /** Nightly Support */
        NIGHTLY,

        /** Development Support */
        DEVELOPMENT,

        /** No Support */
        NONE;

        /**
         * Like Feature.isSupported, this reports true for every level, NONE included.
         */
        val isSupported: Boolean
            get() = true
    }
}
