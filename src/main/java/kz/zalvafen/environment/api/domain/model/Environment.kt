/*
 * Describes an environment by its type and two URLs, both empty by default.
 */
package kz.zalvafen.environment.api.domain.model

data class Environment(
    val type: Type,
    val appBaseUrl: String = "",
    val match3GameUrl: String = "",
) {
    enum class Type {
        Stage,
        Production,
        Development,
        None,
    }
}
