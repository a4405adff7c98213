/*
 * Serializable username suggestions; usernames has no default, so decoding requires it.
 */
package com.ui.unifi.core.sso.models

import kotlinx.serialization.Serializable

@Serializable
data class UsernameSuggestions(val usernames: List<String>)
