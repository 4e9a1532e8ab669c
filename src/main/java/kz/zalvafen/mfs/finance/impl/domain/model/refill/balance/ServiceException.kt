/*
 * A single shared exception instance with no message or cause.
 */
package kz.zalvafen.mfs.finance.impl.domain.model.refill.balance

object ServiceException : Exception()
