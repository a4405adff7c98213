/*
 * An empty interface, so implementing it requires no methods.
 */
package com.privovio.baseservice.access

interface HoldTimeCallback {
}
