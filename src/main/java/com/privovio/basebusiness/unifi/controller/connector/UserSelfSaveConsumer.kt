/*
 * Saves each fetched User through the user profile manager, then, if the client already holds an
 * access config, republishes a copy carrying the new user.
 */
package com.privovio.basebusiness.unifi.controller.connector

import com.privovio.basebusiness.App
import com.privovio.data.models.user.User
import io.reactivex.rxjava3.functions.Consumer

internal class UserSelfSaveConsumer(
    private val printInfo: Boolean,
    private val client: UCoreControllerClient
) : Consumer<User> {

    override fun accept(it: User) {
        App.baseComponent.userProfileManager.saveUser(it, this.printInfo)

        // With no prior _accessConfig nothing is republished, though the save above has already
        // happened.
        val oldAccessConfig = client._accessConfig
        oldAccessConfig?.let { config ->
            val newAccessConfig = config.copy(user = it)
            client.onAccessConfigReceived(
                accessConfig = newAccessConfig
            )
        }
    }
}
