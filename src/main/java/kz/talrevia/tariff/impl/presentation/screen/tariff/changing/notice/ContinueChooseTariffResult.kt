package kz.talrevia.tariff.impl.presentation.screen.tariff.changing.notice

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Navigation result telling the caller to continue choosing the tariff.
 */
@Parcelize
object ContinueChooseTariffResult : Parcelable
