/*
 * Immutable holder pairing a title with a subtitle, with no behaviour.
 */
package kz.talrevia.tumar.impl.domain.model.blacklist

data class TumarBlacklist(
    val title: String,
    val subtitle: String,
)
