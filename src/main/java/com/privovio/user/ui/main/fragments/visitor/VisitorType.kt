/*
 * Lists the visitor filters, and VisitorListViewState defaults to ALL.
 */
package com.privovio.user.ui.main.fragments.visitor

enum class VisitorType {
    ALL,
    UPCOMING,
    COMPLETE
}
