package kz.galritro.veridoc.sdk.cameraview

import android.util.Size

/**
 * One preview frame of the legacy camera: its data (an NV21 ByteArray or an android.media.Image,
 * as getDataClass tells), its size, its image format and the rotation that turns it upright for
 * the view.
 */
class Frame(
    private val data: Any,
    private val size: Size,
    private val format: Int,
    private val rotationToView: Int,
) {
    fun getData(): Any = data

    fun getDataClass(): Class<*> = data.javaClass

    fun getSize(): Size = size

    fun getFormat(): Int = format

    fun getRotationToView(): Int = rotationToView
}
