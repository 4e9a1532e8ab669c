/*
 * Holds composable lambdas as shared single instances for the my-ringtone screen. One renders the
 * loading bottom sheet, and the other two both render the same screen preview.
 */
package kz.zalvafen.ringtone.impl.presentation.screen.my

import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:class-naming")
object ComposableSingletons {

    internal object MyRingtoneScreenKt {

        val loadingBottomSheetLambda: @Composable () -> Unit =
            @Composable {
                LoadingBottomSheetWidget()
            }

        val myRingtoneScreenTele2Preview: @Composable () -> Unit =
            @Composable {
                MyRingtoneScreenPreview()
            }

        val myRingtoneScreenTalreviaPreview: @Composable () -> Unit =
            @Composable {
                MyRingtoneScreenPreview()
            }
    }
}
