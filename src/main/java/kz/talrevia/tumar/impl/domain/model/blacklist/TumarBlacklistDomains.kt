/*
 * Immutable model of a domain list with header texts, an icon URL, a count, buttons, and nested
 * add and delete dialog models.
 */
package kz.talrevia.tumar.impl.domain.model.blacklist

import kz.zalvafen.core.domain.model.button.Button

data class TumarBlacklistDomains(
    val title: String,
    val subtitle: String,
    val iconUrl: String,
    val totalCount: Int,
    val domains: List<Domains>,
    val buttons: List<Button>,
    val addDomainConfirmation: TumarBlacklistDomainAdd,
    val deletionConfirmation: TumarBlacklistDomainDelete,
) {
    data class Domains(
        val domain: String,
    )
}
