/*
 * Shows a parcelable bottom sheet whose title, subtitle and primary button texts are plain strings
 * supplied by the caller. On a primary button click it first sends the
 * TumarReplenishmentBottomSheetResult object under navigationFragmentKey through
 * NavigationResultManager, and then closes the screen through a navigator built for the current
 * NavController.
 */
package kz.talrevia.tumar.impl.presentation.screen.behavior

import androidx.navigation.NavController
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import kz.talrevia.tumar.impl.presentation.navigation.TumarMainNavigator
import kz.zalvafen.common.bottomsheet.presentation.screen.behavior.BottomSheetBehavior
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

/**
 * Bottom sheet behavior, который при нажатии основной кнопки отправляет результат
 * по ключу [navigationFragmentKey] и закрывает экран.
 */
@Parcelize
class ReplenishBottomSheetBehavior(
    private val titleText: String,
    private val subtitleText: String,
    private val button: String,
    private val navigationFragmentKey: String,
) : BottomSheetBehavior, KoinComponent {

    /**
     * Koin resolves the manager lazily, and it is left out of the Parcel, so a restored instance
     * looks it up again on first use.
     */
    @IgnoredOnParcel
    private val navigationResultManager by inject<NavigationResultManager>()

    override val type: BottomSheetBehavior.Type get() = BottomSheetBehavior.Type.LeftSide
    override val title: ResourceText get() = ResourceText.String(titleText)
    override val subtitle: ResourceText get() = ResourceText.String(subtitleText)
    override val primaryButtonText: ResourceText get() = ResourceText.String(button)

    override fun onNavigateAfterPrimaryButtonClicked(navController: NavController) {
        navigationResultManager.sendResult(
            TumarReplenishmentBottomSheetResult,
            navigationFragmentKey,
        )
        navigator(navController).closeScreen()
    }

    /**
     * A fresh navigator is resolved on each call with the clicked NavController as its parameter,
     * so it is never cached.
     */
    private fun navigator(navController: NavController) =
        get<TumarMainNavigator>(parameters = { parametersOf(navController) })
}
