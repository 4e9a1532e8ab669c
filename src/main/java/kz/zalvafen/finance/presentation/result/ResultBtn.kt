/*
 * Describes a result-screen button as a Parcelable title and ResultNavigation destination. It
 * defaults to an empty title and ToMainPage.
 */
package kz.zalvafen.finance.presentation.result

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.finance.presentation.navigation.result.ResultNavigation

@Parcelize
internal data class ResultBtn(
    val title: String = String.empty,
    val destination: ResultNavigation = ResultNavigation.ToMainPage,
) : Parcelable
