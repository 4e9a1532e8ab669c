/*
 * Converts a reward-screen API response into the QuizReward domain model, replacing missing values
 * with defaults so the domain side gets no nullable strings or lists. map reads the wrapped data
 * field by field and hands rewards, banner and buttons to private extension helpers and the shared
 * button mapper.
 */
package kz.zalvafen.gamification.quiz.impl.data.mapper

import kz.zalvafen.core.api.mapper.button.ButtonApiModelMapper
import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.gamification.quiz.impl.data.model.QuizRewardApiModel
import kz.zalvafen.gamification.quiz.impl.domain.model.QuizReward

internal class QuizRewardApiModelMapper(
    private val buttonApiModelMapper: ButtonApiModelMapper,
) : Mapper<DataApiModel<QuizRewardApiModel>, QuizReward>() {

    /**
     * When data is null, every text becomes empty, both lists become empty and the banner is null.
     */
    override fun map(from: DataApiModel<QuizRewardApiModel>): QuizReward =
        QuizReward(
            title = from.data?.title.orEmpty(),
            dailyTabName = from.data?.dailyTabName.orEmpty(),
            monthlyTabName = from.data?.monthlyTabName.orEmpty(),
            rewards = from.data?.rewards.mapRewards(),
            buttons = from.data?.buttons?.mapNotNull { buttonApiModelMapper.map(it) }.orEmpty(),
            banner = from.data?.banner.mapBanner(),
        )

    private fun List<QuizRewardApiModel.Reward>?.mapRewards(): List<QuizReward.Reward> =
        this?.mapNotNull { it.mapReward() }.orEmpty()

    /**
     * A missing sort becomes 0, and a missing type is resolved through mapRewardType.
     */
    private fun QuizRewardApiModel.Reward?.mapReward(): QuizReward.Reward =
        QuizReward.Reward(
            sort = this?.sort ?: 0,
            type = mapRewardType(this?.type.orEmpty()),
            place = this?.place.orEmpty(),
            reward = this?.reward.orEmpty(),
        )

    /**
     * Unlike the other fields, an absent banner stays null rather than becoming an empty Banner.
     */
    private fun QuizRewardApiModel.Banner?.mapBanner(): QuizReward.Banner? =
        this?.let {
            QuizReward.Banner(
                title = it.title.orEmpty(),
                subtitle = it.subtitle.orEmpty(),
                imgUrl = it.imgUrl.orEmpty(),
                action = it.action.orEmpty(),
                deeplink = it.deeplink.orEmpty(),
            )
        }

    /**
     * Matches exactly and case-sensitively against each entry's value, so a value that no entry
     * carries yields UNKNOWN rather than an error.
     */
    fun mapRewardType(value: String): QuizReward.Reward.Type =
        QuizReward.Reward.Type.entries
            .firstOrNull { it.value == value }
            ?: QuizReward.Reward.Type.UNKNOWN
}
