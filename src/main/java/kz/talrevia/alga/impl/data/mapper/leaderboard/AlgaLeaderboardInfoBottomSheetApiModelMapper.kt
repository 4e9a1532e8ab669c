/*
 * Maps an optional leaderboard info sheet to its domain form and returns null only when the input
 * is null.
 */
package kz.talrevia.alga.impl.data.mapper.leaderboard

import kz.talrevia.alga.impl.data.model.leaderboard.AlgaLeaderboardApiModel
import kz.talrevia.alga.impl.domain.model.leaderboard.AlgaLeaderboard
import kz.zalvafen.core.api.mapper.button.ButtonApiModelMapper
import kz.zalvafen.core.domain.formatter.Mapper

internal class AlgaLeaderboardInfoBottomSheetApiModelMapper(private val buttonApiModelMapper: ButtonApiModelMapper) :
    Mapper<AlgaLeaderboardApiModel.InfoBottomSheet?, AlgaLeaderboard.InfoBottomSheet?>() {

    override fun map(from: AlgaLeaderboardApiModel.InfoBottomSheet?): AlgaLeaderboard.InfoBottomSheet? {
        if (from != null) {
            // Missing title and subtitle become empty strings, and only the first button is
            // mapped; a null or empty buttons list passes null to buttonApiModelMapper.
            return AlgaLeaderboard.InfoBottomSheet(
                title = from.title.orEmpty(),
                subtitle = from.subtitle.orEmpty(),
                button = buttonApiModelMapper.map(from.buttons?.firstOrNull())
            )
        }
        return null
    }
}
