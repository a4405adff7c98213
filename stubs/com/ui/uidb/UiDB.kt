// Stand-in for the product-database library's entry type (com.ui.uidb.UiDB), written from the
// app's callers: they only name the environment a catalogue entry or snapshot belongs to.
package com.ui.uidb

object UiDB {
    enum class Environment {
        PRODUCTION,
        STAGING,
    }
}
