/*
 * Holds only a nested enum listing three zone kinds: line, rectangle and polygon.
 */
package com.ui.access.ui.device.camera.zone

class ZonesEditor {

    enum class ZoneType {
        LINE,
        RECTANGLE,
        POLYGON
    }
}
