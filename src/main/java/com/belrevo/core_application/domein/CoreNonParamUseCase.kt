package com.belrevo.core_application.domein

/**
 * A use case that runs suspended without parameters; implementations narrow the result type.
 */
interface CoreNonParamUseCase {
    suspend fun execute(): Any?
}
