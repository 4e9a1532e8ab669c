package kz.galritro.veridoc.sdk.utils

import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import kz.galritro.veridoc.sdk.ui.CameraCaptureComponentLayout

/**
 * Stateless layout helpers that place the capture overlay and the views around it from the
 * parent's pixel size.
 */
class GeometricUtils {
    companion object {
        /**
         * Configure the overlay for the camera capture
         *
         * @param viewWidth width of the parent view
         * @param viewHeight height of the parent view
         * @param aspect_ratio aspect ratio of the overlay
         * @param ui the layout of the activity
         * @param resources Resources for orientation and density
         */
        fun configureOverlay(
            viewWidth: Int,
            viewHeight: Int,
            aspect_ratio: Float,
            ui: CameraCaptureComponentLayout,
            resources: Resources
        ) {
            // Must run before invalidate(): the margins set the overlay boundaries that the redraw
            // then uses.
            configureOverlayMargins(viewWidth, viewHeight, aspect_ratio, ui, resources)
            ui.overlay.invalidate()
        }

        private fun configureOverlayMargins(
            parentViewWidth: Int,
            parentViewHeight: Int,
            aspectRatio: Float,
            ui: CameraCaptureComponentLayout,
            resources: Resources
        ) {
            // Get the status text height and assign it to a variable
            val statusTextViewHeight = 0f + (ui.statusTextView?.height?.toFloat() ?: 0f)
            // Margins here are fractions of the parent width, not pixels.
            var leftMargin = 0.03f
            var rightMargin = 0.03f

            // Adjust left and right margins based on screen orientation
            when (resources.configuration.orientation) {
                // Landscape leaves 60% of the width for the overlay, portrait and square 94%.
                Configuration.ORIENTATION_LANDSCAPE -> {
                    leftMargin = 0.2f
                    rightMargin = 0.2f
                }
                Configuration.ORIENTATION_PORTRAIT -> {
                    leftMargin = 0.03f
                    rightMargin = 0.03f
                }
                Configuration.ORIENTATION_SQUARE -> {
                    leftMargin = 0.03f
                    rightMargin = 0.03f
                }
            }

            // Calculate overlay height and adjust top and bottom margins
            val overlayHeightRatio =
                (1 - (leftMargin + rightMargin)) * (parentViewWidth.toFloat() / parentViewHeight) / aspectRatio
            // Overlay height as a fraction of parent height. For 1080x1920 in portrait with
            // aspectRatio 1.5: 0.94 * 0.5625 / 1.5 = 0.3525, so 0.6475 remains. A zero
            // parentViewHeight gives Infinity or NaN, not an exception.
            val remainingHeightForTopAndBottomMargins = 1 - overlayHeightRatio
            // The status text height is taken from the top margin only. With 96 px of text on
            // 1920: 0.6475 - 0.05 = 0.5975.
            val totalMarginRelativeToParent =
                remainingHeightForTopAndBottomMargins - 1 * statusTextViewHeight / parentViewHeight
            // In that example top = 0.29875.
            val topMargin = totalMarginRelativeToParent / 2
            // Bottom takes the rest (0.34875 in the example), so the status text space ends up
            // below the overlay and the overlay shifts up.
            val bottomMargin = 1 - topMargin - overlayHeightRatio

            // Set up overlay boundaries
            ui.overlay.setUpOverlayBoundaries(
                parentViewWidth, parentViewHeight, leftMargin, topMargin, rightMargin, bottomMargin
            )

            // Get the overlay boundaries and set layout margins accordingly
            val overlayBoundaries = ui.overlay.boundaryRect
            // boundaryRect is read after setUpOverlayBoundaries. The hint sits above the top edge,
            // the status layout below the bottom edge, and the image at the vertical centre.
            setMarginForHintLayout(overlayBoundaries.top, resources, ui)
            setMarginForStatusLayout(overlayBoundaries.bottom, resources, ui)
            setMarginForStatusImage(
                (overlayBoundaries.top + overlayBoundaries.bottom) / 2, ui
            )
        }

        /**
         * Set the margin for the status layout based on the screen orientation.
         * The margin is only adjusted when the screen is not in landscape mode.
         *
         * @param top Top margin value
         * @param resources Resources for density
         * @param ui The layout containing the status layout
         */
        private fun setMarginForStatusLayout(
            top: Int, resources: Resources, ui: CameraCaptureComponentLayout
        ) {
            // Apply margin only if the screen is not in landscape mode
            if (!ResourcesUtils.isLandscapeScreenOrientation(resources)) {
                // Leaves an 8 dp gap under the overlay's bottom edge. In landscape the status
                // layout keeps its current position.
                val plusTopToAcc = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 8f, resources.displayMetrics
                ).toInt()

                // Get the current layout params and adjust margin
                val params = ui.statusLayout?.layoutParams as FrameLayout.LayoutParams? ?: return
                // TOP gravity makes the top margin count from the parent's top edge. The params
                // must be FrameLayout.LayoutParams or the cast throws.
                params.gravity = Gravity.TOP
                params.setMargins(
                    params.leftMargin, top + plusTopToAcc, params.rightMargin, params.bottomMargin
                )
                // Assigning layoutParams again makes the view lay out with the new margin.
                ui.statusLayout?.layoutParams = params
            }
        }

