package com.privovio.basebusiness.exception

/**
 * Subclass of NullPointerException, so catch blocks written for NullPointerException also catch
 * it.
 */
class ValidateLegalException : NullPointerException()
