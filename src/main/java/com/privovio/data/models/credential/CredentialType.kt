/*
 * Maps the single LICENSE type to its string key "license".
 */
package com.privovio.data.models.credential

enum class CredentialType(val key: String) {
    LICENSE("license")
}
