/*
 * Plain Exception subclass with no message or cause, caught by type.
 */
package com.ui.app.ui.authentication.local

class UnparseableConsoleInfoException : Exception()
