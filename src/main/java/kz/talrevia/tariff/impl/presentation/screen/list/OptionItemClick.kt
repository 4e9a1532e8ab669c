/*
 * Builds a no-argument click callback that sends OnOptionItemClick for the option row it was
 * created with.
 */
package kz.talrevia.tariff.impl.presentation.screen.list

import kz.talrevia.tariff.impl.domain.model.AvailableTariffs

/** Click handler for an option row; dispatches [TariffListAction.OnOptionItemClick]. */
internal class OptionItemClick(
    private val onAction: (TariffListAction) -> Unit,
    private val item: AvailableTariffs.Option,
) : () -> Unit {
    override fun invoke() {
        onAction(TariffListAction.OnOptionItemClick(item))
    }
}
