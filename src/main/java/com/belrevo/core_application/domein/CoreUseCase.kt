package com.belrevo.core_application.domein

/**
 * A use case that runs suspended with one parameter and returns its result.
 */
interface CoreUseCase<in Params, out Result> {
    suspend fun execute(param: Params): Result
}
