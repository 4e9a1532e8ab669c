/*
 * Converts presentation-layer AutoRefillRequestParams into the remote AutoRefillRequestApiModel.
 * Subscription, type, card, amount, msisdn, threshold and interval are copied one to one with no
 * checks or conversion.
 */
package kz.zalvafen.mfs.finance.impl.presentation.mapper.refill.autorefill

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.mfs.finance.impl.data.source.remote.autorefill.AutoRefillRequestApiModel
import kz.zalvafen.mfs.finance.impl.presentation.model.refill.autorefill.AutoRefillRequestParams

class AutoRefillSaveParamsMapper :
    Mapper<AutoRefillRequestParams, AutoRefillRequestApiModel>() {

    override fun map(from: AutoRefillRequestParams): AutoRefillRequestApiModel {
        return AutoRefillRequestApiModel(
            subscriptionId = from.subscriptionId,
            type = from.type,
            cardId = from.cardId,
            amount = from.amount,
            msisdn = from.msisdn,
            threshold = from.threshold,
            interval = from.interval,
        )
    }
}
