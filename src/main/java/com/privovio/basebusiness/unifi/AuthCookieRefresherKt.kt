package com.privovio.basebusiness.unifi

/**
 * Interval between auth cookie refreshes
 */
internal const val REFRESH_INTERVAL_HOURS = 12L
