/*
 * Maps a Connection to the Single of its user, so a stream of connections can be flat-mapped to
 * User values.
 */
package com.privovio.basebusiness.unifi.controller.connector

import com.ui.unifi.core.base.net.client.Connection
import com.ui.unifi.core.base.net.models.user.User
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

internal object ConnectionUserMapper : Function<Connection, SingleSource<out User>> {
    override fun apply(connection: Connection): SingleSource<out User> = connection.user
}
