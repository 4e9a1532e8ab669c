/*
 * Cancel-IIN page model; unlike ApproveIin, icon and subtitle may be null.
 */
package kz.zalvafen.nbm.tariff.contract.impl.domain.model

import kz.zalvafen.core.domain.model.button.Button

data class CancelIin(
    val pageType: String,
    val icon: String?,
    val title: String,
    val subtitle: String?,
    val buttons: List<Button>
)
