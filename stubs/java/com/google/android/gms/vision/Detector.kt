// Stand-in for Google Play services vision (com.google.android.gms:play-services-vision), which no
// registry here serves: a detector hands the items found in a frame to its processor.
package com.google.android.gms.vision

import android.util.SparseArray

abstract class Detector<T> {

    private var processor: Processor<T>? = null

    fun setProcessor(processor: Processor<T>) {
        this.processor = processor
    }

    /**
     * Passes the items found in one frame to the processor, if one is set.
     */
    fun receiveDetections(items: SparseArray<T>) {
        processor?.receiveDetections(Detections(items))
    }

    open fun release() {
        processor?.release()
        processor = null
    }

    interface Processor<T> {
        fun release()

        fun receiveDetections(detections: Detections<T>)
    }

    class Detections<T>(val detectedItems: SparseArray<T>)
}
