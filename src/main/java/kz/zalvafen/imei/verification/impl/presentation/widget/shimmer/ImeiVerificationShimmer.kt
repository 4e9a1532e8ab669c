/*
 * Draws a loading placeholder: a Box filling its parent holds a top-anchored Column of rounded,
 * shimmering blocks with fixed heights and theme-token gaps, plus blocks aligned to the Box's
 * bottom edge. Spacing and corner radii come from LocalAppThemeV3, so the layout follows the
 * theme's tokens, while the block heights are fixed dp values. It holds no state and takes no
 * data; callers can only adjust the outer Box through modifier.
 */
package kz.zalvafen.imei.verification.impl.presentation.widget.shimmer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.extension.shimmerEffect
import kz.zalvafen.core.ui.extension.testTagAsId

@Composable
internal fun ImeiVerificationShimmer(
    modifier: Modifier = Modifier
) {
        // The caller's modifier comes before fillMaxSize, so any size limit it sets (for example a
        // fixed height) bounds the area the whole skeleton fills.
        Box(
            modifier = modifier
                .fillMaxSize()
                .testTagAsId(
                    tag = "ImeiVerificationLoadingShimmer"
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // The Column fills the Box but keeps brandSpace800 free at its bottom, and its blocks
            // stack from the top-left corner.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(
                        bottom = LocalAppThemeV3.spacing.brandSpace800
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Header block: unlike the blocks below it has no horizontal padding, so it spans
                // the Column's full width at 180dp tall.
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(180.dp)
                        .clip(
                            RoundedCornerShape(
                                LocalAppThemeV3.borderRadius.brandBorderRadius100
                            )
                        )
                        .shimmerEffect()
                )

                // Gaps are plain height-only Spacers with no shimmer, so the background shows
                // between blocks.
                Spacer(
                    modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace400)
                )

                // Modifier order matters: height fixes 46dp, then horizontal padding insets both
                // sides by brandSpace400, and clip and shimmerEffect act only on that inset area.
                // The visible block is therefore 46dp tall, as wide as the parent minus twice
                // brandSpace400, and has rounded corners. Moving shimmerEffect before padding
                // would draw it across the full width.
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(46.dp)
                        .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
                        .clip(
                            RoundedCornerShape(
                                LocalAppThemeV3.borderRadius.brandBorderRadius100
                            )
                        )
                        .shimmerEffect()
                )

                Spacer(
                    modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace300)
                )

                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(76.dp)
                        .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
                        .clip(
                            RoundedCornerShape(
                                LocalAppThemeV3.borderRadius.brandBorderRadius100
                            )
                        )
                        .shimmerEffect()
                )

                Spacer(
                    modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace300)
                )

                // Same pattern as the blocks above, with only the height differing. Together with
                // the 180dp header, the Column's blocks add up to 180+46+76+96+76 = 474dp before
                // the gaps.
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(96.dp)
                        .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
                        .clip(
                            RoundedCornerShape(
                                LocalAppThemeV3.borderRadius.brandBorderRadius100
                            )
                        )
                        .shimmerEffect()
                )

                Spacer(
                    modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace300)
                )

                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(76.dp)
                        .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
                        .clip(
                            RoundedCornerShape(
                                LocalAppThemeV3.borderRadius.brandBorderRadius100
                            )
                        )
                        .shimmerEffect()
                )
            }

            // This block is a child of the Box, not the Column, and is aligned to BottomCenter. It
            // therefore sits on the Box's bottom edge however tall the Column's content is, and it
            // is drawn over the Column where the two meet.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(52.dp)
                    .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
                    .align(Alignment.BottomCenter)
                    .clip(
                        RoundedCornerShape(
                            LocalAppThemeV3.borderRadius.brandBorderRadius100
                        )
                    )
                    .shimmerEffect()
            )

            Spacer(
                modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace200)
            )

            // Uses the same 52dp height, brandSpace400 inset, corner radius and BottomCenter
            // alignment as the preceding bottom block.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(52.dp)
                    .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
                    .align(Alignment.BottomCenter)
                    .clip(
                        RoundedCornerShape(
                            LocalAppThemeV3.borderRadius.brandBorderRadius100
                        )
                    )
                    .shimmerEffect()
            )
        }
    }
