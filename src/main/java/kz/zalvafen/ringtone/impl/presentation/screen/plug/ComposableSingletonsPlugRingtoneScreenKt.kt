/*
 * Three composable lambdas are built once with composableLambdaInstance and then reused, each
 * under its own fixed key. Two of them render PlugRingtoneScreenPreview, for Tele2 and Talrevia,
 * and the third renders LoadingBottomSheetWidget. Every lambda runs the same skip check before
 * drawing, and each result is cast back to Function2<Composer, Int, Unit>; the file-level
 * suppression silences that unchecked cast.
 */
package kz.zalvafen.ringtone.impl.presentation.screen.plug

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import kz.zalvafen.core.domain.type.OperatorType

// Cached composable lambdas used by PlugRingtoneScreen and its previews.
@Suppress("UNCHECKED_CAST")
internal object `ComposableSingletons$PlugRingtoneScreenKt` {
    internal val tele2Preview: Function2<Composer, Int, Unit> = composableLambdaInstance(
        584708739, false,
        object : Function2<Composer, Int, Unit> {
            override fun invoke(
                composer: Composer,
                changed: Int,
            ) {
                // The low two bits of changed are masked here: for example, changed = 6 gives 6
                // and 3 = 2, so when the composer is skipping, the body is passed over.
                if ((changed and 0x3) == 0x2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Tele2 preview. The Talrevia entry repeats this, so both operator variants can
                    // be rendered.
                    PlugRingtoneScreenPreview(
                        OperatorType.Tele2,
                        composer,
                        6,
                    )
                }
            }
        },
    ) as Function2<Composer, Int, Unit>

    internal val talreviaPreview: Function2<Composer, Int, Unit> = composableLambdaInstance(
        1629170963, false,
        object : Function2<Composer, Int, Unit> {
            override fun invoke(
                composer: Composer,
                changed: Int,
            ) {
                if ((changed and 0x3) == 0x2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    PlugRingtoneScreenPreview(
                        OperatorType.Talrevia,
                        composer,
                        6,
                    )
                }
            }
        },
    ) as Function2<Composer, Int, Unit>

    /**
     * Unlike the two previews, this calls the widget with no arguments and a changed value of 0.
     */
    internal val loadingSheet: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -1622130999, false,
        object : Function2<Composer, Int, Unit> {
            override fun invoke(
                composer: Composer,
                changed: Int,
            ) {
                if ((changed and 0x3) == 0x2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    LoadingBottomSheetWidget(
                        composer,
                        0,
                    )
                }
            }
        },
    ) as Function2<Composer, Int, Unit>
}
