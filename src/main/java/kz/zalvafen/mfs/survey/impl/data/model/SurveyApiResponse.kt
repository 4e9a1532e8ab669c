/*
 * Models the JSON body of a survey response for Gson: a survey holds a list of questions and a
 * result screen, each question holds its options and follow-ups, and each follow-up holds another
 * question of the same type. Every field is nullable, because Gson leaves keys that are missing
 * from the JSON as null, so callers must check each value before use.
 */
package kz.zalvafen.mfs.survey.impl.data.model

import com.google.gson.annotations.SerializedName
import kz.zalvafen.core.api.model.button.ButtonApiModel

data class SurveyApiResponse(
    @SerializedName("surveyCode") val surveyCode: String?,
    @SerializedName("isCompleted") val isCompleted: Boolean?,
    @SerializedName("type") val type: String?,
    @SerializedName("topBarTitle") val topBarTitle: String?,
    @SerializedName("questions") val questions: List<QuestionApiModel>?,
    @SerializedName("resultScreen") val resultScreen: ResultScreenApiModel?
) {
    /**
     * One class carries the fields for several kinds of question at once, such as selection
     * limits, scale bounds and options; nothing here enforces which of them are filled.
     */
    data class QuestionApiModel(
        @SerializedName("code") val code: String?,
        @SerializedName("type") val type: String?,
        @SerializedName("required") val required: Boolean?,
        @SerializedName("title") val title: String?,
        @SerializedName("subtitle") val subtitle: String?,
        @SerializedName("hint") val hint: String?,
        @SerializedName("minSelected") val minSelected: Int?,
        @SerializedName("maxSelected") val maxSelected: Int?,
        @SerializedName("scaleMin") val scaleMin: Int?,
        @SerializedName("scaleMax") val scaleMax: Int?,
        @SerializedName("button") val button: ButtonApiModel?,
        @SerializedName("options") val options: List<OptionApiModel>?,
        @SerializedName("followUp") val followUp: List<FollowUpApiModel>?
    )

    /**
     * allowsComment and commentConfig are separate fields, so either one can arrive without the
     * other.
     */
    data class OptionApiModel(
        @SerializedName("code") val code: String?,
        @SerializedName("label") val label: String?,
        @SerializedName("subtitle") val subtitle: String?,
        @SerializedName("allowsComment") val allowsComment: Boolean?,
        @SerializedName("commentConfig") val commentConfig: CommentConfigApiModel?
    )

    data class CommentConfigApiModel(
        @SerializedName("required") val required: Boolean?,
        @SerializedName("maxLength") val maxLength: Int?,
        @SerializedName("placeholder") val placeholder: String?
    )

    /**
     * followUpQuestion can carry its own followUp list, so the structure is recursive with no
     * depth limit here.
     */
    data class FollowUpApiModel(
        @SerializedName("condition") val condition: ConditionApiModel?,
        @SerializedName("followUpQuestion") val followUpQuestion: QuestionApiModel?
    )

    /**
     * Both bounds may be null, and nothing here checks that min is not above max.
     */
    data class ConditionApiModel(
        @SerializedName("min") val min: Int?,
        @SerializedName("max") val max: Int?
    )

    data class ResultScreenApiModel(
        @SerializedName("icon") val icon: String?,
        @SerializedName("title") val title: String?,
        @SerializedName("subtitle") val subtitle: String?,
        @SerializedName("button") val button: ButtonApiModel?
    )
}
