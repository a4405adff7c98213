/*
 * Lets through only true values, so a filter using it drops every false.
 */
package com.ui.app.ui.main.dashboard

import io.reactivex.rxjava3.functions.Predicate

internal object TruePredicate : Predicate<Boolean> {
    override fun test(t: Boolean): Boolean {
        return t
    }
}
