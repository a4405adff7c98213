/*
 * Reads the stored checked building from the shared preferences named by NAME.
 */
package com.privovio.basebusiness.preference;

import android.content.Context;

import com.privovio.library.preference.BasePreference;

public class LocationPreference extends BasePreference {
    private static final String NAME = "location";

    /**
     * The constructor is package-private, so instances come from this package, for example from
     * LocationPreference_Factory.
     */
    LocationPreference(Context context) {
        super(context, NAME, false);
    }

    /**
     * Returns null when nothing is stored under KEY_CHECKED_BUILDING.
     */
    public String getCheckedBuilding() {
        return getSharedPreferences().getString(KEY_CHECKED_BUILDING, null);
    }

    private static final String KEY_CHECKED_BUILDING = "KEY_CHECKED_BUILDING";
}
