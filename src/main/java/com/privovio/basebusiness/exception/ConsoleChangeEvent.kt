/*
 * Event holding a nullable mac string; null is a legal value here.
 */
package com.privovio.basebusiness.exception

class ConsoleChangeEvent(val mac: String?)
