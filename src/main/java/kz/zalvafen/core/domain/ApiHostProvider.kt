/*
 * Holds a mutable API host URL that may be null and can be reassigned.
 */
package kz.zalvafen.core.domain

data class ApiHostProvider(
    var url: String?,
)
