package kz.zalvafen.esign.impl.presentation.screen.device

/**
 * Callback link passed to initDeviceEsign for Talrevia; Tele2 uses the one below.
 */
const val DEVICE_ESIGN_CALLBACK_TALREVIA =
    "https://click.carrier-one.example/2sDW/showEsignOecpDevice"
const val DEVICE_ESIGN_CALLBACK_TELE2 =
    "https://click.carrier-two.example/2sDW/showEsignOecpDevice"
