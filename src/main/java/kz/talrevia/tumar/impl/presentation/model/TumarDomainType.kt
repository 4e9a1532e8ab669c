/*
 * Gives each of the two domain list kinds a lowercase string value.
 */
package kz.talrevia.tumar.impl.presentation.model

enum class TumarDomainType(val type: String) {
    BLACKLIST("blacklist"),
    WHITELIST("whitelist"),
}
