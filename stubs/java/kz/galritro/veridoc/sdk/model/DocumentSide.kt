// Stand-in for the document recognition SDK (kz.galritro.veridoc.sdk), which needs a camera and the
// vendor's server that these machines lack: the side of a document being read.
package kz.galritro.veridoc.sdk.model

enum class DocumentSide {
    FRONT,
    BACK,
}
