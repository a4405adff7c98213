/*
 * Pairs a token string with a type string, and both are required.
 */
package com.privovio.data.models.device

data class RemoteViewModel(val token: String, val type: String)
