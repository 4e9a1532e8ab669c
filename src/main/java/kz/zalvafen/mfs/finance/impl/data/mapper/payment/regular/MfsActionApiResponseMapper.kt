/*
 * Copies each property of an MfsActionApiResponse unchanged into the domain MfsFieldAction. There
 * are no defaults, filtering or conversions, so the two types must keep matching property types.
 */
package kz.zalvafen.mfs.finance.impl.data.mapper.payment.regular

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.mfs.finance.impl.data.model.payment.regular.MfsActionApiResponse
import kz.zalvafen.mfs.finance.impl.domain.model.payment.regular.MfsFieldAction

internal class MfsActionApiResponseMapper : Mapper<MfsActionApiResponse, MfsFieldAction>() {

    override fun map(from: MfsActionApiResponse): MfsFieldAction {
        return MfsFieldAction(
            requiredInputFieldCodes = from.requiredInputFieldCodes,
            shouldHideUncompleted = from.shouldHideUncompleted,
            targetView = from.targetView,
            url = from.url,
            shouldShowLoading = from.shouldShowLoading,
            fieldPath = from.fieldPath
        )
    }
}
