/*
 * Room DAO for FilterItem rows, offering only BaseDao's insert, update and delete.
 */
package com.privovio.data.dao

import androidx.room.Dao
import com.privovio.data.models.log.FilterItem

@Dao
abstract class FilterItemDao : BaseDao<FilterItem> {

}
