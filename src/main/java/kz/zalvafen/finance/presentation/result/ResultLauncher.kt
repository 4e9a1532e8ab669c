/*
 * Models the states a result screen can be opened with: loading, success, or one of two failures,
 * each with a required first button and an optional second. The concrete cases are parcelable data
 * classes, so a state can travel in a Bundle and be restored.
 */
package kz.zalvafen.finance.presentation.result

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kz.zalvafen.finance.domain.model.MfsOperationType
import kz.zalvafen.finance.presentation.model.result.ResultItemUi

/**
 * Every subclass overrides both button properties, so reads through this type return the subclass
 * values, whatever is passed to this constructor.
 */
sealed class ResultLauncher(
    open val firstBtn: ResultBtn,
    open val secondBtn: ResultBtn? = null
) : Parcelable {

    @Parcelize
    data class Loading(
        override val firstBtn: ResultBtn,
        override val secondBtn: ResultBtn? = null,
        val title: String,
        val subTitle: String
    ) : ResultLauncher(
        firstBtn = firstBtn
    )


    /**
     * Only title and resultItems need values. existInFavorites defaults to true and shouldSaveCard
     * to false.
     */
    @Parcelize
    data class Success(
        override val firstBtn: ResultBtn,
        override val secondBtn: ResultBtn? = null,
        val title: String,
        val subTitle: String? = null,
        val resultItems: List<ResultItemUi>,
        val mfsOperationType: MfsOperationType? = null,
        val existInFavorites: Boolean = true,
        val shouldSaveCard: Boolean = false,
        val banner: ResultUiState.Banner? = null,
        val operationId: Int? = null,
        val serviceCode: String? = null,
        val cardId: String? = null,
    ) : ResultLauncher(
        firstBtn = firstBtn,
        secondBtn = secondBtn
    )

    /**
     * Groups both failure cases so a when over ResultLauncher can match them together.
     */
    sealed class Failure(override val firstBtn: ResultBtn): ResultLauncher(
        firstBtn = firstBtn
    ) {

        @Parcelize
        data class ServiceError(
            override val firstBtn: ResultBtn,
            override val secondBtn: ResultBtn? = null,
            val type: MfsOperationType? = null
        ) : Failure(
            firstBtn = firstBtn
        )

        /**
         * Unlike ServiceError, this case carries its own title text.
         */
        @Parcelize
        data class Error(
            override val firstBtn: ResultBtn,
            override val secondBtn: ResultBtn? = null,
            val title: String,
            val subTitle: String? = null
        ) : Failure(
            firstBtn = firstBtn
        )
    }

}
