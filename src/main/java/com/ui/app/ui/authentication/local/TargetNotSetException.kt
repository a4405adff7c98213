/*
 * Message-less IllegalStateException subtype visible only within this module.
 */
package com.ui.app.ui.authentication.local

internal class TargetNotSetException : IllegalStateException()
