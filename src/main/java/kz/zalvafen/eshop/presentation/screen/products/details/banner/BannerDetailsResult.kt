/*
 * Parcelable result carrying the redirect URL back from the banner sheet.
 */
package kz.zalvafen.eshop.presentation.screen.products.details.banner

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BannerDetailsResult(val redirectUrl: String) : Parcelable
