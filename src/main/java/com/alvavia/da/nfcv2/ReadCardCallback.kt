package com.alvavia.da.nfcv2

import android.nfc.Tag
import com.ralvelor.nfclib.desfire.IDESFireEV3C

/**
 * Callback mechanism for NFC logic. Implementer will need to do additionally logic like
 * showing loading dialog, onSuccess callback.
 */
interface ReadCardCallback {

    /**
     * Provides the developer settings used during card processing
     *
     */
    fun getConfigSettings(): ConfigSettings

    /**
     * Callback for HotelCard processing
     * @accFileKeyString the ACC file key string
     *
     * @vidFileKey the VID file key
     *
     * @cardCert the card certification
     *
     */
    fun onHandleHotelCard(tag: Tag?, accFileKeyString: String?, vidFileKey: ByteArray?, cardCert: ByteArray?, idesFireEV3C: IDESFireEV3C?)

    /**
     * Callback on successful processing the tag
     *
     * @tagId the nfc tag id
     * @token the nfcToken
     */
    fun onSuccess(tagId: String?, token: String?, cardCert: ByteArray?)

    /**
     * Callback on lost nfc content during tag processing
     *
     * @isUACard whether the tag is a UA card
     * @error the error message
     */
    fun onTagLost(isUACard: Boolean, error: String?)

}
