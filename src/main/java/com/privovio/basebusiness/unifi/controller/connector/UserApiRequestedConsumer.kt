/*
 * Calls onUserApiRequested on the given ConsoleInfoTime for every emitted User, ignoring the
 * User's contents.
 */
package com.privovio.basebusiness.unifi.controller.connector

import com.privovio.basebusiness.stat.FirebaseLogHelper
import com.privovio.data.models.user.User
import io.reactivex.rxjava3.functions.Consumer

internal class UserApiRequestedConsumer(private val consoleInfoTime: FirebaseLogHelper.ConsoleInfoTime) :
    Consumer<User> {

    override fun accept(it: User) {
        consoleInfoTime.onUserApiRequested()
    }
}
