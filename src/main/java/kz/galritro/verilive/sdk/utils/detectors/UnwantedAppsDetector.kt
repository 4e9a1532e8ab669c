/*
 * Flags the device when any installed application's package name exactly and case-sensitively
 * matches one entry of a fixed list of twenty names.
 */
package kz.galritro.verilive.sdk.utils.detectors

import android.content.Context
import android.content.pm.PackageManager

class UnwantedAppsDetector(private val context: Context) : Detector {

    /**
     * Matching uses whole-name equality, not prefixes. For example, com.manycam.mobile matches its
     * own entry, not com.manycam.
     */
    private val blacklist = listOf(
        "miv.astudio",
        "com.obsproject.obs-studio",
        "com.manycam",
        "com.splitcamera",
        "com.xsplit.broadcaster",
        "com.streamlabs",
        "com.telestream.wirecast",
        "com.vidyo.vidyocloud",
        "com.camtwiststudio.CamTwist",
        "com.wopnersoft.unitconverter",
        "com.dev47apps.droidcam",
        "com.pas.webcam",
        "com.e2esoft.vcam",
        "com.nektony.iVCam",
        "com.catalystwo.icam",
        "com.nuagegadget.FaceRig",
        "com.manycam.mobile",
        "com.vmix.vMix",
        "com.vaultmicro.camerafi2",
        "com.vaultmicro.camerafi.live"
    )

    /**
     * GET_META_DATA only adds metadata to each entry; the match itself uses packageName alone.
     */
    override fun detect(): Boolean =
        context.packageManager.getInstalledApplications(PackageManager.GET_META_DATA)
            .any { it.packageName in blacklist }

}
