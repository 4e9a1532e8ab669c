/*
 * Unchecked exception that carries an AccessDenied value for callers to inspect.
 */
package kz.zalvafen.finance.domain.model.access

data class AccessDeniedException(
    val accessDenied: AccessDenied
) : RuntimeException()
