/*
 * Declares an empty callback type with no methods to implement.
 */
package com.privovio.library.base.close;

public interface Closeable$ErrorCallback {
}
