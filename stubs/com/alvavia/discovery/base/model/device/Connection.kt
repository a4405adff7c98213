// Stands in for the discovery library's way a device was reached (com.alvavia.discovery.base.model.device); the first commit only has its LAN form.
package com.alvavia.discovery.base.model.device

/**
 * How a discovered device can be reached, e.g. a LAN address.
 */
interface Connection
