/*
 * Exception type with no message or cause, carrying no data.
 */
package com.ui.systemlog.ui.capture.v2

class CaptureException : Exception()
