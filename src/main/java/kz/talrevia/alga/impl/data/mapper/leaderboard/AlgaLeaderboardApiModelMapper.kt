package kz.talrevia.alga.impl.data.mapper.leaderboard

import kz.talrevia.alga.impl.data.model.leaderboard.AlgaLeaderboardApiModel
import kz.talrevia.alga.impl.domain.model.leaderboard.AlgaLeaderboard
import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.core.domain.formatter.Mapper

internal class AlgaLeaderboardApiModelMapper(
    private val leaderboardInfoBottomSheetApiModelMapper: AlgaLeaderboardInfoBottomSheetApiModelMapper,
    private val leaderApiModelMapper: AlgaLeaderApiModelMapper
) : Mapper<DataApiModel<AlgaLeaderboardApiModel>, AlgaLeaderboard>() {

    override fun map(from: DataApiModel<AlgaLeaderboardApiModel>): AlgaLeaderboard {
        // One bottom sheet mapper serves both bottomSheet and informationBlock, so each is null
        // when its block is absent from the response. Null ratings give an empty ratings list.
        return AlgaLeaderboard(
            remainingTime = from.data?.remainingTime,
            title = from.data?.title,
            subtitle = from.data?.subtitle,
            ratings = leaderApiModelMapper.map(from.data?.ratings),
            shareImage = from.data?.shareImage,
            bottomSheet = leaderboardInfoBottomSheetApiModelMapper.map(from.data?.bottomSheet),
            informationBlock = leaderboardInfoBottomSheetApiModelMapper.map(from.data?.informationBlock)
        )
    }
}
