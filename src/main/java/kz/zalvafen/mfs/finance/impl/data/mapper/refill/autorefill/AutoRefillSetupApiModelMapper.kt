/*
 * Converts an auto-refill setup API response into the domain AutoRefillSetup, filling absent
 * strings with empty text, absent numbers with 0 and absent flags with false. map builds the
 * top-level object and hands each nested section to a private helper, with the threshold section
 * going further through amountInputMap and quickAmountMap. Buttons go through the injected
 * ButtonApiModelMapper, and any it maps to null are dropped. Among the sections, only card can
 * come out null, and the error fields pass through as they are.
 */
package kz.zalvafen.mfs.finance.impl.data.mapper.refill.autorefill

import kz.zalvafen.core.api.mapper.button.ButtonApiModelMapper
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.mfs.finance.impl.data.model.refill.autorefill.AutoRefillSetupApiModel
import kz.zalvafen.mfs.finance.impl.domain.model.refill.autorefill.AutoRefillSetup

class AutoRefillSetupApiModelMapper(
    private val buttonApiModelMapper: ButtonApiModelMapper
) : Mapper<AutoRefillSetupApiModel, AutoRefillSetup>() {

    /**
     * A null input is accepted: the id and title become empty, the lists become empty, number,
     * byFee and byThreshold are built from empty strings and zeros, and card becomes null.
     */
    override fun map(from: AutoRefillSetupApiModel?): AutoRefillSetup {
        return AutoRefillSetup(
            id = from?.id.orEmpty(),
            title = from?.title.orEmpty(),
            number = numberMap(from?.number),
            typeSelector = from?.typeSelector.orEmpty().map { typeSelectorMap(it) },
            byFee = byFeeMap(from?.byFee),
            byThreshold = byThresholdMap(from?.byThreshold),
            card = cardMap(from?.card),
            buttons = from?.buttons.orEmpty().mapNotNull { buttonApiModelMapper.map(it) }
        )
    }

    /**
     * The label and value fall back to empty text, but error is kept as is, so a missing error
     * stays null instead of becoming an empty string.
     */
    private fun numberMap(number: AutoRefillSetupApiModel.Number?): AutoRefillSetup.Number {
        return AutoRefillSetup.Number(
            label = number?.label.orEmpty(),
            value = number?.value.orEmpty(),
            error = number?.error
        )
    }

    /**
     * A null entry in the typeSelector list is not dropped (unlike buttons); it becomes a selector
     * with empty type and title that is not selected.
     */
    private fun typeSelectorMap(typeSelector: AutoRefillSetupApiModel.TypeSelector?): AutoRefillSetup.TypeSelector {
        return AutoRefillSetup.TypeSelector(
            type = typeSelector?.type.orEmpty(),
            title = typeSelector?.title.orEmpty(),
            selected = typeSelector?.selected ?: false
        )
    }

    /**
     * A ByFee is returned even when byFee is null, with its Description and FeeRow holding empty
     * strings, so callers cannot tell a missing section from an empty one by a null check.
     */
    private fun byFeeMap(byFee: AutoRefillSetupApiModel.ByFee?): AutoRefillSetup.ByFee {
        return AutoRefillSetup.ByFee(
            description = AutoRefillSetup.ByFee.Description(
                text = byFee?.description?.text.orEmpty(),
                style = byFee?.description?.style.orEmpty()
            ),
            feeRow = AutoRefillSetup.ByFee.FeeRow(
                label = byFee?.feeRow?.label.orEmpty(),
                value = byFee?.feeRow?.value.orEmpty(),
                nextPaymentLabel = byFee?.feeRow?.nextPaymentLabel.orEmpty(),
                nextPaymentValue = byFee?.feeRow?.nextPaymentValue.orEmpty()
            )
        )
    }

    /**
     * As with byFee, a missing section still yields a full object; a missing threshold value
     * becomes 0.
     */
    private fun byThresholdMap(byThreshold: AutoRefillSetupApiModel.ByThreshold?): AutoRefillSetup.ByThreshold {
        return AutoRefillSetup.ByThreshold(
            description = AutoRefillSetup.ByThreshold.Description(
                text = byThreshold?.description?.text.orEmpty(),
                style = byThreshold?.description?.style.orEmpty()
            ),
            thresholdInput = AutoRefillSetup.ByThreshold.ThresholdInput(
                label = byThreshold?.thresholdInput?.label.orEmpty(),
                sublabel = byThreshold?.thresholdInput?.sublabel.orEmpty(),
                value = byThreshold?.thresholdInput?.value ?: 0,
                formatted = byThreshold?.thresholdInput?.formatted.orEmpty()
            ),
            amountInput = amountInputMap(byThreshold?.amountInput)
        )
    }

    /**
     * A null quickAmounts list becomes empty, and each null entry in it becomes a quick amount
     * with value 0 and empty formatted text.
     */
    private fun amountInputMap(
        amountInput: AutoRefillSetupApiModel.ByThreshold.AmountInput?
    ): AutoRefillSetup.ByThreshold.AmountInput {
        return AutoRefillSetup.ByThreshold.AmountInput(
            label = amountInput?.label.orEmpty(),
            sublabel = amountInput?.sublabel.orEmpty(),
            value = amountInput?.value ?: 0,
            formatted = amountInput?.formatted.orEmpty(),
            quickAmounts = amountInput?.quickAmounts.orEmpty().map { quickAmountMap(it) }
        )
    }

    private fun quickAmountMap(
        quickAmount: AutoRefillSetupApiModel.ByThreshold.AmountInput.QuickAmount?
    ): AutoRefillSetup.ByThreshold.AmountInput.QuickAmount {
        return AutoRefillSetup.ByThreshold.AmountInput.QuickAmount(
            value = quickAmount?.value ?: 0,
            formatted = quickAmount?.formatted.orEmpty()
        )
    }

    private fun cardMap(card: AutoRefillSetupApiModel.Card?): AutoRefillSetup.Card? {
        val id = card?.id
        // A card without a non-empty id is discarded: a card with id "" and label "Visa" maps to
        // null. After this check id is smart-cast to a non-null String.
        if (card == null || id.isNullOrEmpty()) return null
        return AutoRefillSetup.Card(
            label = card.label.orEmpty(),
            id = id,
            number = card.number.orEmpty(),
            error = card.error
        )
    }
}
