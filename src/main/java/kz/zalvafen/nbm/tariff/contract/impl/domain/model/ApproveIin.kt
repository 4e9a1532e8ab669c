package kz.zalvafen.nbm.tariff.contract.impl.domain.model

import kz.zalvafen.core.domain.model.button.Button

/**
 * Unlike CancelIin, icon and subtitle are always present.
 */
data class ApproveIin(
    val pageType: String,
    val icon: String,
    val title: String,
    val subtitle: String,
    val buttons: List<Button>
)
