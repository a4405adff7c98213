/*
 * Sealed root for UI effects, so a when over its subclasses can be exhaustive.
 */
package com.privovio.user.ui.detail.policy

sealed class UIEffect
