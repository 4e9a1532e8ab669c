/*
 * Unchecked exception without a message or cause, told apart only by its type.
 */
package kz.talrevia.settings.impl.domain.exception.delete.account

internal class AccountAlreadyDeletedApiErrorException : RuntimeException()
