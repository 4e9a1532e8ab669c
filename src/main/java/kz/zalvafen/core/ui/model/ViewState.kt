package kz.zalvafen.core.ui.model

/**
 * The state of a view-based screen: loading, data to show, or an error.
 */
sealed class ViewState<out T> {

    data class Loading(val loadingType: LoadingType) : ViewState<Nothing>()

    data class Data<out T>(val data: T) : ViewState<T>()

    data class Error(val error: Throwable) : ViewState<Nothing>()
}
