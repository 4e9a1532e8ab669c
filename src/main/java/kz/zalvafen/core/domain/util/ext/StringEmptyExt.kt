package kz.zalvafen.core.domain.util.ext

/**
 * The empty string, for callers that ask for it as String.getEmpty().
 */
fun String.Companion.getEmpty(): String = empty
