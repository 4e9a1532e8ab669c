/*
 * Pairs a service id with an msisdn for plug and unplug requests.
 */
package kz.talrevia.service.impl.feature.service.data.models

class ServiceConnectionApiModelRequest(
    val serviceId: String,
    val msisdn: String,
)
