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
        modifier: Modifier,
    ) {
        // Passes every argument through to AppCSIWidget unchanged; this wrapper adds no state or
        // behaviour of its own.
        AppCSIWidget(
            onButtonClick = onButtonClick,
            onAnimationFinished = onAnimationFinished,
            isReviewAccepted = isVisible,
            modifier = modifier,
        )
    }
}
