// Stand-in for Firebase Performance Monitoring (com.google.firebase:firebase-perf), which no registry
// serves here: one HTTP call's metric, kept in memory and sent nowhere.
package com.google.firebase.perf.metrics

class HttpMetric(val url: String, val httpMethod: String) {

    val attributes: MutableMap<String, String> = mutableMapOf()
    val values: MutableMap<String, Any?> = mutableMapOf()

    fun putAttribute(attribute: String, value: String) {
        attributes[attribute] = value
    }

    fun setRequestPayloadSize(bytes: Long) {
        values["requestPayloadSize"] = bytes
    }

    fun setResponsePayloadSize(bytes: Long) {
        values["responsePayloadSize"] = bytes
    }

    fun setResponseContentType(contentType: String?) {
        values["responseContentType"] = contentType
    }

    fun setHttpResponseCode(responseCode: Int) {
        values["httpResponseCode"] = responseCode
    }

    fun start() {
        values["startTimeMillis"] = System.currentTimeMillis()
    }

    fun stop() {
        values["stopTimeMillis"] = System.currentTimeMillis()
    }
}
