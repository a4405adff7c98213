/*
 * Checks that a host really is the expected console by fetching its system info and comparing MAC
 * addresses. A mismatch or any fetch failure ends in an InvalidHostException, and errors that
 * already carry one keep their original form.
 */
package com.privovio.basebusiness.unifi.connect

import com.privovio.basebusiness.unifi.http.systeminfo.ConsoleSystemInfo
import com.privovio.basebusiness.unifi.http.systeminfo.ConsoleSystemInfoClient
import com.privovio.data.models.MacAddress
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

class ConsoleHostVerifier(
    private val consoleSystemInfoClient: ConsoleSystemInfoClient
) {
    fun verifyHost(consoleMacAddress: MacAddress, host: String): Completable {
        val verifySingle: Single<ConsoleSystemInfo> = consoleSystemInfoClient
            .getConsoleSystemInfo(host)
            .map {
                if (it.macAddress == consoleMacAddress){
                    it
                }else {
                    throw InvalidHostException()
                }
            }
            .onErrorResumeNext { e ->
                // Errors caused by an invalid host pass through unchanged, all others get wrapped
                var cause: Throwable? = e
                // Walks the cause chain. The mismatch thrown in map passes through as it is, while
                // a network failure is wrapped, so callers always see an InvalidHostException
                // somewhere in the chain.
                while (cause != null && cause !is InvalidHostException) {
                    cause = cause.cause
                }
                Single.error(if (cause != null) e else InvalidHostException(e))
            }

        // Drops the system info, so the Completable completes only on a matching MAC.
        return verifySingle
            .ignoreElement()
    }
}
