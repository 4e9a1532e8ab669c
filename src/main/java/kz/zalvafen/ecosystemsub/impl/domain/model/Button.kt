/*
 * Holds a button's display and action fields as plain, non-null strings.
 */
package kz.zalvafen.ecosystemsub.impl.domain.model

internal data class Button(
    val type: String,
    val title: String,
    val action: String,
    val actionType: String,
)
