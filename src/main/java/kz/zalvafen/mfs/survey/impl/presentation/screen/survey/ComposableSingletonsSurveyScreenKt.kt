/*
 * Holds shared composable lambdas for the survey screen: a loading shimmer and two previews, one
 * for single choice and one for rating. Each is created once with composableLambdaInstance and
 * kept as a field, so every caller gets the same instance. Each preview field wraps its matching
 * content field in Tele2AppTheme. Each content lambda builds a mock state and renders SurveyScreen
 * with a remembered action handler that does nothing. Every lambda runs the same steps: skip if
 * allowed, otherwise start a trace if tracing is active, emit the content and end the trace.
 */
package kz.zalvafen.mfs.survey.impl.presentation.screen.survey

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.sourceInformationMarkerEnd
import androidx.compose.runtime.sourceInformationMarkerStart
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.internal.composableLambdaInstance
import kz.zalvafen.themes.impl.v2.tele2.Tele2AppTheme

/**
 * The cast of each lambda to Function2<Composer, Int, Unit> is unchecked, and so is the cast of
 * the remembered handler from Any? to (SurveyAction) -> Unit.
 */
@Suppress("UNCHECKED_CAST")
internal object ComposableSingletonsSurveyScreenKt {

    /**
     * Draws only SurveyScreenShimmer and passes it 0 as its changed flags, so a slot that takes a
     * composable can use it for the loading state.
     */
    internal val loadingShimmer: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -1064334001,
        false
    ) { composer: Composer, changed: Int ->
        sourceInformation(composer, "C88@4053L21:SurveyScreen.kt#tl2gy4")
        // The body runs when the low two bits of changed are not 2 or when the composer is not
        // skipping. Only when both show nothing to redo does control go to skipToGroupEnd.
        if ((changed and 3) != 2 || !composer.skipping) {
            // The trace start and the trace end are each guarded by isTraceInProgress, so no trace
            // calls are made when tracing is off.
            if (isTraceInProgress()) {
                traceEventStart(
                    -1064334001,
                    changed,
                    -1,
                    "kz.zalvafen.mfs.survey.impl.presentation.screen.survey.ComposableSingletons\$SurveyScreenKt.lambda\$-1064334001.<anonymous> (SurveyScreen.kt:88)"
                )
            }
            SurveyScreenShimmer(composer, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Skipping keeps the output from the last composition and still closes the current
            // group.
            composer.skipToGroupEnd()
        }
    } as Function2<Composer, Int, Unit>

    internal val singleChoicePreviewContent: Function2<Composer, Int, Unit> = composableLambdaInstance(
        886647462,
        false
    ) { composer: Composer, changed: Int ->
        sourceInformation(composer, "C372@13733L2,372@13672L64:SurveyScreen.kt#tl2gy4")
        if ((changed and 3) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    886647462,
                    changed,
                    -1,
                    "kz.zalvafen.mfs.survey.impl.presentation.screen.survey.ComposableSingletons\$SurveyScreenKt.lambda\$886647462.<anonymous> (SurveyScreen.kt:372)"
                )
            }
            // The mock state gives the preview a single-choice survey to render without loading
            // any data.
            val state = mockSingleChoiceUiState()
            // Remembered no-op action handler
            sourceInformationMarkerStart(composer, 1664688776, "CC(remember):SurveyScreen.kt#9igjgp")
            // On first composition rememberedValue returns Composer.Empty, so the no-op lambda is
            // stored. Later recompositions get that same instance back, which keeps onAction
            // stable for SurveyScreen.
            var onAction = composer.rememberedValue()
            if (onAction === Composer.Empty) {
                onAction = { _: SurveyAction -> }
                composer.updateRememberedValue(onAction)
            }
            sourceInformationMarkerEnd(composer)
            SurveyScreen(
                state,
                onAction as (SurveyAction) -> Unit,
                composer,
                48
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as Function2<Composer, Int, Unit>

    internal val singleChoicePreview: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -128712447,
        false
    ) { composer: Composer, changed: Int ->
        sourceInformation(composer, "C371@13644L102:SurveyScreen.kt#tl2gy4")
        if ((changed and 3) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -128712447,
                    changed,
                    -1,
                    "kz.zalvafen.mfs.survey.impl.presentation.screen.survey.ComposableSingletons\$SurveyScreenKt.lambda\$-128712447.<anonymous> (SurveyScreen.kt:371)"
                )
            }
            // The content lambda is passed rather than called here, so Tele2AppTheme composes the
            // mock screen inside its own theme.
            Tele2AppTheme(
                ComposableSingletonsSurveyScreenKt.singleChoicePreviewContent,
                composer,
                6
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as Function2<Composer, Int, Unit>

    internal val ratingPreviewContent: Function2<Composer, Int, Unit> = composableLambdaInstance(
        244800378,
        false
    ) { composer: Composer, changed: Int ->
        sourceInformation(composer, "C382@13932L2,382@13877L58:SurveyScreen.kt#tl2gy4")
        if ((changed and 3) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    244800378,
                    changed,
                    -1,
                    "kz.zalvafen.mfs.survey.impl.presentation.screen.survey.ComposableSingletons\$SurveyScreenKt.lambda\$244800378.<anonymous> (SurveyScreen.kt:382)"
                )
            }
            // Same pattern as the single-choice content, but with the mock rating state, so the
            // preview shows the rating form.
            val state = mockRatingUiState()
            // Remembered no-op action handler
            sourceInformationMarkerStart(composer, -970035812, "CC(remember):SurveyScreen.kt#9igjgp")
            // Uses its own remember marker key, distinct from the single-choice one, so each
            // preview keeps its own remembered handler.
            var onAction = composer.rememberedValue()
            if (onAction === Composer.Empty) {
                onAction = { _: SurveyAction -> }
                composer.updateRememberedValue(onAction)
            }
            sourceInformationMarkerEnd(composer)
            SurveyScreen(
                state,
                onAction as (SurveyAction) -> Unit,
                composer,
                48
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as Function2<Composer, Int, Unit>

    internal val ratingPreview: Function2<Composer, Int, Unit> = composableLambdaInstance(-484650475, false) { composer: Composer, changed: Int ->
        sourceInformation(composer, "C381@13849L96:SurveyScreen.kt#tl2gy4")
        if ((changed and 3) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -484650475,
                    changed,
                    -1,
                    "kz.zalvafen.mfs.survey.impl.presentation.screen.survey.ComposableSingletons\$SurveyScreenKt.lambda\$-484650475.<anonymous> (SurveyScreen.kt:381)"
                )
            }
            // Tele2AppTheme receives ratingPreviewContent, so this preview differs from
            // singleChoicePreview only in the mock state it renders.
            Tele2AppTheme(
                ComposableSingletonsSurveyScreenKt.ratingPreviewContent,
                composer,
                6
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as Function2<Composer, Int, Unit>
}
