/*
 * Request methods, with COMMAND alongside the standard HTTP verbs.
 */
package com.privovio.basebusiness.unifi

enum class Method {
    GET,
    POST,
    PATCH,
    COMMAND,
    DELETE,
    PUT
}
