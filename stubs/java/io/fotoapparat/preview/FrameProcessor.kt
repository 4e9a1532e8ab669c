// Stand-in for Fotoapparat (io.fotoapparat), the camera library that the liveness SDK reads frames
// from and that no registry here serves: what receives each preview frame.
package io.fotoapparat.preview

interface FrameProcessor {

    fun process(frame: Frame)
}
