/*
 * An unchecked exception with no message or cause, told apart only by its type.
 */
package com.ui.access.ui.base.select

class CamPairedOtherException : RuntimeException()
