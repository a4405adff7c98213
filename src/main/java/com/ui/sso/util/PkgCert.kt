/*
 * Computes SHA-256 fingerprints of an installed package's signing certificates and checks them
 * against an allow-list. Each certificate's bytes are hashed and written as uppercase hex pairs
 * joined by colons, so allowed entries must use that same form.
 */
package com.ui.sso.util

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import java.security.MessageDigest

object PkgCert {

    /**
     * Returns true only if every fingerprint is in allowedCerts; a package reporting no signers
     * yields true.
     */
    fun checkSha256SignCertFingerprint(ctx: Context, packageName: String, allowedCerts: List<String>): Boolean {
        val certProcessed = getSha256SignCertFingerprint(ctx, packageName)
        for (cert in certProcessed) {
            if (!allowedCerts.contains(cert)) {
                return false
            }
        }
        return true
    }

    @SuppressLint("PackageManagerGetSignatures")
    fun getSha256SignCertFingerprint(ctx: Context, packageName: String): List<String> {
        // One digest instance is reused; digest() resets it after each certificate.
        val messageDigest = MessageDigest.getInstance("SHA-256")
        val pkgManager = ctx.packageManager
        // From API 28 on, apkContentsSigners is read from signingInfo; older releases use the
        // signatures field.
        val signatureBuffer = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val pkgInfo = pkgManager.getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES)
            pkgInfo.signingInfo!!.apkContentsSigners
        } else {
            val pkgInfo = pkgManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
            pkgInfo.signatures!!
        }

        val pkgCertsList = ArrayList<String>(signatureBuffer.size)
        for (signature in signatureBuffer) {
            val signatureBytes: ByteArray = signature.toByteArray()
            val processedSignature = toHexStringWithColons(messageDigest.digest(signatureBytes))
            pkgCertsList.add(processedSignature)
        }
        return pkgCertsList
    }

    private fun toHexStringWithColons(bytes: ByteArray): String {
        val hexArray =
            charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F')
        val hexChars = CharArray(bytes.size * 3 - 1) // two hex digits and a colon per byte, no trailing colon
        for (j in bytes.indices) {
            // Masking with 0xFF turns a negative byte such as -1 into 255, which gives the digits
            // F and F.
            val v = bytes[j].toInt() and 0xFF
            hexChars[j * 3] = hexArray[v / 16]
            hexChars[j * 3 + 1] = hexArray[v % 16]
            if (j < bytes.size - 1) hexChars[j*3 + 2] = ':'
        }
        return String(hexChars)
    }

}
