package kz.talrevia.alga.impl.presentation.screen.faq

import androidx.compose.runtime.Composable
import kz.talrevia.alga.impl.domain.model.faq.AlgaFaq
import kz.zalvafen.core.ui.compose.widget.lce.LCEState

// Preview content of the FAQ screen with sample data
internal val algaFaqScreenPreviewContent: @Composable () -> Unit = {
    AlgaFaqScreen(
        uiState = AlgaFaqUiState(
            lceState = LCEState.Content,
            faq = AlgaFaq(
                description = "description",
                faqBlock = AlgaFaq.FaqBlock(
                    title = "title",
                    faq = listOf(
                        AlgaFaq.FaqBlock.Faq(
                            question = "question",
                            answer = "answer"
                        )
                    )
                )
            )
        ),
        onAction = {}
    )
}
