// Stand-in for Google Play services vision (com.google.android.gms:play-services-vision), which no
// registry here serves: a detector of barcodes of the chosen formats.
package com.google.android.gms.vision.barcode

import android.content.Context
import com.google.android.gms.vision.Detector

class BarcodeDetector private constructor(val barcodeFormats: Int) : Detector<Barcode>() {

    class Builder(private val context: Context) {

        private var formats = Barcode.ALL_FORMATS

        fun setBarcodeFormats(formats: Int): Builder {
            this.formats = formats
            return this
        }

        fun build(): BarcodeDetector = BarcodeDetector(formats)
    }
}
