/*
 * Parcelable argument that holds only the code of the survey to launch.
 */
package kz.zalvafen.mfs.survey.api.presentation.screen.survey

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SurveyLauncher(
    val surveyCode: String,
) : Parcelable
