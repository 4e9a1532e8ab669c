/*
 * Holds secure-service details as immutable value types: top-level texts and an active flag, a
 * list of categories with optional subcategories, and optional nested blocks, three of which
 * default to null when omitted.
 */
package kz.talrevia.tumar.impl.domain.model

import kz.talrevia.tumar.impl.domain.model.blacklist.TumarBlacklist

data class TumarSecureDetails(
    val banner: String,
    val title: String,
    val serviceStatus: ServiceStatus?,
    val actionButton: ActionButton?,
    val balanceReplenishment: BalanceReplenishment? = null,
    val categories: List<Category>,
    val isTumarActive: Boolean,
    val connect: TumarConnect?,
    val blacklist: TumarBlacklist? = null,
    val description: Description? = null
) {

    /**
     * Each category has its own enabled flag, and subcategory defaults to an empty list, so a
     * category with no children needs no argument.
     */
    data class Category(
        val id: Int,
        val title: String,
        val description: String,
        val enabled: Boolean,
        val subcategory: List<Subcategory> = emptyList()
    ) {
        data class Subcategory(
            val id: Int,
            val title: String,
            val description: String,
            val enabled: Boolean
        )
    }

    data class Description(
        val title: String,
        val subtitle: String
    )

    /**
     * Always carries a non-null ActionButton, unlike the top-level actionButton, which may be
     * null.
     */
    data class BalanceReplenishment(
        val title: String,
        val subTitle: String,
        val action: ActionButton
    )

}
