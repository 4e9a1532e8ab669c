/*
 * Holds one shared composable lambda that draws the pager's loading widget. The widget carries a
 * fixed test tag, so UI tests can find it by id.
 */
package kz.talrevia.qazyna.impl.presentation.screen.study.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kz.talrevia.qazyna.impl.presentation.screen.main.QazynaLoadingStateWidget
import kz.zalvafen.core.ui.extension.testTagAsId

/**
 * The lambda is built once, when the object is initialized, and every read of the field returns
 * that same instance.
 */
object `ComposableSingletons$PagerContentKt` {
    /**
     * Экран загрузки пейджера.
     */
    @get:JvmName("getLambda\$2022728182\$impl_prodRelease")
    internal val pagerScreenLoadingLambda: @Composable () -> Unit = {
        QazynaLoadingStateWidget(
            modifier = Modifier.testTagAsId("PagerScreenLoadingStateWidget"),
        )
    }
}
