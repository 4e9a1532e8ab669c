// Stand-in for FirebasePerfUrlConnection of Firebase Performance Monitoring (com.google.firebase:firebase-perf),
// which no registry serves here: it hands back the connection as it is and records no metric.
package com.google.firebase.perf.network

object FirebasePerfUrlConnection {

    @JvmStatic
    fun instrument(connection: Any): Any = connection
}
