// Stand-in for Firebase Performance Monitoring (com.google.firebase:firebase-perf), which no registry
// serves here: it hands out HTTP metrics that keep what they are told and send nothing anywhere.
package com.google.firebase.perf

import com.google.firebase.perf.metrics.HttpMetric

class FirebasePerformance {

    fun newHttpMetric(url: String, httpMethod: String): HttpMetric = HttpMetric(url, httpMethod)

    companion object {
        private val shared by lazy { FirebasePerformance() }

        @JvmStatic
        fun getInstance(): FirebasePerformance = shared
    }
}
