package com.privovio.identification.ui.nfcmanager

/**
 * NfcManagerPageArgs parcels these by name, so renaming a constant changes the parcelled value.
 */
enum class PageType {
    NFC_CARD_LIST_PAGE, // nfc card list page
    NFC_CARD_SELECT_PAGE, // nfc card select page
    NFC_CARD_REGISTER_PAGE, // nfc card register page
    NFC_CARD_REGISTER_RESULT_PAGE, // nfc card register result page
    NONE
}
