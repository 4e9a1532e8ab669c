package com.belrevo.core_application.domein

/**
 * A use case that launches its own request and hands the mapped result to a callback. The view
 * model that it is given to reports its loading state and errors.
 */
abstract class CoreLaunchUseCase<Params, Result> : BaseLaunchUseCase() {
    abstract fun execute(params: Params, result: (Result) -> Unit)
}
