/*
 * Supplies a preview lambda that renders TumarFaqScreen with fixed sample state and no live data.
 */
package kz.talrevia.tumar.impl.presentation.screen.faq

import androidx.compose.runtime.Composable
import kz.talrevia.tumar.impl.domain.model.Faq
import kz.zalvafen.core.ui.compose.list.immutableListOf

@Suppress("PrivatePropertyName", "FunctionName", "ktlint:standard:function-naming", "ktlint:standard:property-naming")
internal object ComposableSingletonsTumarFaqScreen {
    /**
     * Builds a TumarFaqUiState with three identical Faq entries and an onAction that ignores every
     * action. This lets the screen render without a view model, repository or navigation.
     */
    val faqScreenPreview: @Composable () -> Unit = {
        TumarFaqScreen(
            uiState = TumarFaqUiState(
                faqsItems = immutableListOf(
                    Faq(
                        id = 1,
                        title = "Что такое «Тұмар»?",
                        description = "С услугой «Тұмар» вы можете защитить себя в интернете от мошенников и неприятного"
                    ),
                    Faq(
                        id = 1,
                        title = "Что такое «Тұмар»?",
                        description = "С услугой «Тұмар» вы можете защитить себя в интернете от мошенников и неприятного"
                    ),
                    Faq(
                        id = 1,
                        title = "Что такое «Тұмар»?",
                        description = "С услугой «Тұмар» вы можете защитить себя в интернете от мошенников и неприятного"
                    )
                )
            ),
            onAction = {}
        )
    }
}
