/*
 * Looks for signs of a rooted device with four independent probes. It returns true as soon as any
 * probe finds something: known su and daemon file paths, a which su lookup, two launchable package
 * names, and build tags or build.prop flags.
 */
package kz.galritro.verilive.sdk.utils.detectors

import android.content.Context
import android.os.Build
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader

class RootDetector(private val context: Context) : Detector {
    override fun detect(): Boolean {
        // The || chain short-circuits, so later probes, including the process launch, run only
        // when the earlier ones find nothing.
        return checkCommonRootFiles() || checkSuAccess() || checkSuperuserAndBusybox() || checkOtherRootMethods()
    }

    private fun checkCommonRootFiles(): Boolean {
        val rootFiles = arrayOf(
            "/system/app/Superuser.apk",
            "/sbin/su",
            "/system/su",
            "/system/bin/su",
            "/system/bin/.ext/.su",
            "/system/bin/failsafe/su",
            "/system/etc/init.d/99SuperSUDaemon",
            "/system/etc/.installed_su_daemon",
            "/system/usr/we-need-root",
            "/system/xbin/mu",
            "/system/xbin/su",
            "/data/local/xbin/su",
            "/data/local/bin/su",
            "/system/xbin/daemonsu",
            "/system/sd/xbin/su",
            "/data/local/su"
        )
        // Existence alone is enough; the files are never opened or executed.
        return rootFiles.any { File(it).exists() }
    }

    // Any failure to run "which su" counts as no su access
    private fun checkSuAccess(): Boolean =
        runCatching {
            // which is called by absolute path. If that binary is absent, exec throws, and
            // runCatching turns the exception into false.
            val process = Runtime.getRuntime().exec(arrayOf("/system/xbin/which", "su"))
            try {
                val reader = BufferedReader(InputStreamReader(process.inputStream))
                // Any output line counts as su being found; an empty stream means not found.
                reader.use { it.readLine() != null }
            } finally {
                process.destroy()
            }
        }.getOrDefault(false)

    private fun checkSuperuserAndBusybox(): Boolean {
        val pm = context.packageManager
        // A package counts only if it has a launch intent, so an installed package without a
        // launcher activity is not matched.
        return pm.getLaunchIntentForPackage("com.koushikdutta.superuser") != null ||
                pm.getLaunchIntentForPackage("stericson.busybox") != null
    }

    private fun checkOtherRootMethods(): Boolean {
        // A null TAGS value fails the == true check and falls through to the build.prop test.
        if (Build.TAGS?.contains("test-keys") == true) return true

        val buildProp = File("/system/build.prop")
        // A missing or unreadable file gives false. Otherwise, readText loads the whole file, and
        // either substring anywhere in it counts.
        return buildProp.exists() && buildProp.canRead() && buildProp.readText().let {
            it.contains("ro.secure=0") || it.contains("ro.debuggable=1")
        }
    }
}
