/*
 * Copies each field of the domain email-send parameters one to one into the request model, with no
 * conversion, defaults or checks.
 */
package kz.zalvafen.detailing.impl.presentation.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.detailing.impl.data.model.DetailingSendEmailRequestApiModel
import kz.zalvafen.detailing.impl.domain.model.DetailingSendEmailParams

class DetailingSendEmailParamsApiModelMapper : Mapper<DetailingSendEmailParams, DetailingSendEmailRequestApiModel>() {
    override fun map(from: DetailingSendEmailParams): DetailingSendEmailRequestApiModel {
        val email = from.email
        val periodStart = from.periodStart
        val periodEnd = from.periodEnd
        val type = from.type
        val msisdn = from.msisdn
        val virtual = from.virtual
        val hideFreeItems = from.hideFreeItems
        // Named arguments keep each value on its matching field, whatever order the constructor
        // declares them in.
        return DetailingSendEmailRequestApiModel(
            msisdn = msisdn,
            periodEnd = periodEnd,
            periodStart = periodStart,
            email = email,
            type = type,
            virtual = virtual,
            hideFreeItems = hideFreeItems
        )
    }
}
