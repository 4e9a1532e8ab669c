// Stand-in for FirebasePerfOkHttpClient of Firebase Performance Monitoring (com.google.firebase:firebase-perf),
// which no registry serves here: it runs the OkHttp call and records no metric.
package com.google.firebase.perf.network

import okhttp3.Call
import okhttp3.Response

object FirebasePerfOkHttpClient {

    @JvmStatic
    fun execute(call: Call): Response = call.execute()
}
