/*
 * Thin wrappers over NativeMethod calls on camera frames and paths. Frames are saved, cut and
 * deleted by frame number. Each call that throws UnsatisfiedLinkError (no native implementation
 * linked) runs LivenessInitializer.init() and retries once. A second failure propagates to the
 * caller.
 */
package kz.galritro.verilive.sdk.utils

import io.fotoapparat.preview.Frame

import kz.galritro.verilive.sdk.LivenessInitializer
import kz.galritro.verilive.sdk.data.verification.entities.FrameCut
import kz.galritro.verilive.sdk.nativeMethods.NativeMethod

object Utils {
    fun saveFullFrame(frame: Frame, frame_num: Int) {
        try {
            NativeMethod.JSaveFullFrame(frame.image, frame.size.width, frame.size.height, frame.rotation, frame_num)
        } catch (e: UnsatisfiedLinkError) {
            LivenessInitializer.init()
            NativeMethod.JSaveFullFrame(frame.image, frame.size.width, frame.size.height, frame.rotation, frame_num)
        }
    }

    /**
     * Returns the native result string for a region of a saved frame; frameCut.frame must be
     * non-null or both attempts throw NullPointerException.
     */
    fun getFrameCut(frame: Frame, frameCut: FrameCut): String {
        try {
            // Left and right fractions are scaled by the frame height, and top and bottom by its
            // width; for example, roiLeft 0.25 with a height of 480 gives 120.
            return NativeMethod.JGetFrameCut(
                frameCut.frame!!.toInt(),
                frameCut.roiWidth,
                (frameCut.roiLeft * frame.size.height).toInt(),
                (frameCut.roiRight * frame.size.height).toInt(),
                (frameCut.roiTop * frame.size.width).toInt(),
                (frameCut.roiBottom * frame.size.width).toInt()
            )
        } catch (e: UnsatisfiedLinkError) {
            LivenessInitializer.init()
            return NativeMethod.JGetFrameCut(
                frameCut.frame!!.toInt(),
                frameCut.roiWidth,
                (frameCut.roiLeft * frame.size.height).toInt(),
                (frameCut.roiRight * frame.size.height).toInt(),
                (frameCut.roiTop * frame.size.width).toInt(),
                (frameCut.roiBottom * frame.size.width).toInt()
            )
        }
    }

    fun deleteFullFrame(frame_num: Int) {
        try {
            NativeMethod.JDeleteFullFrame(frame_num)
        } catch (e: UnsatisfiedLinkError) {
            LivenessInitializer.init()
            NativeMethod.JDeleteFullFrame(frame_num)
        }
    }

    fun isPathExist(path: String): Boolean {
        return try {
            // The native call reports existence as 0; any other value counts as absent.
            NativeMethod.JPathReallyExist(path) == 0
        } catch (e: UnsatisfiedLinkError) {
            LivenessInitializer.init()
            NativeMethod.JPathReallyExist(path) == 0
        }
    }
}
