/*
 * Parses the text with libphonenumber for the countryCode region and also rejects numbers already
 * listed in nameExists. validate() stores both outcomes in fields that getErrorMessage() reads
 * afterwards, so the message only reflects a validate() call on the same instance.
 */
package com.privovio.basebusiness.validation.rules

import com.google.i18n.phonenumbers.PhoneNumberUtil

internal class PhoneNumberAndAreaCodeRule(
    private var countryCode: String,
    private var areaCode: String,
    private val nameExists: List<String>,
    private var nameExistsErrorMsg: String,
    private val isValidNumberForRegionErrorMsg: String,
) : Rule {

    // 验证期间，是否不存在
    private var isNameNoExists = false

    // 验证期间，是否为合法号码
    private var isValidNumberForRegion = false

    private val phoneNumberUtil = PhoneNumberUtil.getInstance()

    override fun validate(text: String): Boolean {
        return try {
            val number = phoneNumberUtil.parse(text, countryCode)
            // The lookup key joins areaCode and the raw input with one space: areaCode "+1" and
            // text "12345" look for "+1 12345".
            isNameNoExists = !nameExists.contains("${areaCode} ${text}")
            isValidNumberForRegion = phoneNumberUtil.isValidNumberForRegion(number, countryCode)
            isNameNoExists && isValidNumberForRegion
        } catch (exception: Exception) {
            false
        }
    }

    /**
     * When both checks fail, the region error takes priority.
     */
    override fun getErrorMessage(): String {
        return if (!isValidNumberForRegion) isValidNumberForRegionErrorMsg else nameExistsErrorMsg
    }
}
