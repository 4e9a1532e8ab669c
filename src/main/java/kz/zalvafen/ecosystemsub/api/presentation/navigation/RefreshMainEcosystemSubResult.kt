/*
 * A singleton with no members, so only its identity can carry meaning.
 */
package kz.zalvafen.ecosystemsub.api.presentation.navigation

object RefreshMainEcosystemSubResult
