// Stand-in for Fotoapparat (io.fotoapparat), the camera library that the liveness SDK reads frames
// from and that no registry here serves: the width and height of a frame in pixels.
package io.fotoapparat.parameter

data class Resolution(
    val width: Int,
    val height: Int,
)
