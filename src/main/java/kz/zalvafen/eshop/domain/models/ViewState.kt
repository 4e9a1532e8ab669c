/*
 * A sealed screen state holding data, a Throwable error, or loading of a LoadingType; Nothing lets
 * Error and Loading fit any T.
 */
package kz.zalvafen.eshop.domain.models

import kz.zalvafen.eshop.domain.model.LoadingType

sealed class ViewState<out T> {

    data class Data<T : Any>(val data: T) : ViewState<T>()

    data class Error(val error: Throwable) : ViewState<Nothing>()

    data class Loading(val type: LoadingType) : ViewState<Nothing>()
}
