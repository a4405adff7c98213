/*
 * Lets a message list the user ids it targets.
 */
package com.privovio.data.models.notification.message.payload

interface BulkMessage {
    fun fetchDoorGuardIds(): List<String>?

    fun checkDoorPermission(selfUserId: String): Boolean {
        // A null list counts as no permission.
        return fetchDoorGuardIds()?.contains(selfUserId) == true
    }
}
