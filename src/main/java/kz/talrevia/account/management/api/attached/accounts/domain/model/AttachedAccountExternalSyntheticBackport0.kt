/*
 * Declares an empty class with no members or behaviour.
 */
package kz.talrevia.account.management.api.attached.accounts.domain.model

class `AttachedAccount$$ExternalSyntheticBackport0` {
}
