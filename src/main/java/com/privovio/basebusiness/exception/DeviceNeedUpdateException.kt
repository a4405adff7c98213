/*
 * Unchecked exception with no message or fields; its type alone signals the condition.
 */
package com.privovio.basebusiness.exception

class DeviceNeedUpdateException : RuntimeException()
