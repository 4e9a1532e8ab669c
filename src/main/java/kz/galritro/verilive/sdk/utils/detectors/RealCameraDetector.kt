/*
 * Reports true only when the package manager lists some camera feature and Utils.isPathExist
 * accepts the absolute path of the app's private files directory.
 */
package kz.galritro.verilive.sdk.utils.detectors

import android.content.Context
import android.content.pm.PackageManager
import kz.galritro.verilive.sdk.utils.Utils

class RealCameraDetector(private val context: Context) : Detector {
    override fun detect(): Boolean {
        return context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY) &&
                Utils.isPathExist(context.filesDir.absolutePath)
    }
}
