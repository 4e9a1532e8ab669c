package kz.zalvafen.checkversion.api.domain.model

/**
 * The kind of update the server asks for; the API's type string matches the entry names.
 */
enum class CheckVersionType {
    SOFT,
    FORCE,
    UNKNOWN,
}
