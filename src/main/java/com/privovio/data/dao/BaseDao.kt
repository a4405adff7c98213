package com.privovio.data.dao

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update

interface BaseDao<E> {

    /**
     * A row with the same primary key is replaced rather than rejected.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: E)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(entities: List<E>)

    @Delete
    fun delete(entity: E): Int

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(entity: E)

}
