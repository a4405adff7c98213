/*
 * Wraps a flow's value or its terminal exception so both can pass through sharing.
 */
package com.ui.sso.util

/*
    Use this class when the original flow fails to make the shared flow stop
 */
sealed class FlowItem<T> {
    class Normal<T>(val item: T): FlowItem<T>()
    class Error<T>(val error: Throwable): FlowItem<T>()
}
