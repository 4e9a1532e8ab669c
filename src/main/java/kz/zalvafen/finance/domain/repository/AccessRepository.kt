/*
 * Declares a single suspending access check that takes no arguments and returns nothing.
 */
package kz.zalvafen.finance.domain.repository

interface AccessRepository {
    suspend fun checkAccess()
}
