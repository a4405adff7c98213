package com.privovio.basebusiness.unifi.controller.model

/**
 * The console's owner, by the SSO user id.
 */
data class OwnerInfo(val ssoUuid: String)
