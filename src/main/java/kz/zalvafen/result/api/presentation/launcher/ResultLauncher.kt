/*
 * Pairs an optional page code, null by default, with the behavior that drives the result screen;
 * Parcelize generates its parcel code.
 */
package kz.zalvafen.result.api.presentation.launcher

import android.os.Parcelable
import androidx.compose.runtime.Stable
import kotlinx.parcelize.Parcelize
import kz.zalvafen.result.api.presentation.behavior.ResultScreenBehavior

@Stable
@Parcelize
data class ResultLauncher(
  val pageCode: String? = null,
  val behavior: ResultScreenBehavior,
) : Parcelable
