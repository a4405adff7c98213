/*
 * Holds the inputs for registering a card. Every field is optional, and isResetCard defaults to
 * false.
 */
package com.alvavia.da.nfcv2

data class RegisterCardInfo(
    val nfcToken: String? = null,
    /**
     * HotelAccessData
     * */
    val hotelAccessData: String? = null,

    /**
     * controller ID
     * */
    val controllerId: String? = null,

    val userId: String? = null,
    val isResetCard: Boolean = false
)
