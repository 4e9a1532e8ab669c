/*
 * Unchecked exception for child account restrictions, carrying a required non-null message.
 */
package kz.talrevia.account.management.api.domain.exception

class ChildAccountRestrictionException(override val message: String) : RuntimeException(message)
