package kz.zalvafen.mfs.common.presentation.ext

import kz.zalvafen.core.api.error.DefaultBaseErrorMapper
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.extension.getErrorResourceText

/**
 * The text to show for this error: the server's message when it sent one, otherwise a default
 * text for the kind of error.
 */
fun Throwable.getErrorTextOrDefault(): ResourceText =
    // An HTTP error of a Retrofit call carries the server's message in its body: read as an ApiError.
    DefaultBaseErrorMapper().map(this).getErrorResourceText()

/**
 * Same as [getErrorTextOrDefault], read as a property.
 */
val Throwable.errorTextOrDefault: ResourceText
    @JvmName("errorTextOrDefault")
    get() = getErrorTextOrDefault()
