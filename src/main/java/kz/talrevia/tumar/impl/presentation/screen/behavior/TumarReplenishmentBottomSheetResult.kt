package kz.talrevia.tumar.impl.presentation.screen.behavior

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Результат bottom sheet пополнения, отправляемый через NavigationResultManager.
 */
@Parcelize
object TumarReplenishmentBottomSheetResult : Parcelable
