package kz.galritro.veridoc.sdk.utils

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Rect
import java.util.Locale
import kz.galritro.veridoc.sdk.model.Language
import kz.galritro.veridoc.sdk.ui.CameraCaptureOverlay

/**
 * Locale, orientation and overlay-size helpers shared by the capture UI.
 */
class ResourcesUtils {
    companion object {
        /** getLocaleStringResource
         * Extracts the string resource for the correct locale
         * @param lang the desired locale
         * @param resourceId the Id of the desired resource
         * @param context calling context
         */
        fun getLocaleStringResource(
            lang: Language, resourceId: Int, context: Context
        ): String {
            val result: String

            // DEFAULT resolves against the context's current configuration.
            if (lang == Language.DEFAULT) {
                result = context.resources.getString(resourceId)
            } else {
                // The enum constant's name is used as the language code, so names must be valid
                // codes. Locale normalises their case.
                val locale = Locale(lang.name)
                // Works on a copy so the context's own configuration is left unchanged.
                val configuration = Configuration(context.resources.configuration)
                configuration.setLocale(locale)
                val localizedContext: Context = context.createConfigurationContext(configuration)
                // toString() drops any styling spans from the text.
                result = localizedContext.getText(resourceId).toString()
            }

            return result
        }

        /**isLandscapeScreenOrientation
         * Evaluates whether the screen is in landscape mode
         * @param resources Context's Resources for density
         */
        fun isLandscapeScreenOrientation(resources: Resources): Boolean {
            // Square and undefined orientations count as not landscape.
            return resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        }

        /**getMeasuredOverlayBoundaries
         * Returns overlay Rect relative to parent layout, mitigating for screen rotation changes
         * @param width First dimension of parent layout
         * @param height Second dimension of parent layout
         * @param resources Contexts' Resources for density
         * @param overlayOld the CameraCaptureOverlay
         */
        fun getMeasuredOverlayBoundaries(
            width: Int,
            height: Int,
            resources: Resources,
            overlayOld: CameraCaptureOverlay
        ): Rect {
            // Every orientation except landscape passes height first. Undefined values fall back
            // to the portrait order.
            return when (resources.configuration.orientation) {
                Configuration.ORIENTATION_PORTRAIT, Configuration.ORIENTATION_SQUARE -> {
                    overlayOld.getMeasuredOverlayBoundaries(
                        height, width
                    )
                }

                Configuration.ORIENTATION_LANDSCAPE -> {
                    overlayOld.getMeasuredOverlayBoundaries(
                        width, height
                    )
                }

                else -> {
                    overlayOld.getMeasuredOverlayBoundaries(
                        height, width
                    )
                }
            }
        }
    }
}
