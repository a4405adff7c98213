package com.privovio.basebusiness.unifi.message

object EmptyResponse : SimpleResponse() {
    // Consider the empty response to be completed by default
    override fun isComplete() = true
}
