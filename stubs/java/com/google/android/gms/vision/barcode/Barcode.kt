// Stand-in for Google Play services vision (com.google.android.gms:play-services-vision), which no
// registry here serves: one barcode found in a frame.
package com.google.android.gms.vision.barcode

class Barcode(
    val format: Int,
    val rawValue: String,
    val displayValue: String = rawValue,
) {
    companion object {
        const val ALL_FORMATS = 0
        const val QR_CODE = 256
    }
}
