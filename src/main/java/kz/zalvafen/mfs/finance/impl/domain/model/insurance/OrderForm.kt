/*
 * Immutable order form with one Person as policy holder, a list of child holders, and string start
 * and end dates.
 */
package kz.zalvafen.mfs.finance.impl.domain.model.insurance

import kz.zalvafen.mfs.edit.person.api.domain.model.Person

data class OrderForm(
    val id: String,
    val policyHolder: Person,
    val children: List<Holder>,
    val startDate: String,
    val endDate: String
) {
    data class Holder(
        val id: String,
        val iin: String,
        val fullName: String
    )
}
