/*
 * Shows a full-width banner image loaded from a URL, with a rounded shimmer placeholder above it
 * until the first successful load. The placeholder's visibility is a saved boolean that the
 * image's success callback clears. Both elements are emitted side by side, so the caller's layout
 * decides where the placeholder sits, and only the image receives the caller's modifier.
 */
package kz.zalvafen.mfs.finance.impl.presentation.compose.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import kz.zalvafen.core.ui.compose.theme.api.v2.LocalAppTheme
import kz.zalvafen.core.ui.extension.clickableRipple
import kz.zalvafen.core.ui.extension.shimmerEffect
import kz.zalvafen.core.ui.extension.testTagAsId

@Composable
internal fun TrustPaymentBannerWidget(
    trustPaymentBannerUrl: String,
    onBannerClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val shape = RoundedCornerShape(
        size = LocalAppTheme.borderRadius.borderRadiusM
    )
    val uiContext = LocalContext.current
    val imageRequest = ImageRequest.Builder(uiContext)
        .data(
            data = trustPaymentBannerUrl
        )
        .crossfade(enable = true)
        .build()
    // Keyed by the request, so the flag goes back to true whenever that key changes. It survives
    // recreation through saved state. Only onSuccess clears it, so after a failed load the shimmer
    // stays.
    var isShimmerVisible by rememberSaveable(imageRequest) { mutableStateOf(true) }
    if (isShimmerVisible) {
        // Fixed at 120dp with horizontal padding, unlike the image, which takes its height from
        // the loaded picture.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(height = 120.dp)
                .padding(horizontal = LocalAppTheme.spacing.paddingL)
                .clip(shape = shape)
                .background(color = LocalAppTheme.colors.gray5)
                .shimmerEffect(isLoading = true)
                .testTagAsId(tag = "TrustPaymentBannerShimmer")
        )
    }
    // The image is clickable even while the shimmer is still showing, because the click does not
    // depend on the load state.
    AsyncImage(
        model = imageRequest,
        contentDescription = null,
        modifier = modifier
            .testTagAsId(tag = "TrustPaymentBannerImage")
            .fillMaxWidth()
            .clip(shape = shape)
            .clickableRipple(
                onClick = { onBannerClick() }
            ),
        onSuccess = { isShimmerVisible = false },
        contentScale = ContentScale.FillWidth
    )
}
