package com.alvavia.da.nfcv2

import java.io.IOException

/**
 * Runs a command line in a shell (through su when rooted) and keeps what it printed.
 */
object ShellUtils {

    class CommandResult(val successMsg: String)

    fun execCmd(command: String, isRooted: Boolean): CommandResult {
        return try {
            val process = ProcessBuilder(if (isRooted) "su" else "sh", "-c", command).start()
            val output = process.inputStream.bufferedReader().use { it.readText() }
            process.waitFor()
            CommandResult(output)
        } catch (e: IOException) {
            // No shell or no such command: nothing was printed.
            CommandResult("")
        }
    }
}
