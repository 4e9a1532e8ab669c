/*
 * Holds the offer screen previews as Compose lambda instances. tele2Preview wraps
 * tele2PreviewContent in the Tele2 v3 theme. Each content lambda builds an OfferUiState in the
 * Content state with the preview offer and its operator, remembers a no-op action handler and
 * renders OfferScreen. Every lambda skips its body when the composer reports nothing changed. It
 * emits trace start and end events only while tracing is active.
 */
package kz.zalvafen.obm.offer.impl.presentation.screen.offer

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.sourceInformationMarkerEnd
import androidx.compose.runtime.sourceInformationMarkerStart
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.internal.composableLambdaInstance

import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.obm.offer.impl.presentation.screen.widget.PreviewOfferProvider
import kz.zalvafen.themes.impl.v3.tele2.Tele2AppThemeV3

internal object `ComposableSingletons$OfferScreenKt` {
    /**
     * The lambda reads tele2PreviewContent only when it runs. By then the property declared later
     * in the object is already initialized.
     */
    internal val tele2Preview = composableLambdaInstance(-1485758453, false) { it: Composer, changed: Int ->
        sourceInformation(it, "C210@8219L322:OfferScreen.kt#hwopc4")
        // The body runs unless the low two bits of changed equal 2 and the composer is skipping.
        // For example, changed = 2 with skipping true goes to skipToGroupEnd, while changed = 0
        // gives 0 != 2 and runs.
        if ((changed and 0x3) != 0x2 || !it.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1485758453,
                    changed,
                    -1,
                    "kz.zalvafen.obm.offer.impl.presentation.screen.offer.ComposableSingletons\$OfferScreenKt.lambda\$-1485758453.<anonymous> (OfferScreen.kt:210)"
                )
            }
            Tele2AppThemeV3(
                content = tele2PreviewContent,
                it,
                0x6
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Skipping leaves this group's earlier output in place.
            it.skipToGroupEnd()
        }
    }

    internal val tele2PreviewContent = composableLambdaInstance(-1638405875, false) { it: Composer, changed: Int ->
        sourceInformation(it, "C217@8514L2,211@8249L282:OfferScreen.kt#hwopc4")
        if ((changed and 0x3) != 0x2 || !it.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1638405875,
                    changed,
                    -1,
                    "kz.zalvafen.obm.offer.impl.presentation.screen.offer.ComposableSingletons\$OfferScreenKt.lambda\$-1638405875.<anonymous> (OfferScreen.kt:211)"
                )
            }
            val state = OfferUiState(
                status = LCEState.Content,
                operatorType = OperatorType.Tele2,
                offer = PreviewOfferProvider.offerDvo
            )
            // The no-op handler is kept in the composer's remembered slot, so recompositions reuse
            // the same lambda instance. Composer.Empty marks a slot that holds nothing yet.
            sourceInformationMarkerStart(it, 1744960687, "CC(remember):OfferScreen.kt#9igjgp")
            var remembered = it.rememberedValue()
            if (remembered == Composer.Empty) {
                remembered = { _: OfferAction -> }
                it.updateRememberedValue(remembered)
            }
            // rememberedValue returns an untyped value, so the cast is unchecked. The slot holds
            // the handler stored just above.
            @Suppress("UNCHECKED_CAST")
            val onAction = remembered as (OfferAction) -> Unit
            // Closes the remember group opened by the marker start above, so the two calls must
            // stay paired.
            sourceInformationMarkerEnd(it)
            OfferScreen(
                uiState = state,
                onAction = onAction,
                it,
                48
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Skipping leaves this group's earlier output in place.
            it.skipToGroupEnd()
        }
    }

    internal val talreviaPreviewContent = composableLambdaInstance(-2123385154, false) { it: Composer, changed: Int ->
        sourceInformation(it, "C236@8928L2,230@8687L254:OfferScreen.kt#hwopc4")
        if ((changed and 0x3) != 0x2 || !it.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -2123385154,
                    changed,
                    -1,
                    "kz.zalvafen.obm.offer.impl.presentation.screen.offer.ComposableSingletons\$OfferScreenKt.lambda\$-2123385154.<anonymous> (OfferScreen.kt:230)"
                )
            }
            // The same preview as the Tele2 one, but with the Talrevia operator. Its remember group
            // has its own key.
            val state = OfferUiState(
                status = LCEState.Content,
                operatorType = OperatorType.Talrevia,
                offer = PreviewOfferProvider.offerDvo
            )
            sourceInformationMarkerStart(it, -463659360, "CC(remember):OfferScreen.kt#9igjgp")
            var remembered = it.rememberedValue()
            if (remembered == Composer.Empty) {
                remembered = { _: OfferAction -> }
                it.updateRememberedValue(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            val onAction = remembered as (OfferAction) -> Unit
            sourceInformationMarkerEnd(it)
            // Unlike tele2PreviewContent, no property in this object wraps this lambda in a theme.
            OfferScreen(
                uiState = state,
                onAction = onAction,
                it,
                48
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            it.skipToGroupEnd()
        }
    }
}
