/*
 * Carries a single nullable Boolean, show_code, so null stays distinct from false.
 */
package com.privovio.data.models.controller

data class WorkspaceInfo(val show_code: Boolean?)
