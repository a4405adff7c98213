/*
 * Pairs a backup code with a captcha string, neither nullable.
 */
package com.privovio.data.models.sso

data class SSO2FABody(val backup_code: String, val captcha: String)
