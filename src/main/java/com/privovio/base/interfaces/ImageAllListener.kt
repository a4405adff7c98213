/*
 * Declares a listener interface that has no members of its own.
 */
package com.privovio.base.interfaces

interface ImageAllListener {
}
