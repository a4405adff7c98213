/*
 * Unwraps the User from a JsonResult; a null data throws NullPointerException, failing the stream
 * instead of emitting.
 */
package com.privovio.basebusiness.unifi.controller.connector

import com.privovio.data.models.JsonResult
import com.privovio.data.models.user.User
import io.reactivex.rxjava3.functions.Function

internal object UserSelfFunction : Function<JsonResult<User>, User> {
    override fun apply(it: JsonResult<User>): User {
        return it.data!!
    }
}
