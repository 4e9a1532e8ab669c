/*
 * Renders one row of the change-tariff list inside a lazy list. The row is a DataWidget with the
 * ClientStatusTab's title and description, a divider, and a leading icon built by
 * ChangeTariffIconContent. Scope and index are checked against the caller's flags to decide
 * whether to compose the row or skip to the group end. The row content sits in a replace group
 * that is closed before the trace event ends.
 */
package kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.details

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import kz.zalvafen.core.ui.compose.widget.content.DataContentItem
import kz.zalvafen.core.ui.compose.widget.data.DataWidget
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.fmc.sharing.impl.domain.model.donor.ClientStatusTab

/**
 * @name [ChangeTariffContent]
 */
class ChangeTariffItemContent(
    private val items: List<ClientStatusTab>,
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
        // Bits 0b0011_0000 describe index. Both checks read changedFlags, and dirty only changes
        // bits below bit 3, so the two checks do not interfere.
        val dirty1 = if (changedFlags and 0b0011_0000 == 0) {
            dirty or if (changed(index)) 0b0010_0000 else 0b0001_0000
        } else dirty
        // Skip when neither the scope nor the index changed and the composer allows skipping.
        if (dirty1 and 0b1001_0011 != 0b1001_0010 || !skipping) {
            // Skipping also needs bit 7 set and bit 0 clear from the caller. With changedFlags 0
            // and nothing changed, dirty1 is 0b0001_0010, which masks to 0b0001_0010 rather than
            // 0b1001_0010, so the row is composed.
            if (isTraceInProgress()) {
                traceEventStart(-632812321,
                                dirty1,
                                -1,
                                "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:152)")
            }
            // index must lie within items.
            val item = items[index]
            startReplaceGroup(700486537)
            sourceInformation(this, "C*408@16753L404,401@16377L803:SharingDonorDetailsScreen.kt#a0dfag")
            // Every row gets the same test tag, and the icon lambda is remembered under the same
            // key that its trace event uses.
            DataWidget(item = DataContentItem(title = item.title,
                                              description = item.description,
                                              showDivider = true),
                       modifier = Modifier.testTagAsId("SharingDonorDetailsScreenChangeTariffIcon"),
                       startContent = rememberComposableLambda(-211736071,
                                                               true,
                                                               ChangeTariffIconContent(item)))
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
