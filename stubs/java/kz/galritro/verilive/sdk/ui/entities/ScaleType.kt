// Stand-in for the liveness SDK (kz.galritro.verilive.sdk), which needs a camera and the vendor's
// server that these machines lack: how the camera preview is fitted into its view.
package kz.galritro.verilive.sdk.ui.entities

enum class ScaleType {
    CenterInside,
    CenterCrop,
}
