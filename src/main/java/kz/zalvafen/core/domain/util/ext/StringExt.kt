package kz.zalvafen.core.domain.util.ext

/**
 * The empty string, as String.empty.
 */
val String.Companion.empty: String
    get() = ""

/**
 * The empty string, as String.EMPTY.
 */
val String.Companion.EMPTY: String
    get() = ""
