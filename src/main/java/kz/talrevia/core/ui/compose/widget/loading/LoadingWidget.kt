package kz.talrevia.core.ui.compose.widget.loading

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kz.talrevia.core.ui.compose.widget.LoadingStateWidget

/**
 * A full-size loading state: the progress indicator centred in all the space it is given.
 */
@Composable
fun LoadingWidget(modifier: Modifier = Modifier) {
    LoadingStateWidget(modifier = modifier.fillMaxSize())
}
