/*
 * Exception type for a missing operator, carrying a caller-supplied message.
 */
package kz.zalvafen.mfs.finance.impl.domain.model.operator

class OperatorNotFoundException(override val message: String) : Exception(message)
