// Stands in for the discovery library's ExtraValue (com.alvavia.discovery.base.model.device), which the first commit lacks.
package com.alvavia.discovery.base.model.device

/**
 * One piece of information a device reported about itself (name, model, hardware address …).
 */
interface ExtraValue
