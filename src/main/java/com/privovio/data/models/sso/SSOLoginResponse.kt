/*
 * Holds the user profile, session lifetime, terms and privacy revisions, verification flag and
 * accounts from a single sign-on login.
 */
package com.privovio.data.models.sso

/**
 * Every property is read-only and non-null except unique_id, and equality compares all of them.
 */
data class SSOLoginResponse(
    val uuid: String,
    val username: String,
    val email: String,
    val first_name: String,
    val last_name: String,
    val phone: String,
    val session_ttl_seconds: Int,
    val curr_terms_rev: String,
    val curr_privacy_rev: String,
    val curr_terms_aircrm_rev: String,
    val time_created: String,
    val ivr: String,
    val is_verified: Boolean,
    val accounts: Accounts,
    val fields_missing: List<String>,
    val picture: String,
    val unique_id: String?
)
