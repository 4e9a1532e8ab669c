/*
 * Holds two composable lambdas as properties of one object, so each is created once and every
 * caller gets the same instance: a loading widget and a chevron icon for the justification screen.
 */
package kz.zalvafen.phone.registration.impl.presentation.screen.justification

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import kz.zalvafen.core.ui.compose.icons.ChevronDown
import kz.zalvafen.core.ui.compose.icons.CoreIcons
import kz.zalvafen.core.ui.compose.widget.lce.LoadingStateWidget
import kz.zalvafen.core.ui.compose.widget.wrapper.righticon.RightIconWrapperDefaults
import kz.zalvafen.core.ui.extension.testTagAsId

internal object ComposableSingletonsJustificationScreenKt {
    /**
     * The test tag JustificationScreenLoading lets UI tests find this loading widget by id.
     */
    val loadingState: @Composable () -> Unit = {
        LoadingStateWidget(modifier = Modifier.testTagAsId("JustificationScreenLoading"))
    }

    /**
     * Runs with RightIconWrapperDefaults as receiver, which supplies the Icon call used here.
     */
    val chevronDownIcon: @Composable RightIconWrapperDefaults.() -> Unit = {
        Icon(
            painter = rememberVectorPainter(
                image = CoreIcons.Default.ChevronDown
            ),
        )
    }
}
