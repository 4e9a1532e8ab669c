package kz.galritro.veridoc.sdk.cameraview

fun interface FrameProcessor {
    fun process(frame: Frame)
}
