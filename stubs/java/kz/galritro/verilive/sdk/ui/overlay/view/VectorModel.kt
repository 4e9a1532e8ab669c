// Stand-in for the liveness SDK (kz.galritro.verilive.sdk), which is not served here: a vector image
// as its view master draws it: the viewport size and the named paths.
package kz.galritro.verilive.sdk.ui.overlay.view

class VectorModel(
    val viewportWidth: Float,
    val viewportHeight: Float,
    val pathModels: List<PathModel>,
)
