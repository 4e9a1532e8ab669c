/*
 * Extends the payment contract with nullable category browsing. It also adds a package price,
 * computed from a map of field values and returned as a String.
 */
package kz.zalvafen.mfs.finance.impl.domain.repository

import kz.zalvafen.mfs.finance.impl.domain.model.payment.regular.CategoriesAndServices

interface RegularPaymentRepository: PaymentRepository {

    suspend fun getMainCategories(): CategoriesAndServices?
    suspend fun getCategoriesAndServices(path: String): CategoriesAndServices?
    suspend fun getPackagePrice(fields: Map<String, String>): String
}
