package kz.talrevia.promotion.impl.data.mapper

import kz.talrevia.promotion.impl.data.model.PromotionDataApiModel
import kz.talrevia.promotion.impl.data.model.StocksActionApiModel
import kz.talrevia.promotion.impl.data.model.StocksActionDataApiModel
import kz.talrevia.promotion.impl.data.model.StocksButtonAcceptApiModel
import kz.talrevia.promotion.impl.data.model.StocksDetailApiModel
import kz.talrevia.promotion.impl.data.model.StocksResolutedImageApiModel
import kz.talrevia.promotion.impl.data.model.StocksResolutionTypeApiModel
import kz.talrevia.promotion.impl.data.model.StocksStatusApiModel
import kz.talrevia.promotion.impl.domain.model.Stock
import kz.talrevia.promotion.impl.domain.model.StocksActionData
import kz.talrevia.promotion.impl.domain.model.StocksActionItem
import kz.talrevia.promotion.impl.domain.model.StocksButtonAccept
import kz.talrevia.promotion.impl.domain.model.StocksDetail
import kz.talrevia.promotion.impl.domain.model.StocksResolutedImage
import kz.talrevia.promotion.impl.domain.model.StocksResolutionType
import kz.talrevia.promotion.impl.domain.model.StocksStatus
import kz.zalvafen.core.domain.formatter.Mapper

/** Преобразование списка акций из модели уровня данных в доменный уровень. */
internal class StocksApiModelMapper : Mapper<PromotionDataApiModel, List<Stock>>() {

    /**
     * If either the outer or the inner data is null, the result is an empty list, never null.
     * Stocks keep the server's order, and no filtering or de-duplication is done. A missing id
     * becomes an empty string, so several stocks may share a blank id. Nested objects that are
     * absent (button, status, details, actions, action data) stay null. Both buttonAccept and
     * buttonDetail go through the same button mapping, and the latter is stored as detailAccept.
     * A missing imageList becomes an empty list; each image's media is mapped directly, with no null fallback.
     */
    override fun map(from: PromotionDataApiModel): List<Stock> = from.data?.data?.map { model ->
        Stock(
            id = model.id.orEmpty(),
            image = model.image,
            title = model.title,
            buttonAccept = model.buttonAccept?.let(::mapButtonAccept),
            period = model.period,
            categoryCode = model.categoryCode,
            status = model.status?.let(::mapStatus),
            buttonDetail = model.buttonDetail?.let(::mapButtonAccept),
            details = model.details?.let(::mapDetails),
            actions = model.actions?.map(::mapActions),
            url = model.url,
            imageList = model.imageList.orEmpty().map(::mapImage),
            subtitle = model.subtitle
        )
    }.orEmpty()

    /** Расцепление модели и добавление пар: заголовок - действие. */
    private fun mapButtonAccept(from: StocksButtonAcceptApiModel) = StocksButtonAccept(
        action = from.action,
        caption = from.caption
    )

    /** Расцепление модели и добавление пар: код - статус. */
    private fun mapStatus(from: StocksStatusApiModel) = StocksStatus(
        code = from.code,
        title = from.title
    )

    /** Расцепление модели детализации акции. */
    private fun mapDetails(from: StocksDetailApiModel) = StocksDetail(
        image = from.image,
        period = from.period,
        buttonAccept = from.buttonAccept?.let(::mapButtonAccept),
        description = from.description,
        linkText = from.linkText,
        title = from.title
    )

    /** Расцепление модели и добавление пар: Тип - Действие. */
    private fun mapActions(from: StocksActionApiModel) = StocksActionItem(
        data = from.data?.let(::mapActionsData),
        type = from.type
    )

    /** Расцепление модели и добавление пар: Заголовок подтверждения - подзаголовок подтверждения. */
    private fun mapActionsData(from: StocksActionDataApiModel) = StocksActionData(
        confirmationTitle = from.confirmationTitle,
        confirmationSubtitle = from.confirmationSubtitle
    )

    /** Расцепление модели и добавление пар: Тип - Изображение. */
    private fun mapImage(from: StocksResolutedImageApiModel) = StocksResolutedImage(
        media = mapMedia(from.media),
        image = from.image
    )

    /** Расцепление модели и добавление пар: Тип - Разрешение. */
    private fun mapMedia(from: StocksResolutionTypeApiModel) = StocksResolutionType(
        key = from.key,
        value = from.value
    )
}
