/*
 * Models the three header forms a message can show. Each variant keeps its own timestamp, while
 * the base text property lets callers read the title without matching on the subclass.
 */
package kz.zalvafen.notifications.pushes.presentation.model

import com.google.errorprone.annotations.Immutable
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.notifications.pushes.domain.model.StatusColor

@Immutable
sealed class MessageHeaderType(
    open val text: String
) {

    data class ColoredHeader(
        val timeStamp: String,
        val color: StatusColor,
        override val text: String,
    ) : MessageHeaderType(text)

    data class DefaultHeader(
        val timeStamp: String,
        override val text: String,
    ) : MessageHeaderType(text)

    /**
     * Passes String.empty up as its text, so code reading text through the base type still gets a
     * non-null value.
     */
    data class NoHeader(
        val timeStamp: String,
    ) : MessageHeaderType(String.empty)
}
