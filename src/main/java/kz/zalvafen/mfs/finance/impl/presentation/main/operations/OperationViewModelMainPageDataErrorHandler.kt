/*
 * Exposes handleMainPageDataError as a suspending Throwable callback through a reference bound to
 * this view model.
 */
package kz.zalvafen.mfs.finance.impl.presentation.main.operations

internal fun OperationViewModel.mainPageDataErrorHandler(): suspend (Throwable) -> Unit =
    this::handleMainPageDataError
