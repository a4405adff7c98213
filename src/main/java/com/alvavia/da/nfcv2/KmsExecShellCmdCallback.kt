package com.alvavia.da.nfcv2

/**
 * Runs a kms command line for KmsServiceUtils and returns its output.
 */
interface KmsExecShellCmdCallback {
    fun execShellCmd(cmd: String): String?
}
