/*
 * Declares analytics hooks for the service operation flow, keyed by action text and service id,
 * with an entry point where a response or the tariffs screen is reported.
 */
package kz.zalvafen.service.api.presentation.analytics

import kz.zalvafen.service.api.presentation.model.ServiceEntryPoint

interface ServiceOperationAnalytics {

    fun sendServicesOperationClick(action: String, serviceId: String)

    /**
     * A response reported without status arguments counts as a success with code 200.
     */
    fun sendServicesOperationResponse(
        action: String,
        serviceId: String,
        entryPoint: ServiceEntryPoint,
        isResponseSuccess: Boolean = true,
        responseStatusCode: Int = DEFAULT_SUCCESS_STATUS_CODE,
    )

    fun sendServicesOperationCancelClick(action: String, serviceId: String)

    fun sendShowTariffsClick(entryPoint: ServiceEntryPoint)
}

/**
 * Although private to this file, it can serve as the interface's default argument because both sit
 * in the same file.
 */
private const val DEFAULT_SUCCESS_STATUS_CODE = 200
