package com.ui.core.ui.sso.arch.routing

/**
 * A router of the sign-in screens: it moves between [Destination]s, each known by its route.
 */
interface ViewRouter {

    /** A screen the router can show, named by the [route] it is registered under. */
    interface Destination {
        val route: String
    }
}

/**
 * The base of the sign-in flows' routers; each flow (MFA, its modal sheet, its main content, the
 * lost-access sheet) has its own subclass, so that their navigation hosts stay apart.
 */
abstract class BaseViewRouter : ViewRouter
