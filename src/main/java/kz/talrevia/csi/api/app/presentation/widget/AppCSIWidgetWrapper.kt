package kz.talrevia.csi.api.app.presentation.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

interface AppCSIWidgetWrapper {

    /**
     * The caller controls visibility via isVisible, and the thanks shown once the review is accepted
     * via isReviewAccepted; clicks report their ButtonType.
     */
    @Composable
    fun AppCSIContainerWidget(
        onButtonClick: (ButtonType) -> Unit,
        onAnimationFinished: () -> Unit,
        isVisible: Boolean,
        isReviewAccepted: Boolean,
        modifier: Modifier
    )
}
