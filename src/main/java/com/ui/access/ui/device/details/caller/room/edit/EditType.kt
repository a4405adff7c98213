/*
 * Chooses which room field the edit screen changes: name or dial value.
 */
package com.ui.access.ui.device.details.caller.room.edit

enum class EditType {
    NAME, DIAL
}
