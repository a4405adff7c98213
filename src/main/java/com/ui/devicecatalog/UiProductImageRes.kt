/*
 * Wraps a product's large image as an integer resource id.
 */
package com.ui.devicecatalog

class UiProductImageRes(val large: Int)
