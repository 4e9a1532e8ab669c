/*
 * An immutable FAQ entry: a numeric id with non-null question and answer text.
 */
package kz.talrevia.tumar.impl.domain.model

data class Faq(
    val id: Int,
    val question: String,
    val answer: String,
)
