/*
 * Declares one suspending access check, keyed by a service code, that returns nothing.
 */
package kz.zalvafen.mfs.finance.impl.domain.repository

interface AccessRepository {

    suspend fun checkAccess(serviceCode: String)
}
