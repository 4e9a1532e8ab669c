/*
 * An immutable pair of a button's display text and its code, both non-null.
 */
package kz.talrevia.tumar.impl.domain.model

data class ActionButton(
    val text: String,
    val code: String,
)
