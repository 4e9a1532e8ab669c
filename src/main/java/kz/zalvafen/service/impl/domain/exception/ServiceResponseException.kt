/*
 * Wraps a service error's message, numeric code and parameters in an unchecked exception.
 */
package kz.zalvafen.service.impl.domain.exception

import kz.zalvafen.service.impl.domain.model.ServiceResponseErrorParams

class ServiceResponseException(
    override val message: String,
    val code: Int,
    val params: ServiceResponseErrorParams,
) : RuntimeException(message)
