/*
 * Hashes the app's own signing certificates into hex strings. API 28 and above read signing info,
 * and older releases read the deprecated signatures field. Any exception returns an empty list, so
 * a failure looks the same as having no signatures.
 */
package ua.midanor.b2c.core.utils.project.di.extension

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import java.security.MessageDigest
import kotlin.text.toHexString

@OptIn(ExperimentalStdlibApi::class)
@Suppress("DEPRECATION")
internal fun Context.getAppSignaturesList(): List<String> =
    try {
        val signatures =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val pInfo =
                    packageManager.getPackageInfo(
                        this.packageName,
                        PackageManager.GET_SIGNING_CERTIFICATES,
                    )
                val signingInfo = pInfo.signingInfo
                // With several signers, the current set is used; with one signer, its rotation
                // history is used, which may hold more than one entry.
                if (signingInfo.hasMultipleSigners()) {
                    signingInfo.apkContentsSigners
                } else {
                    signingInfo.signingCertificateHistory
                }
            } else {
                val pInfo = packageManager.getPackageInfo(this.packageName, PackageManager.GET_SIGNATURES)
                // A null value throws here and ends in the empty list.
                pInfo.signatures!!
            }
        signatures.map { signature ->
            val md = MessageDigest.getInstance("SHA")
            md.update(signature.toByteArray())
            md.digest().toHexString()
        }
    } catch (e: Exception) {
        emptyList()
    }
