/*
 * Renders one conditions row in a lazy list as a SubscriptionItem built from the SubscriptionInfo
 * at the given index, using only its subtitle, title and icon. Scope and index are checked against
 * the caller's changed flags to choose between composing the row and skipping to the group end.
 * The row is wrapped in a replace group that is opened before it and closed after it.
 */
package kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.details

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kz.zalvafen.fmc.sharing.impl.domain.model.donor.SubscriptionInfo

/**
 * @name [ConditionsTabContent]
 */
class ConditionsTabItemContent(
    private val items: List<SubscriptionInfo>,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changedFlags: Int,
    ) = composer.run {

        sourceInformation(this, "C152@7074L22:LazyDsl.kt#428nma")
        val dirty = if (changedFlags and 0b0110 == 0) {
            changedFlags or if (changed(scope)) 0b0100 else 0b0010
        } else changedFlags
        val dirty1 = if (changedFlags and 0b0011_0000 == 0) {
            dirty or if (changed(index)) 0b0010_0000 else 0b0001_0000
        } else dirty
        // Skip when neither the scope nor the index changed and the composer allows skipping.
        if (dirty1 and 0b1001_0011 != 0b1001_0010 || !skipping) {
            if (isTraceInProgress()) {
                traceEventStart(-632812321,
                                dirty1,
                                -1,
                                "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:152)")
            }
            // index must lie within items.
            val item = items[index]
            startReplaceGroup(-991975251)
            sourceInformation(this, "C*659@27338L185:SharingDonorDetailsScreen.kt#a0dfag")
            SubscriptionItem(subtitle = item.subtitle, title = item.title, icon = item.icon)
            // Closes the group opened just before the row; it must pair with startReplaceGroup so
            // that the composer's groups stay balanced.
            endReplaceGroup()

            if (isTraceInProgress()) {
                traceEventEnd()
            }

        } else {
            skipToGroupEnd()
        }
        Unit
    }
}
