package kz.talrevia.alga.impl.presentation.screen.leaderboard

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

/**
 * Always returns null, whatever item it is given.
 */
internal object LeaderboardOtherItemsNullContentType : Lambda<Nothing?>(1),
    Function1<Any?, Nothing?> {
    override fun invoke(item: Any?) = null
}
