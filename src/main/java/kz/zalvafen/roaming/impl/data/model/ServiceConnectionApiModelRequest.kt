/*
 * Request body naming which service to connect for which msisdn; both values are required.
 */
package kz.zalvafen.roaming.impl.data.model

data class ServiceConnectionApiModelRequest(
    val serviceId: String,
    val msisdn: String,

    )
