/*
 * Request parameter that carries a single required Boolean flag, withTurn.
 */
package com.privovio.data.models.unifi

data class CreateCredentialsParam(val withTurn: Boolean)
