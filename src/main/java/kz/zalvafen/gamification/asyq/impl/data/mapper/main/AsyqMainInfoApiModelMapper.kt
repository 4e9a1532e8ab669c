/*
 * Converts a nullable main-info response into the domain AsyqMainInfo. Every missing value gets a
 * default, so callers never see nulls.
 */
package kz.zalvafen.gamification.asyq.impl.data.mapper.main

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.gamification.asyq.impl.data.model.main.AsyqMainInfoApiModel
import kz.zalvafen.gamification.asyq.impl.domain.model.main.AsyqMainInfo

internal class AsyqMainInfoApiModelMapper :
    Mapper<AsyqMainInfoApiModel, AsyqMainInfo>() {

    /**
     * A null input still yields a full object: both flags false, zero attempt counts, an empty
     * season and no buttons.
     */
    override fun map(from: AsyqMainInfoApiModel?) =
        AsyqMainInfo(
            isFirstTime = from?.isFirstTime ?: false,
            isSubscribed = from?.isSubscribed ?: false,
            attemptsQuantity = from?.attemptsQuantity ?: 0,
            timerAttempts = from?.timerAttempts ?: 0L,
            season = from?.season.orEmpty(),
            buttons = mapButtons(from?.buttons)
        )

    private fun mapButtons(buttons: List<AsyqMainInfoApiModel.Button?>?): List<AsyqMainInfo.Button> {
        // A null list gives an empty list. A null entry becomes a button with empty strings rather
        // than being dropped, and action is uppercased, so "open" becomes "OPEN".
        return buttons?.map {
            AsyqMainInfo.Button(
                title = it?.title.orEmpty(),
                actionType = it?.actionType.orEmpty(),
                action = it?.action.orEmpty().uppercase()
            )
        } ?: emptyList()
    }
}
