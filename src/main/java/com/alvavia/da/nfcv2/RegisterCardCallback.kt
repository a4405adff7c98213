package com.alvavia.da.nfcv2

/**
 * Callback mechanism for NFC logic. Implementer will need to do additionally logic like
 * showing loading dialog, onSuccess callback.
 */
interface RegisterCardCallback {

    /**
     * Provides the developer settings used during card processing
     *
     */
    fun getConfigSettings(): ConfigSettings

    /**
     * Supplies the token, hotel access data, controller and user IDs, and the reset flag for the
     * card being registered. Every RegisterCardInfo field has a default, so implementers may fill
     * in only the values that apply.
     */
    fun getRegisterCardInfo(): RegisterCardInfo

    /**
     * Callback on successful processing the tag
     *
     * @tagId the nfc tag id
     * @token the nfcToken
     * @uaCardId the UA card id
     * @cardSysId the card system id
     * @cardCert the card certification
     * @isUACard whether the card is a UA card
     */
    fun onSuccess(
        tagId: String?,
        token: String?,
        uaCardId: String?,
        cardSysId: String?,
        cardCert: ByteArray?,
        isUACard: Boolean
    )

    /**
     * Uploads the logs read from the card
     *
     * @tagId the nfc tag id
     * @uaCardId the UA card id
     * @userId the user id
     * @token the nfcToken
     * @logBytes logs on array of ByteArray from the card
     */
    fun doUploadCardLogs(
        tagId: String?,
        uaCardId: String?,
        userId: String?,
        token: String?,
        logBytes: List<ByteArray>?
    )

    /**
     * Callback on card has error code during tag processing
     *
     * @isTagLost whether tag is lost
     * @e the cause of the error
     */
    fun onError(isTagLost: Boolean, e: Exception?)

    /**
     * Callback if tag is card that already provisioned
     *
     * @tagId the nfc tag id
     * @cardSysId the card system id
     * @uaCardId the UA card id
     */
    fun onCardIsProvisioned(tagId: String?, cardSysId: String?, uaCardId: String?)

    /**
     * Callback if tag is card that is not supported
     *
     * @tagId the nfc tag id
     */
    fun onCardNotSupported(tagId: String?)

}
