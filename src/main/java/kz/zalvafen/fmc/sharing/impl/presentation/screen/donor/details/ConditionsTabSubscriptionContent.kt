/*
 * Renders one subscription section in a lazy list. The section is a full-width title tagged with
 * the item's code, followed by one SubscriptionItem for each entry of item.items. Scope and index
 * are checked against the caller's changed flags to choose between composing and skipping to the
 * group end. An outer replace group wraps the whole section and an inner one wraps the loop, so
 * the inner group must close first.
 */
package kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.details

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.fmc.sharing.impl.domain.model.donor.SubscriptionInfo

/**
 * Items are looked up by position, so index must lie within items.
 */
class ConditionsTabSubscriptionContent(
    private val items: List<SubscriptionInfo>,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changedFlags: Int,
    ) = composer.run {

        sourceInformation(this, "C152@7074L22:LazyDsl.kt#428nma")
        // As in the other rows, 0b0100 or 0b0010 records whether scope changed, and 0b0010_0000 or
        // 0b0001_0000 records whether index changed.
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
            val item = items[index]
            startReplaceGroup(-56905381)
            sourceInformation(this, "C*645@26694L6,646@26769L6,647@26844L6,649@26944L10,650@27020L5,639@26361L703:SharingDonorDetailsScreen.kt#a0dfag")
            // The test tag includes item.code, so tags stay distinct only if the codes do. Padding
            // is applied at the start, end and top only.
            Text(text = item.title,
                 modifier = Modifier
                     .testTagAsId("SubscriptionInfoTitle${item.code}")
                     .fillMaxWidth()
                     .padding(start = LocalAppThemeV3.sizing.brandSize400,
                              end = LocalAppThemeV3.sizing.brandSize400,
                              top = LocalAppThemeV3.sizing.brandSize300),
                 style = LocalAppThemeV3.typography.bodyAccentLarge,
                 color = LocalAppThemeV3.color.textBaseDefault)
            startReplaceGroup(1660755516)
            sourceInformation(this, "*654@27151L54")
            // An empty item.items leaves only the title; entries are rendered in list order.
            for (element in item.items) {
                val subtitle = element.subtitle
                SubscriptionItem(subtitle = subtitle,
                                 title = element.title,
                                 icon = element.icon)
            }
            endReplaceGroup()
            endReplaceGroup()

            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            skipToGroupEnd()
        }
        // composer.run returns its last expression, so invoke yields Unit as Function4 requires.
        Unit
    }
}
