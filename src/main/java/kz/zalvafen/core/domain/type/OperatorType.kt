package kz.zalvafen.core.domain.type

/**
 * The operator brand that the app runs as.
 */
enum class OperatorType {
    Tele2,
    Talrevia,
}
