/*
 * Lists the request methods a caller can choose from, with COMMAND among the HTTP verbs.
 */
package com.ui.access.cmpts.rtc.protect.net.client

enum class Method {
    GET,
    POST,
    PATCH,
    COMMAND,
    DELETE
}
