// Stand-in for the document recognition SDK (kz.galritro.veridoc.sdk), which needs a camera and the
// vendor's server that these machines lack: whether one image or both sides of a document are read.
package kz.galritro.veridoc.sdk.model

enum class RecognitionMode {
    SINGLE_IMAGE,
    TWO_SIDED_DOCUMENT,
}
