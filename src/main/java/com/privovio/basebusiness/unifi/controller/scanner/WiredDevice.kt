/*
 * Marker type extending Device without adding any members of its own.
 */
package com.privovio.basebusiness.unifi.controller.scanner

interface WiredDevice : Device
