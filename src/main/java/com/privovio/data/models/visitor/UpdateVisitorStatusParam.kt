/*
 * Both fields default to null, and @JvmOverloads lets Java callers pass neither, status alone, or
 * both.
 */
package com.privovio.data.models.visitor

data class UpdateVisitorStatusParam @JvmOverloads constructor(val status: Int? = null, val start_time: Long? = null)
