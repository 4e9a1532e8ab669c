/*
 * Declares an unchecked exception with no message, visible only within this module.
 */
package kz.zalvafen.roaming.api.domain.exception

internal class RoamingOffException : RuntimeException()
