/*
 * Converts a console User into ConsoleUserPermissions through ConsoleUserPermissions.of, as an
 * RxJava mapping function.
 */
package com.privovio.basebusiness.unifi.controller.connector

import com.ui.unifi.core.base.net.models.user.User
import com.privovio.basebusiness.unifi.controller.model.ConsoleUserPermissions
import io.reactivex.rxjava3.functions.Function

internal object UserPermissionsMapper : Function<User, ConsoleUserPermissions> {
    override fun apply(user: User): ConsoleUserPermissions = ConsoleUserPermissions.of(user)
}
