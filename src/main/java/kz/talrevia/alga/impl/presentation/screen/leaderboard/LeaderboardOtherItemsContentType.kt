/*
 * Turns an item-based content-type function into the index-based form a lazy list calls, by
 * looking up items[index] first.
 */
package kz.talrevia.alga.impl.presentation.screen.leaderboard

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class LeaderboardOtherItemsContentType(
    private val contentType: Function1<Any?, Any?>,
    private val items: List<Any?>
) : Lambda<Any?>(1), Function1<Int, Any?> {
    override fun invoke(index: Int) = contentType(items[index])
}
