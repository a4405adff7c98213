/*
 * Unchecked exception carrying an Int count for handlers to read.
 */
package com.privovio.basebusiness.exception

class DeviceAdoptFailException(val count: Int) : RuntimeException()
