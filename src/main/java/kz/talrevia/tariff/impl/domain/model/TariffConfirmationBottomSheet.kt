/*
 * Immutable data holder for a confirmation sheet whose icon and description may be null.
 */
package kz.talrevia.tariff.impl.domain.model

import kz.zalvafen.core.domain.model.button.Button

data class TariffConfirmationBottomSheet(
    val icon: String?,
    val title: String,
    val subtitle: String,
    val description: String?,
    val tips: List<Tip>,
    val buttons: List<Button>
)
