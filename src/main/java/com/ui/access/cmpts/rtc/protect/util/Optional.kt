package com.ui.access.cmpts.rtc.protect.util

/**
 * An [Optional] represents an optional value.
 *
 * An [Optional] is either a [Some] value or a [None] value.
 */
sealed class Optional<out T> {

    /**
     * of maps null to None, so a Some never holds null; none() returns the single None object.
     */
    companion object {

        /**
         * Creates an [Optional] containing the given value
         */
        fun <U> of(value: U?): Optional<U> =
            if (value != null) Some(value) else None

        /**
         * Creates an empty [Optional]
         */
        fun <A> none(): Optional<A> =
            None
    }
}
