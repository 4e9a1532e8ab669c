package kz.talrevia.csi.impl.app.presentation.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kz.talrevia.csi.api.app.presentation.widget.AppCSIWidgetWrapper
import kz.talrevia.csi.api.app.presentation.widget.ButtonType

class DefaultAppCSIWidgetWrapper : AppCSIWidgetWrapper {

    @Composable
    override fun AppCSIContainerWidget(
        onButtonClick: (ButtonType) -> Unit,
        onAnimationFinished: () -> Unit,
        isVisible: Boolean,
        isReviewAccepted: Boolean,
        modifier: Modifier,
    ) {
        // Shows AppCSIWidget while isVisible and passes the other arguments through unchanged; this
        // wrapper adds no state of its own.
        if (isVisible) {
            AppCSIWidget(
                onButtonClick = onButtonClick,
                onAnimationFinished = onAnimationFinished,
                isReviewAccepted = isReviewAccepted,
                modifier = modifier,
            )
        }
    }
}
