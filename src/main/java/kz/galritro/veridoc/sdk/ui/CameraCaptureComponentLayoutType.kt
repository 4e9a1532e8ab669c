package kz.galritro.veridoc.sdk.ui

enum class CameraCaptureComponentLayoutType {
    LAYOUT_TYPE_DEFAULT,
}
