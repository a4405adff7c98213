/*
 * Outcome of checking whether a tag is a UA card.
 */
package com.alvavia.da.nfcv2

enum class VerifyUACardResult {
    TAG_LOST,
    IS_UA_CARD,
    NOT_UA_CARD
}
