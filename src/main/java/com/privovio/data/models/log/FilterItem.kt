package com.privovio.data.models.log

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One saved log filter condition, stored in the FilterItem table of AppConsolePrivateDatabase.
 * The columns follow the table the generated database creates.
 */
@Entity
data class FilterItem(
    val key: String,
    val operation: String?,
    val value: String,
    val isFixed: Boolean,
    val isChecked: Boolean,
    val timestamp: Long,
    val filterType: String,
    val isAdd2FilterSql: Boolean,
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val isDate: Boolean,
)
