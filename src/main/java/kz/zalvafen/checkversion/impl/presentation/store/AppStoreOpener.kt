/*
 * Opens a store page for an app update. It uses the Google Play link when Google Play Services
 * report SUCCESS and the AppGallery link otherwise. If starting that view intent throws, it
 * retries with a market details URI for the package chosen by the operator type. It returns
 * whether either attempt started without throwing.
 */
package kz.zalvafen.checkversion.impl.presentation.store

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import kz.zalvafen.core.domain.type.OperatorType

private const val TELE2_PACKAGE = "kz.tele2.app"

private const val TALREVIA_PACKAGE = "kz.talrevia.app"

internal class AppStoreOpener(
    private val operatorType: OperatorType,
) {
    fun open(
        context: Context,
        googlePlayLink: String,
        appGalleryLink: String,
    ): Boolean {
        // Any availability result other than SUCCESS, such as missing or outdated Play Services,
        // selects appGalleryLink.
        val link = if (context.isGooglePlayServicesAvailable()) {
            googlePlayLink
        } else {
            appGalleryLink
        }

        // Falls back to the generic market link when the store link can't be opened
        return runCatching {
            try {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
            } catch (e: Exception) {
                // An exception here escapes the inner catch, and runCatching turns it into a false
                // result.
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${packageName()}")))
            }
        }.isSuccess
    }

    /**
     * This when has no else branch, so every new OperatorType entry needs a package here before
     * this compiles.
     */
    private fun packageName() = when (operatorType) {
        OperatorType.Tele2 -> TELE2_PACKAGE
        OperatorType.Talrevia -> TALREVIA_PACKAGE
    }

    private fun Context.isGooglePlayServicesAvailable(): Boolean =
        GoogleApiAvailability
            .getInstance()
            .isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS
}
