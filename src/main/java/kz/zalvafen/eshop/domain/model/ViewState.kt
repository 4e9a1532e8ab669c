/*
 * Sealed state holding either a loading kind, a Throwable error, or non-null data.
 */
package kz.zalvafen.eshop.domain.model

@Deprecated("Duplicate from kz.zalvafen.core.ui.model.ViewState")
sealed class ViewState<out T> {

    data class Loading(val type: LoadingType) : ViewState<Nothing>()
    data class Error(val error: Throwable) : ViewState<Nothing>()
    data class Data<out T : Any>(val data: T) : ViewState<T>()
}
