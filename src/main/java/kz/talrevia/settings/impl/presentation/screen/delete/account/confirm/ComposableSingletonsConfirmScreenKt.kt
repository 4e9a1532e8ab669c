/*
 * Keeps one reusable composable lambda that renders ConfirmScreen with a fixed Content state, an
 * empty comment and an action handler that does nothing, for use as a preview. When called, it
 * either skips its body or draws the screen, wrapping the work in trace events whenever tracing is
 * active. The handler is stored in the composition the first time and read back on later
 * recompositions, so ConfirmScreen gets the same instance each time.
 */
package kz.talrevia.settings.impl.presentation.screen.delete.account.confirm

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.sourceInformationMarkerEnd
import androidx.compose.runtime.sourceInformationMarkerStart
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kz.zalvafen.core.domain.util.ext.getEmpty
import kz.zalvafen.core.ui.compose.widget.lce.LCEState

internal object ComposableSingletonsConfirmScreenKt {

    @Suppress("UNCHECKED_CAST")
    internal val confirmScreenPreview: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -553524148,
        false,
        { composer: Composer, i: Int ->
            sourceInformation(composer, "C118@4604L2,118@4521L86:ConfirmScreen.kt#24vai2")
            // The body is skipped only when the low two bits of the flags equal 2 and the composer
            // reports that skipping is allowed.
            if (i and 3 == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -553524148,
                        i,
                        -1,
                        "kz.talrevia.settings.impl.presentation.screen.delete.account.confirm.ComposableSingletons\$ConfirmScreenKt.lambda\$-553524148.<anonymous> (ConfirmScreen.kt:118)",
                    )
                }
                // The preview state is built fresh on each run of the body; only the action
                // handler is remembered.
                val state = ConfirmUiState(
                    comment = String.getEmpty(),
                    lceState = LCEState.Content,
                )
                sourceInformationMarkerStart(composer, 639241454, "CC(remember):ConfirmScreen.kt#9igjgp")
                var remembered = composer.rememberedValue()
                // Composer.Empty means nothing is stored yet, so the no-op handler is created and
                // saved once; later runs reuse that saved lambda.
                if (remembered === Composer.Empty) {
                    remembered = { _: ConfirmAction -> }
                    composer.updateRememberedValue(remembered)
                }
                val onAction = remembered as (ConfirmAction) -> Unit
                sourceInformationMarkerEnd(composer)
                ConfirmScreen(state, onAction, null, composer, 48, 4)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
    ) as Function2<Composer, Int, Unit>
}
