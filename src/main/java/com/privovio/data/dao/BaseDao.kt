package com.privovio.data.dao

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update

// The generated *_Impl classes carry only the methods each DAO uses; the bodies below stand in
// for the ones a DAO's Impl does not generate.
interface BaseDao<E> {

    /**
     * A row with the same primary key is replaced rather than rejected.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: E): Unit = insertAll(listOf(entity))

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(entities: List<E>): Unit = entities.forEach { insert(it) }

    @Delete
    fun delete(entity: E): Int = throw UnsupportedOperationException("delete is not generated for this DAO")

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(entity: E): Unit = throw UnsupportedOperationException("update is not generated for this DAO")

}
