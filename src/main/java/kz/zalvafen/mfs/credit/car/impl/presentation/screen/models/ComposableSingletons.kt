/*
 * Provides four preview lambdas for the car models screen, each created once and stored in this
 * object so that every use shares the same instance. Two content lambdas render CarModelsScreen
 * with the state from mockUiState() and an action handler that does nothing. Two wrapper lambdas
 * compose that content inside the Tele2 or Talrevia app theme. Every lambda follows the same
 * order: skip when allowed, open a trace section if tracing is on, do its work, then close the
 * trace section.
 */
package kz.zalvafen.mfs.credit.car.impl.presentation.screen.models

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.sourceInformationMarkerEnd
import androidx.compose.runtime.sourceInformationMarkerStart
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import kz.zalvafen.themes.impl.v2.talrevia.TalreviaAppTheme
import kz.zalvafen.themes.impl.v2.tele2.Tele2AppTheme

internal object ComposableSingletons {

    object CarModelsScreenKt {

        /**
         * Content for the Tele2 preview, used only by tele2Preview below.
         */
        internal val tele2PreviewContent: (Composer, Int) -> Unit = composableLambdaInstance(
            -1004313506,
            false,
        ) { composer: Composer, i: Int ->
            sourceInformation(composer, "C113@5433L2,113@5381L55:CarModelsScreen.kt#48dgm9")
            // skipToGroupEnd keeps the previously composed output, so nothing below runs; this
            // path needs both the check on i and composer.skipping.
            if ((i and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Start and end are both guarded by isTraceInProgress(), so they pair up; the
                // first argument repeats the number given to composableLambdaInstance above.
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1004313506,
                        i,
                        -1,
                        "kz.zalvafen.mfs.credit.car.impl.presentation.screen.models.ComposableSingletons\$CarModelsScreenKt.lambda\$-1004313506.<anonymous> (CarModelsScreen.kt:113)",
                    )
                }
                val state = mockUiState()
                // This marker must stay paired with sourceInformationMarkerEnd below, which closes
                // the remember block.
                sourceInformationMarkerStart(composer, 1222364448, "CC(remember):CarModelsScreen.kt#9igjgp")
                var remembered = composer.rememberedValue()
                // Composer.Empty means nothing is stored in this slot yet, so the handler is
                // created on the first composition and reused on every later one.
                if (remembered === Composer.Empty) {
                    // Ignores every action, so taps in the preview change nothing.
                    remembered = { _: CarModelsAction -> }
                    composer.updateRememberedValue(remembered)
                }
                @Suppress("UNCHECKED_CAST")
                val onAction = remembered as (CarModelsAction) -> Unit
                sourceInformationMarkerEnd(composer)
                // Receives the same onAction instance on every recomposition of this lambda.
                CarModelsScreen(
                    state,
                    onAction,
                    composer,
                    0x30,
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        } as (Composer, Int) -> Unit

        /**
         * Tele2 wrapper: runs tele2PreviewContent inside Tele2AppTheme, so the content is composed
         * within that theme.
         */
        internal val tele2Preview: (Composer, Int) -> Unit = composableLambdaInstance(
            -136696797,
            false,
        ) { composer: Composer, i: Int ->
            sourceInformation(composer, "C112@5353L93:CarModelsScreen.kt#48dgm9")
            if ((i and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -136696797,
                        i,
                        -1,
                        "kz.zalvafen.mfs.credit.car.impl.presentation.screen.models.ComposableSingletons\$CarModelsScreenKt.lambda\$-136696797.<anonymous> (CarModelsScreen.kt:112)",
                    )
                }
                Tele2AppTheme(
                    tele2PreviewContent,
                    composer,
                    6,
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        } as (Composer, Int) -> Unit

        /**
         * Built the same way as tele2PreviewContent, but kept as a separate instance with its own
         * remember slot for the Talrevia wrapper.
         */
        internal val talreviaPreviewContent: (Composer, Int) -> Unit = composableLambdaInstance(
            -1319258090,
            false,
        ) { composer: Composer, i: Int ->
            sourceInformation(composer, "C123@5631L2,123@5579L55:CarModelsScreen.kt#48dgm9")
            if ((i and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1319258090,
                        i,
                        -1,
                        "kz.zalvafen.mfs.credit.car.impl.presentation.screen.models.ComposableSingletons\$CarModelsScreenKt.lambda\$-1319258090.<anonymous> (CarModelsScreen.kt:123)",
                    )
                }
                val state = mockUiState()
                sourceInformationMarkerStart(composer, -791670056, "CC(remember):CarModelsScreen.kt#9igjgp")
                var remembered = composer.rememberedValue()
                if (remembered === Composer.Empty) {
                    remembered = { _: CarModelsAction -> }
                    composer.updateRememberedValue(remembered)
                }
                @Suppress("UNCHECKED_CAST")
                val onAction = remembered as (CarModelsAction) -> Unit
                sourceInformationMarkerEnd(composer)
                CarModelsScreen(
                    state,
                    onAction,
                    composer,
                    0x30,
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        } as (Composer, Int) -> Unit

        /**
         * Talrevia wrapper, built like tele2Preview but passing talreviaPreviewContent.
         */
        internal val talreviaPreview: (Composer, Int) -> Unit = composableLambdaInstance(
            156709155,
            false,
        ) { composer: Composer, i: Int ->
            sourceInformation(composer, "C122@5551L93:CarModelsScreen.kt#48dgm9")
            if ((i and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        156709155,
                        i,
                        -1,
                        "kz.zalvafen.mfs.credit.car.impl.presentation.screen.models.ComposableSingletons\$CarModelsScreenKt.lambda\$156709155.<anonymous> (CarModelsScreen.kt:122)",
                    )
                }
                // The Talrevia theme wraps the second sample screen, so the same state is shown under
                // both brands.
                TalreviaAppTheme(
                    talreviaPreviewContent,
                    composer,
                    6,
                )
                // Closes the section opened by traceEventStart; removing either half would leave
                // the trace unbalanced.
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        } as (Composer, Int) -> Unit
    }
}
