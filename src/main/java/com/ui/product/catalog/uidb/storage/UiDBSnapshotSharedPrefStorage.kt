package com.ui.product.catalog.uidb.storage

import android.content.Context
import android.util.Base64
import com.ui.product.catalog.uidb.UiDBProductCatalog
import com.ui.product.catalog.uidb.storage.util.logWarn
import com.ui.uidb.snapshot.UiDBSnapshot
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

/**
 * Stores the snapshot and its metadata, serialized, in the app's shared preferences.
 */
class UiDBSnapshotSharedPrefStorage(context: Context) : UiDBSnapshotStorage {

    private val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    override fun load(): UiDBProductCatalog.Data? {
        val text = prefs.getString(KEY_DATA, null) ?: return null
        return try {
            ObjectInputStream(ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP))).use {
                UiDBProductCatalog.Data(
                    metadata = it.readObject() as UiDBSnapshot.Metadata,
                    snapshot = it.readObject() as UiDBSnapshot,
                )
            }
        } catch (e: Exception) {
            // A snapshot written by another version can't be read; it counts as none stored.
            logWarn({ "UIDB storage - stored snapshot unreadable" }, e)
            null
        }
    }

    override fun save(data: UiDBProductCatalog.Data) {
        val bytes = ByteArrayOutputStream()
        ObjectOutputStream(bytes).use {
            it.writeObject(data.metadata)
            it.writeObject(data.snapshot)
        }
        prefs.edit().putString(KEY_DATA, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP)).apply()
    }

    private companion object {
        const val PREFS_NAME = "uidb_snapshot"
        const val KEY_DATA = "data"
    }
}
