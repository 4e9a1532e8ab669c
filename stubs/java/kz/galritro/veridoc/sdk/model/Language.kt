// Stand-in for the document recognition SDK (kz.galritro.veridoc.sdk), which needs a camera and the
// vendor's server that these machines lack: the languages its hints can be shown in.
package kz.galritro.veridoc.sdk.model

enum class Language {
    DEFAULT,
    RU,
    KK,
    EN,
}
