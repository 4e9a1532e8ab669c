package kz.zalvafen.core.domain.error

import kz.zalvafen.core.domain.formatter.Mapper

/**
 * Turns a thrown error (HTTP, I/O, parsing) into the app's BaseError kinds.
 */
abstract class BaseErrorMapper : Mapper<Throwable, Throwable>()