        /**
         * Set the margin for the status image and request progress bar to position them vertically centered.
         *
         * @param centerMarginTop The vertical margin from the top of the screen
         * @param ui The layout containing the status image and request progress bar
         */
        private fun setMarginForStatusImage(
            centerMarginTop: Int, ui: CameraCaptureComponentLayout
        ) {
            // Adjust margin for the status image
            val statusImageLayoutParams =
                ui.statusImageView?.layoutParams as FrameLayout.LayoutParams?
            // Centres the view on centerMarginTop. With centre 960 and height 100, the top margin
            // is 910. A view not yet measured has height 0, so its top edge lands on the centre.
            if (statusImageLayoutParams != null) {
                statusImageLayoutParams.setMargins(
                    statusImageLayoutParams.leftMargin,
                    centerMarginTop - (ui.statusImageView?.height ?: 0) / 2,
                    statusImageLayoutParams.rightMargin,
                    statusImageLayoutParams.bottomMargin
                )
                ui.statusImageView?.layoutParams = statusImageLayoutParams
            }

            // Adjust margin for the request progress bar
            val requestProgressBarLayoutParams =
                ui.requestProgressBar?.layoutParams as FrameLayout.LayoutParams? ?: return
            // Same centring for the progress bar, using its own height.
            requestProgressBarLayoutParams.setMargins(
                requestProgressBarLayoutParams.leftMargin,
                centerMarginTop - (ui.requestProgressBar?.height ?: 0) / 2,
                requestProgressBarLayoutParams.rightMargin,
                requestProgressBarLayoutParams.bottomMargin
            )
            ui.requestProgressBar?.layoutParams = requestProgressBarLayoutParams
        }


        /**
         * Set the margin for the hint layout based on the top margin of the main layout.
         *
         * This function adjusts the margin to ensure the hint layout is placed at the correct vertical position.
         *
         * @param top The top margin of the main layout
         * @param resources The resources for density and display metrics
         * @param ui The layout objects that include the hint layout
         */
        private fun setMarginForHintLayout(
            top: Int, resources: Resources, ui: CameraCaptureComponentLayout
        ) {
            // Determine the hint layout height, using the default if the layout is missing
            val hintLayoutHeight = ui.hintLayout?.height ?: 200 // Default value if missing

            // Convert 5 DP to pixels
            val topMargin = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 5f, resources.displayMetrics
            ).toInt()

            // Get the layout parameters of the hint layout
            val hintLayoutParams =
                ui.hintLayout?.layoutParams as FrameLayout.LayoutParams? ?: return

            // Set the new margin for the hint layout
            hintLayoutParams.setMargins(
                hintLayoutParams.leftMargin,
                top - topMargin - hintLayoutHeight,
                hintLayoutParams.rightMargin,
                hintLayoutParams.bottomMargin
            )
            // Puts the hint's bottom 5 dp above the overlay. With top 400, density 3 (15 px) and
            // height 200, the top margin is 185.
            ui.hintLayout?.layoutParams = hintLayoutParams
        }

        /**setupStatusTextView
         * Sets up the statusTextView
         * @param resources Resources for density
         * @param ui The layout containing the status text view
         */
        fun setupStatusTextView(
            resources: Resources, ui: CameraCaptureComponentLayout
        ) {
            // Change layout to width_match_parent if the screen is in landscape mode
            if (ResourcesUtils.isLandscapeScreenOrientation(resources)) {
                // In landscape the status text becomes a full-width 30 dp strip.
                val heightInDp = 30f
                val heightInPx = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, heightInDp, resources.displayMetrics
                ).toInt()

                // Replaces the params outright, so earlier margins are dropped. The parent must be
                // a LinearLayout.
                ui.statusTextView?.layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, heightInPx
                )
                // Opaque white.
                ui.statusTextView?.setBackgroundColor(Color.argb(255, 255, 255, 255))
            }
        }
    }
}
