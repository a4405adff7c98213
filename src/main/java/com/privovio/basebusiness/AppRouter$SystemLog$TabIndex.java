/*
 * Maps five system-log tab constants to fixed integer positions 0 through 4, which getIndex
 * returns unchanged.
 */
package com.privovio.basebusiness;

public enum AppRouter$SystemLog$TabIndex {
    CRITICAL(0),
    DOOR_OPENINGS(1),
    UPDATES(2),
    DEVICE(3),
    ADMIN(4);

    private int index;

    AppRouter$SystemLog$TabIndex(int i) {
        this.index = i;
    }

    public int getIndex() {
        return this.index;
    }
}
