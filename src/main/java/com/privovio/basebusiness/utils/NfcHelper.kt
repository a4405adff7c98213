/*
 * Builds display text for NFC cards and picks string and drawable resources by comparing the
 * card's sysId with two fixed values.
 */
package com.privovio.basebusiness.utils

import com.privovio.basebusiness.R
import java.util.Locale

class NfcHelper {
    companion object {
        private val instance = SingletonHolder.holder

        /**
         * Matching ignores case, and a null operate gives false.
         */
        fun checkLogIsRegisterType(operate: String?) =
            "register".equals(operate, ignoreCase = true)

        /**
         * A null cardId is printed as the text null, for example "ABCDEF12 (null)".
         */
        fun getShowName(alias: String?, cardId: String?, token: String?) =
            "${getAlias(alias, token)}" + " " + "($cardId)"

        /**
         * An alias that isn't empty wins. Otherwise the token's first eight characters are
         * upper-cased, so "abcdef123456" gives "ABCDEF12", and shorter tokens are upper-cased
         * whole.
         */
        fun getAlias(alias: String?, token: String?) = when {
            !alias.isNullOrEmpty() -> alias
            !token.isNullOrEmpty() -> {
                if (token.length >= 8) token.substring(0, 8).uppercase(Locale.ROOT)
                else token.uppercase(Locale.ROOT)
            }
            else -> ""
        }

        fun isPocketCard(cardType: String?, sysId: String?) = sysId == "ec3a"

        /**
         * Any sysId other than the two fixed values, null included, falls to the last resource.
         */
        fun getNfcCardTypeDisplayRes(sysId: String?) =
            if (sysId == "ec3a") R.string.identification_card_type_ua_pocket
            else if (sysId == "ec38") R.string.identification_card_type_ua
            else R.string.identification_card_type_rd

        /**
         * The sysId picks a card family and isBig picks its large or small drawable, while other
         * sysIds take the third pair.
         */
        fun getNfcCardImgRes(
            type: String? = null,
            isBig: Boolean = false,
            sysId: String? = null
        ) =
            if (sysId == "ec38") if (isBig) R.drawable.uum_nfc_card_ua_big else R.drawable.uum_nfc_card_ua_small
            else if (sysId == "ec3a") if (isBig) R.drawable.uum_nfc_card_pocket else R.drawable.uum_nfc_card_pocket_normal
            else if (isBig) R.drawable.uum_nfc_card_third_big else R.drawable.uum_nfc_card_third_small
    }

    private object SingletonHolder {
        val holder = NfcHelper()
    }

}
