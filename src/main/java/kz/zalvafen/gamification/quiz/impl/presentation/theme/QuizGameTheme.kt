/*
 * Supplies the operator's quiz color set to everything composed inside QuizGameTheme through a
 * composition local, and exposes that set as the quizGameColors extension on LocalAppThemeV3.
 * Reading the colors outside a QuizGameTheme throws, because the local has no real default.
 */
package kz.zalvafen.gamification.quiz.impl.presentation.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import org.koin.compose.koinInject

val LocalAppThemeV3.quizGameColors: QuizGameColors
    /**
     * ReadOnlyComposable fits here because the getter only reads a composition local and emits no
     * UI.
     */
    @Composable
    @ReadOnlyComposable
    get() = QuizGameColorProvider.current

/**
 * A static local does not track its readers, so providing a different value recomposes the whole
 * content subtree.
 */
val QuizGameColorProvider: ProvidableCompositionLocal<QuizGameColors> = staticCompositionLocalOf {
    error("No default colors provided")
}

// Picks the quiz color set that matches the current operator.
@Composable
fun QuizGameTheme(content: @Composable () -> Unit) {
    // The when below has no else branch, so adding an OperatorType case will not compile until
    // that case gets a color set.
    val operatorType: OperatorType = koinInject()
    val colors = when (operatorType) {
        OperatorType.Tele2 -> Tele2QuizGameColors
        OperatorType.Talrevia -> TalreviaQuizGameColors
    }

    CompositionLocalProvider(
        QuizGameColorProvider provides colors,
        content = content,
    )
}
