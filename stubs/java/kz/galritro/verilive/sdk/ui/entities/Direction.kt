// Stand-in for the liveness SDK (kz.galritro.verilive.sdk), which needs a camera and the vendor's
// server that these machines lack: where the overlay asks the face to turn.
package kz.galritro.verilive.sdk.ui.entities

enum class Direction {
    Left,
    Right,
    Center,
}
