/*
 * Builds a YandexConnection from a wrapped response: the status string picks an enum entry, and
 * both bottom sheets are delegated to BottomSheetApiModelMapper.
 */
package kz.zalvafen.ecosystemsub.impl.data.mapper

import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.ecosystemsub.impl.data.model.YandexConnectionApiModel
import kz.zalvafen.ecosystemsub.impl.domain.model.YandexConnection

internal class YandexConnectionApiModelMapper(
    private val bottomSheetApiModelMapper: BottomSheetApiModelMapper
) : Mapper<DataApiModel<YandexConnectionApiModel>, YandexConnection>() {

    override fun map(from: DataApiModel<YandexConnectionApiModel>?) =
        YandexConnection(
            YandexConnection.Status.entries.firstOrNull {
                // Upper-casing makes the match case-insensitive on the server side, so "abc" is
                // compared as "ABC"; a null status or no matching name ends in UNDEFINED.
                it.name == from?.data?.status?.uppercase()
            } ?: YandexConnection.Status.UNDEFINED,
            bottomSheetApiModelMapper.map(from?.data?.content?.informBottomSheet),
            bottomSheetApiModelMapper.map(from?.data?.content?.successBottomSheet)
        )
}
