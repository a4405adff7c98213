/*
 * Unchecked exception with no message or cause, created through its only, no-argument constructor.
 */
package com.ui.app.ui.controller.connect

class NoPermissionViewControllerException : RuntimeException() {
}
