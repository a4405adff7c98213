/*
 * Caches per-card certificate, token, ACC and VID strings in encrypted shared preferences, each
 * stored under its own prefix plus the caller's key. Construction opens the store. If that throws,
 * the store file and the default master key are wiped and opening is retried once. If the retry
 * also fails, esp stays null: reads return null, while saves and clearAll throw
 * NullPointerException.
 */
package com.alvavia.da.nfcv2

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import java.io.File
import java.security.KeyStore

class SecureNfcCachePref(val context: Context) {
    companion object {
        private const val TAG = "SecureNfcCachePref"
        private const val PREF_NAME = "secure_nfc_cache_pref"

        private const val KEY_SECURE_CACHE = "secure_cache"
        private const val KEY_PREFIX_CERT = "card_cert_"
        private const val KEY_PREFIX_TOKEN = "card_token_"
        private const val KEY_PREFIX_ACC = "card_acc_"
        private const val KEY_PREFIX_VID = "card_vid_"
    }

    /**
     * Null only when both opening attempts failed.
     */
    private var esp: SharedPreferences? = null
    init {
        try {
            createEsp(context)
        } catch (e: Exception) {
            Log.w(TAG, "init failed: $e")
            recreate()
        }
    }

    private fun recreate() {
        try {
            deleteEsp(context)
            createEsp(context)
        } catch (e: Throwable) {
            Log.w(TAG, "recreate failed: $e")
        }
    }

    /**
     * The store file is named secure_cache and is protected by an AES256-GCM master key under the
     * library's default alias.
     */
    private fun createEsp(context: Context) {
        val masterKey = MasterKey.Builder(context)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()
        esp = EncryptedSharedPreferences.create(
            context,
            KEY_SECURE_CACHE,
            masterKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }

    /**
     * Clears and deletes the secure_cache file and removes the default master key from
     * AndroidKeyStore, so the retry starts with a new key. Errors here are only logged.
     */
    private fun deleteEsp(context: Context) {
        try {
            val pref = context.getSharedPreferences(KEY_SECURE_CACHE, Context.MODE_PRIVATE)
            pref.edit().clear().apply()
            val prefFile = File(
                context.filesDir.parent,
                "shared_prefs/$KEY_SECURE_CACHE.xml"
            )
            if (prefFile.exists()) {
                prefFile.delete()
            }
            val keyStore = KeyStore.getInstance("AndroidKeyStore")
            keyStore.load(null)
            keyStore.deleteEntry(MasterKey.DEFAULT_MASTER_KEY_ALIAS)
        } catch (e: Exception) {
            Log.w(TAG, "deleteEsp: failed", e)
        }
    }

    /**
     * Returns null both for a missing entry and when the store is unavailable.
     */
    private fun get(key: String): String? {
        return esp?.getString(key, null)
    }

    private fun save(key: String, value: String) {
        // apply writes asynchronously, whereas clearAll uses commit and waits for the write.
        editor().putString(key, value).apply()
    }


    fun getCardCert(key: String): String? {
        // For key "04A1" this reads card_cert_04A1. The other getters and setters differ only by
        // prefix.
        return get("$KEY_PREFIX_CERT$key")
    }

    fun saveCardCert(key: String, cert: String) {
        save("$KEY_PREFIX_CERT$key", cert)
    }

    fun getCardToken(key: String): String? {
        return get("$KEY_PREFIX_TOKEN$key")
    }

    fun saveCardToken(key: String, token: String) {
        save("$KEY_PREFIX_TOKEN$key", token)
    }

    fun getCardAcc(key: String): String? {
        return get("$KEY_PREFIX_ACC$key")
    }

    fun saveCardAcc(key: String, acc: String) {
        save("$KEY_PREFIX_ACC$key", acc)
    }

    fun getCardVid(key: String): String? {
        return get("$KEY_PREFIX_VID$key")
    }

    fun saveCardVid(key: String, vid: String) {
        save("$KEY_PREFIX_VID$key", vid)
    }

    private fun editor(): SharedPreferences.Editor {
        return (esp ?: throw NullPointerException("SecureNfcCachePref is null")).edit()
    }

    fun clearAll(){
        editor().clear().commit()
    }
}
