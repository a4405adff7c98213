// Stand-in for the vendor utility library's com.ui.utils Optional/Some/None (library not served): a value that
// may be absent, usable where Rx forbids nulls.
package com.ui.utils

sealed class Optional<out T : Any> {
    companion object {
        /** Some([value]), or None when it is null. */
        fun <T : Any> of(value: T?): Optional<T> = if (value == null) None else Some(value)

        fun <T : Any> none(): Optional<T> = None
    }
}

data class Some<out T : Any>(val value: T) : Optional<T>()

object None : Optional<Nothing>() {
    override fun toString() = "None"
}
