/*
 * Renders the splash screen from a SplashUiState and sends every lifecycle and user event out
 * through onAction, holding no state of its own beyond the logo animation's progress. On create it
 * reports whether Google Play services are available, and on each resume it sends OnResume. When a
 * logo animation is given, it plays once and reports OnAnimationFinished at 70% progress. The
 * language buttons slide in at the bottom only after the caller sets both isLanguageVisible and
 * isAnimationFinished. The isTalrevia flag switches the background, the status bar icon tone and
 * how the logo is sized and scaled.
 */
package kz.zalvafen.nbm.splash.impl.presentation.screen.root

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import kz.zalvafen.core.domain.model.Language
import kz.zalvafen.core.ui.compose.effect.StatusBarIconsColorEffect
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.button.main.MainButtonType
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.nbm.splash.impl.R
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3

/**
 * Fraction of Lottie progress, from 0 to 1, at which the animation counts as finished, so the
 * buttons can appear before the logo ends; for example, a 2-second animation reports at about 1.4
 * seconds.
 */
private const val ANIM_FINISH_PERCENT = 0.7f
/**
 * Exit offset in pixels, since IntOffset is pixel-based; a positive y moves the buttons down and
 * off the bottom edge.
 */
private const val SLIDE_OUT_Y_OFFSET = 500

@Composable
fun SplashScreen(
    uiState: SplashUiState,
    onAction: (SplashAction) -> Unit,
) {
    val context = LocalContext.current
    // The Play services check runs inside this ON_CREATE callback, so its result travels with
    // OnCreate rather than being sent separately.
    LifecycleEventEffect(event = Lifecycle.Event.ON_CREATE) {
        onAction.invoke(SplashAction.OnCreate(isGooglePlayServicesAvailable(context)))
    }
    // ON_RESUME fires on every return to the foreground, so OnResume can arrive many times.
    LifecycleEventEffect(event = Lifecycle.Event.ON_RESUME) {
        onAction.invoke(SplashAction.OnResume)
    }
    // Icons are dark only on the non-Talrevia background; the magenta Talrevia background gets
    // light icons.
    StatusBarIconsColorEffect(darkIcons = !uiState.isTalrevia)
    Box(
        modifier = Modifier
            .testTagAsId("SplashScreenBox")
            .fillMaxSize()
            .background(
                if (uiState.isTalrevia) {
                    LocalAppThemeV3.color.coreTeleportColorMagenta6
                } else {
                    LocalAppThemeV3.color.backgroundBaseConstant
                },
            )
            .systemBarsPadding(),
        contentAlignment = Alignment.Center,
    ) {
        // With a null logoAnimRes nothing is drawn and this screen never sends
        // OnAnimationFinished, so isAnimationFinished must become true some other way before the
        // buttons can show.
        uiState.logoAnimRes?.let { animation ->
            val result = rememberLottieComposition(LottieCompositionSpec.RawRes(animation))
            // Progress stays at 0 while the composition is still loading. With one iteration it
            // stops at 1.0, and restartOnPlay = false keeps playback from starting over when it is
            // asked to play again.
            val progress by animateLottieCompositionAsState(
                composition = result.value,
                restartOnPlay = false,
                iterations = 1,
            )
            // Keyed on progress, this effect relaunches for every new frame value. Each value from
            // 0.7 up to 1.0 sends the action again, so the handler must accept duplicates.
            LaunchedEffect(progress) {
                if (progress >= ANIM_FINISH_PERCENT) {
                    onAction(SplashAction.OnAnimationFinished)
                }
            }
            LottieAnimation(
                composition = result.value,
                progress = { progress },
                modifier = Modifier
                    .then(
                        if (uiState.isTalrevia) {
                            Modifier
                        } else {
                            // A fixed 660dp size with Crop can exceed the screen and clip the
                            // animation's edges; the Talrevia variant keeps its natural size and fits
                            // instead.
                            Modifier.size(660.dp)
                        },
                    )
                    .testTagAsId("LottieAnimation"),
                contentScale = if (uiState.isTalrevia) {
                    ContentScale.Fit
                } else {
                    ContentScale.Crop
                },
            )
        }

        // Enter fades in, and exit slides down by SLIDE_OUT_Y_OFFSET, so hiding the buttons moves
        // them off screen rather than fading them.
        AnimatedVisibility(
            modifier = Modifier
                .testTagAsId("SplashScreenLanguageBox")
                .align(Alignment.BottomCenter),
            visible = (uiState.isLanguageVisible && uiState.isAnimationFinished),
            enter = fadeIn(),
            exit = slideOut { IntOffset(x = 0, y = SLIDE_OUT_Y_OFFSET) },
        ) {
            Column(
                modifier = Modifier
                    .testTagAsId("SplashScreenLanguageColumn")
                    .fillMaxWidth()
                    .padding(
                        horizontal = LocalAppThemeV3.spacing.brandSpace400,
                        vertical = LocalAppThemeV3.spacing.brandSpace200,
                    ),
                verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace200),
            ) {
                // Adds one full-width button per language, in list order, and each test tag
                // carries that language's code. An empty list leaves only the padded column.
                uiState.languages.forEach { language ->
                    MainButton(
                        modifier = Modifier
                            .testTagAsId("LanguageMainButton${language.code}")
                            .fillMaxWidth(),
                        type = MainButtonType.Secondary,
                        text = stringResource(getNameRes(language)),
                        onClick = { onAction(SplashAction.OnLanguageClicked(language)) },
                    )
                }
            }
        }
    }
}

/**
 * Only SUCCESS counts as available; any other status returns false.
 */
private fun isGooglePlayServicesAvailable(context: Context): Boolean {
    val googleApiAvailability = GoogleApiAvailability.getInstance()
    val status = googleApiAvailability.isGooglePlayServicesAvailable(context)
    return status == ConnectionResult.SUCCESS
}

/**
 * With no else branch, every Language case must be listed here, so a new case needs its own string
 * before this compiles.
 */
private fun getNameRes(language: Language): Int {
    return when (language) {
        Language.EN -> R.string.en_lang
        Language.RU -> R.string.ru_lang
        Language.KK -> R.string.kk_lang
    }
}

@Preview
@Composable
private fun SplashScreenPreview() {
    TalreviaAppThemeV3 {
    }
}
