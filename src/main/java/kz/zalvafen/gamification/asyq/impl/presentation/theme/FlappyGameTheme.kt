package kz.zalvafen.gamification.asyq.impl.presentation.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf

import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3

import org.koin.compose.currentKoinScope

/**
 * Falls back to the Talrevia palette when no FlappyGameTheme is above. Being static, a changed value
 * recomposes the whole provided subtree.
 */
val FlappyGameColorProvider = staticCompositionLocalOf<FlappyGameColors> {
    TalreviaFlappyGameColors
}

val LocalAppThemeV3.flappyGameColors: FlappyGameColors
    @Composable
    get() = FlappyGameColorProvider.current

@Composable
fun FlappyGameTheme(content: @Composable () -> Unit) {
    // Resolve the operator once per Koin scope
    val koinScope = currentKoinScope()
    // Recomputed only when the Koin scope changes. get throws if OperatorType is not defined in
    // that scope.
    val operatorType = remember(null, koinScope) {
        koinScope.get<OperatorType>()
    }
    // This when is an exhaustive expression, so a new OperatorType value fails compilation until
    // it is given a palette.
    val colorsProvider = when (operatorType) {
        OperatorType.Tele2 -> Tele2FlappyGameColors
        OperatorType.Talrevia -> TalreviaFlappyGameColors
    }
    CompositionLocalProvider(
        FlappyGameColorProvider provides colorsProvider,
        content = content
    )
}
