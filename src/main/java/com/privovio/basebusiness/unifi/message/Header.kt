/*
 * Sealed parent of the header types that Message serializes to JSON.
 */
package com.privovio.basebusiness.unifi.message

sealed class Header
