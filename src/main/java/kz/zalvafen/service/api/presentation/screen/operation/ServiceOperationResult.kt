/*
 * Outcome of a service operation: success with a message and operation type, or an error carrying
 * an action string.
 */
package kz.zalvafen.service.api.presentation.screen.operation

import kz.zalvafen.service.api.domain.model.ServiceOperationType

sealed class ServiceOperationResult {
    class Success(val message: String, val type: ServiceOperationType): ServiceOperationResult()
    class Error(val action: String): ServiceOperationResult()
}
