/*
 * Limits Strings annotated with LocationType to three kinds of place; SOURCE retention means only
 * lint checks this.
 */
package com.privovio.data.models

import androidx.annotation.StringDef

@Retention(AnnotationRetention.SOURCE)
@StringDef(
    LocationType.DOOR,
    LocationType.DOOR_GROUP,
    LocationType.LOCATION
)
annotation class LocationType {
    companion object {
        const val DOOR = "door"
        const val DOOR_GROUP = "door_group"
        const val LOCATION = "location"
    }
}
