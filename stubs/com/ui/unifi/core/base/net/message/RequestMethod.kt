// Stand-in for the console SDK's com.ui.unifi.core.base.net.message.RequestMethod (SDK not served): the HTTP verbs.
package com.ui.unifi.core.base.net.message

enum class RequestMethod {
    GET, POST, PUT, PATCH, DELETE, HEAD
}
