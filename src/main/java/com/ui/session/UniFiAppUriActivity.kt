/*
 * Turns a connect URI into a key-value session from the matching app variant's content provider
 * and hands it to subclasses, together with the device id taken from the URI. onCreate parses the
 * URI, then either queries at once or first requests the variant's permission and queries only if
 * it is granted. The query runs on an IO thread, and its result or error goes into a
 * BehaviorSubject. The activity subscribes to that subject only between onStart and onStop, so a
 * result that arrives while the activity is stopped is replayed on the next start.
 */
package com.ui.session

import android.content.pm.PackageManager
import android.database.Cursor
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject

abstract class UniFiAppUriActivity : AppCompatActivity() {

    /**
     * Keeps the latest session or the terminal error, so the subscription made in onStart still
     * receives a result that was emitted earlier.
     */
    private val sessionRelay = BehaviorSubject.create<Map<String, String>>()
    /**
     * Starting as already disposed makes the first dispose call a no-op.
     */
    private var sessionDisposable: Disposable = Disposable.disposed()
    private var sessionRelayDisposable: Disposable = Disposable.disposed()
    private var isConnectUri: Boolean = false
    private lateinit var appType: UniFiAppType
    private lateinit var deviceId: String

    companion object {
        /**
         * Converts the [cursor] to a single unique key and value [Map].
         */
        internal fun cursorToKeyValueMap(cursor: Cursor): Single<Map<String, String>> {
            return Single.fromCallable {
                val map = mutableMapOf<String, String>()
                if (cursor.moveToFirst()) {
                    do {
                        // Column 0 is the key and column 1 the value; for a repeated key, the last
                        // row wins.
                        val key: String = cursor.getString(0)
                        val value: String = cursor.getString(1)
                        map[key] = value
                    } while (cursor.moveToNext())
                }
                // An empty cursor yields an empty map rather than an error.
                map.toMap()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initVars()
        // initVars throws on an invalid URI, so appType is always set by the time this check runs.
        if (appType.hasPermission(this)) {
            getSession(appType)
        } else {
            requestPermissions(
                arrayOf(appType.permissionName),
                1
            )
        }
    }

    /**
     * Initializes the variables for both [isConnectUri], [appType],
     * and [deviceId].
     *
     * Throws an [IllegalArgumentException] if the intent data uri was null,
     * or not a connect uri, or if the uri wasn't built correctly. The path
     * is expected to be: connect/{app type}/{device id}
     */
    private fun initVars() {
        intent.data?.let { data ->
            data.pathSegments.let { segments ->
                isConnectUri = segments.getOrNull(0) == "connect"
                // byType never returns null, so appType is null only when the second segment is
                // missing; an unknown name becomes DEFAULT.
                val appType = segments.getOrNull(1)?.let { UniFiAppType.byType(it) }
                val id = segments.getOrNull(2)
                if (isConnectUri && appType != null && id != null) {
                    this.appType = appType
                    this.deviceId = id
                } else {
                    throw IllegalArgumentException("Invalid Uri: ${intent.data}")
                }
            }
        } ?: run {
            throw IllegalArgumentException("Uri cannot be null")
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        // Request code 1 matches the one passed to requestPermissions in onCreate.
        if (requestCode == 1) {
            // If the permission is absent from the results, indexOfFirst gives -1 and getOrNull
            // returns null, which is treated as denied and finishes the activity.
            if (permissions.indexOfFirst { localType ->
                    localType == appType.permissionName
                }.let { grantResults.getOrNull(it) } == PackageManager.PERMISSION_GRANTED
            ) {
                getSession(appType)
            } else {
                finish()
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    abstract fun onUniFiSession(session: Map<String, String>, deviceId: String)
    abstract fun onUniFiSessionError(error: Throwable)

    override fun onStart() {
        super.onStart()
        // Drops any earlier subscription so that a result is never delivered twice.
        sessionRelayDisposable.dispose()
        sessionRelayDisposable = sessionRelay.subscribe(
            { onUniFiSession(it, deviceId) },
            { onUniFiSessionError(it) }
        )
    }

    override fun onStop() {
        sessionRelayDisposable.dispose()
        super.onStop()
    }

    override fun onDestroy() {
        sessionDisposable.dispose()
        super.onDestroy()
    }

    /**
     * Gets the session from the UniFi app's content provider.
     */
    private fun getSession(type: UniFiAppType) {
        // Cancels a query that is still running before starting a new one.
        sessionDisposable.dispose()
        sessionDisposable = Single.using(
            /* resourceSupplier = */
            {
                // With the not-null assertion, a null cursor fails the Single and reaches
                // onUniFiSessionError; Single.using closes the cursor after mapping or on
                // disposal.
                contentResolver.query(
                    type.contentUri,
                    null,
                    null,
                    null,
                    null,
                )!!
            },
            /* singleFunction = */
            { cursor ->
                cursorToKeyValueMap(cursor)
            },
            /* disposer = */
            { cursor -> cursor.close() })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { session -> sessionRelay.onNext(session) },
                { error -> sessionRelay.onError(error) }
            )
    }
}
