package com.alvavia.da.nfcv2

/**
 * Fields are mutable, with null or zero defaults, so records can be filled partially.
 */
data class SysData(
    // UA Card ID
    var uaCardId: String? = null,

    // Controller ID
    var controllerId: String? = null,

    var userId: String? = null,

    // UA Card 使用者類別
    var userType: Byte = 0x00,
)
