/*
 * Parcelable button model pairing a title with where a click leads; by default it has an empty
 * title and leads to the main page.
 */
package kz.zalvafen.mfs.finance.impl.presentation.result

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.mfs.finance.impl.presentation.navigation.result.ResultNavigation

@Parcelize
data class ResultBtn(
    val title: String = String.empty,
    val navigation: ResultNavigation = ResultNavigation.ToMainPage
) : Parcelable
