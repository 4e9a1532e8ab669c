/*
 * Wraps an AccessDenied so it can be thrown as an unchecked RuntimeException.
 */
package kz.zalvafen.mfs.finance.impl.domain.model.access

data class AccessDeniedException(val accessDenied: AccessDenied) : RuntimeException()
