package com.privovio.data.local

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.privovio.data.models.ConsoleConnectStat
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppConsoleCommonDatabaseTest {

    @Test
    fun consoleConnectStatsAreStoredAndReadBack() {
        val db = Room.inMemoryDatabaseBuilder(
            ApplicationProvider.getApplicationContext(),
            AppConsoleCommonDatabase::class.java,
        ).allowMainThreadQueries().build()
        try {
            val dao = db.consoleConnectStatDao
            dao.insert(ConsoleConnectStat(startTime = 100L, connectedTime = 350L, isDirect = true))
            dao.insert(ConsoleConnectStat(startTime = 200L, apiTime = 80L))
            val rows = dao.queryAll().blockingGet().sortedBy { it.startTime }
            assertEquals(listOf(100L, 200L), rows.map { it.startTime })
            assertEquals(listOf(true, false), rows.map { it.isDirect })
            assertEquals(80L, rows[1].apiTime)
        } finally {
            db.close()
        }
    }
}
