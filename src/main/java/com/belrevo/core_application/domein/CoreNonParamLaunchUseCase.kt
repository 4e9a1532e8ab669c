package com.belrevo.core_application.domein

/**
 * A use case without parameters that launches its own request and hands the result to a callback.
 */
abstract class CoreNonParamLaunchUseCase<Result> : BaseLaunchUseCase() {
    abstract fun execute(result: (Result) -> Unit)
}
