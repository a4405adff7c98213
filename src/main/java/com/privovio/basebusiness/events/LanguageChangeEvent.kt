package com.privovio.basebusiness.events

/**
 * language change message
 */
class LanguageChangeEvent(val code: String)
