/*
 * Event object that carries the id of a visitor to remove.
 */
package com.privovio.user.ui.visitor

class VisitorRemoveEvent(val visitorId: String)
