/*
 * The two call methods a caller can be set to use.
 */
package com.ui.access.ui.device.details.caller.manager.v1

enum class CallMethodType {
    /**
     *通过分机呼叫
     */
    DIRECTORY,

    /**
     *直接呼叫
     */
    DIRECT_CALL
}
