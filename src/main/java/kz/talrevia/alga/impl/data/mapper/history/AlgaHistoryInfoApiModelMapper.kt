package kz.talrevia.alga.impl.data.mapper.history

import kz.talrevia.alga.impl.data.model.history.AlgaHistoryInfoApiModel
import kz.talrevia.alga.impl.domain.model.history.AlgaHistoryInfo
import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.domain.util.ext.isNotNull

internal class AlgaHistoryInfoApiModelMapper : Mapper<DataApiModel<AlgaHistoryInfoApiModel>, AlgaHistoryInfo>() {

    override fun map(from: DataApiModel<AlgaHistoryInfoApiModel>): AlgaHistoryInfo {
        // Missing data gives an empty blockTitle and a totalCount of 0. Title, subtitle, icon
        // and actionText stay null.
        return AlgaHistoryInfo(
            title = from.data?.title,
            blockTitle = from.data?.blockTitle.orEmpty(),
            subtitle = from.data?.subtitle,
            icon = from.data?.icon,
            actionText = from.data?.actionText,
            total = from.data?.total ?: 0,
            list = mapHistoryList(from.data?.list)
        )
    }

    private fun mapHistoryList(from: List<AlgaHistoryInfoApiModel.History?>?): List<AlgaHistoryInfo.History> {
        return from?.mapNotNull {
            if (isValidData(it)) {
                // isValidData checks title, subtitle, earned and color, so those !! cannot throw.
                // The additional text is passed through and may be null.
                return@mapNotNull AlgaHistoryInfo.History(
                    additionalText = it!!.additionalText,
                    title = it.title!!,
                    subtitle = it.subtitle!!,
                    earned = it.earned!!,
                    color = it.color!!,
                )
            }
            // Entries that fail the check are skipped, so the result can be shorter than the
            // response list.
            null
        }.orEmpty()
    }

    private fun isValidData(history: AlgaHistoryInfoApiModel.History?): Boolean {
        return history != null
                && history.title.isNotNull()
                && history.subtitle.isNotNull()
                && history.earned.isNotNull()
                && history.color.isNotNull()
    }
}
