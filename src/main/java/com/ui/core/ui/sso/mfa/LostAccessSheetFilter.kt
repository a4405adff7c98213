/*
 * Narrows a flow of any element type to its lost-access sheet events and drops nulls and every
 * other value.
 */
package com.ui.core.ui.sso.mfa

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance

internal fun Flow<*>.lostAccessSheets(): Flow<UiMFAController.Event.LostAccessBottomSheet> {
    return filterIsInstance<UiMFAController.Event.LostAccessBottomSheet>()
}
