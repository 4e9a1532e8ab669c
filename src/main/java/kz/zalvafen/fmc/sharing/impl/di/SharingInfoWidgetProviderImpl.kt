/*
 * Bridges the public SharingInfoWidgetProvider contract to the internal SharingInfoWidget,
 * supplying the operator type from the Koin scope handed in at construction.
 */
package kz.zalvafen.fmc.sharing.impl.di

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.fmc.sharing.api.presentation.model.SharingInfoClickDvo
import kz.zalvafen.fmc.sharing.api.presentation.model.SharingInfoState
import kz.zalvafen.fmc.sharing.api.presentation.widget.SharingInfoWidgetProvider
import kz.zalvafen.fmc.sharing.impl.widget.SharingInfoWidget
import org.koin.core.scope.Scope

internal class SharingInfoWidgetProviderImpl(private val scope: Scope) : SharingInfoWidgetProvider {
    @Composable
    override fun invoke(
        state: SharingInfoState,
        modifier: Modifier,
        onClick: (SharingInfoClickDvo) -> Unit
    ) {

        // scope.get runs on every recomposition and throws if the scope has no OperatorType
        // definition; the caller's onClick becomes the banner click handler.
        SharingInfoWidget(
            state = state,
            operatorType = scope.get<OperatorType>(),
            modifier = modifier,
            onBannerClick = onClick
        )
    }
}
