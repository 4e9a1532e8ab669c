/*
 * Turns an item-based key function into an index-based one through items[index]. An out-of-range
 * index throws.
 */
package kz.talrevia.alga.impl.presentation.screen.leaderboard

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class LeaderboardOtherItemsKey(
    private val key: Function1<Any?, Any>,
    private val items: List<Any?>
) : Lambda<Any>(1), Function1<Int, Any> {
    override fun invoke(index: Int) = key(items[index])
}
