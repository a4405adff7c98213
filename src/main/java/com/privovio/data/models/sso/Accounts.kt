/*
 * Holds two optional account strings, either of which may be null.
 */
package com.privovio.data.models.sso

data class Accounts(val lithium: String?, val magento: String?)
