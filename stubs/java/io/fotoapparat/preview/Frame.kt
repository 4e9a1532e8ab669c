// Stand-in for Fotoapparat (io.fotoapparat), the camera library that the liveness SDK reads frames
// from and that no registry here serves: one preview frame, its size, its image bytes (NV21) and its
// rotation in degrees.
package io.fotoapparat.preview

import io.fotoapparat.parameter.Resolution

class Frame(
    val size: Resolution,
    val image: ByteArray,
    val rotation: Int,
)
