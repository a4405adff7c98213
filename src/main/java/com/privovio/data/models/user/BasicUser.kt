package com.privovio.data.models.user

/**
 * [BasicUser] contains only the basic user information.
 */
interface BasicUser {
    val firstName: String
    val lastName: String
    val username: String
    val fullName: String
    val avatar: String
    /**
     * Every property is a non-null String, so implementers must always supply a value.
     */
    val uniqueId: String
}
