/*
 * Describes what the broker statement upload screen shows: a file name plus one of five fixed
 * display configurations. Each State constant bundles every resource id, colour and flag for its
 * phase, so changing what the screen shows means swapping the state value rather than setting
 * fields one by one. A null resource id means that element has no resource in that state.
 */
package kz.zalvafen.mfs.credit.broker.impl.presentation.screen.statement

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.mfs.credit.broker.impl.R

/**
 * Defaults to Initial, whose isDataWidgetVisible is false, so a new instance shows no data widget.
 */
internal data class BrokerStatementUiState(
    val fileName: String = String.empty,
    val state: State = State.Initial
) {

    /**
     * secondaryButtonTextResId is the only non-nullable id, so every state has secondary button
     * text. The colour is a composable lambda, so the theme is read when it is invoked during
     * composition rather than when the enum is created.
     */
    enum class State(
        @DrawableRes val dataWidgetIconResId: Int?,
        @StringRes val dataWidgetSubTitleResId: Int?,
        @StringRes val dataWidgetButtonTextResId: Int?,
        @StringRes val primaryButtonTextResId: Int?,
        @StringRes val secondaryButtonTextResId: Int,
        val dataWidgetSubTitleColor: @Composable () -> Color,
        val isDataWidgetVisible: Boolean,
        val isPrimaryButtonLoading: Boolean
    ) {
        Initial(
            dataWidgetIconResId = null,
            dataWidgetSubTitleResId = null,
            dataWidgetButtonTextResId = null,
            primaryButtonTextResId = R.string.mfs_upload_statement,
            secondaryButtonTextResId = R.string.mfs_continue_without_statement,
            dataWidgetSubTitleColor = { LocalAppThemeV3.color.dataContentTextSubTitle },
            isDataWidgetVisible = false,
            isPrimaryButtonLoading = false
        ),
        /**
         * Loading is the only state with isPrimaryButtonLoading set to true, and it has no primary
         * button text.
         */
        Loading(
            dataWidgetIconResId = R.drawable.ic_mfs_upload,
            dataWidgetSubTitleResId = R.string.mfs_uploading,
            dataWidgetButtonTextResId = null,
            primaryButtonTextResId = null,
            secondaryButtonTextResId = R.string.mfs_continue_without_statement,
            dataWidgetSubTitleColor = { LocalAppThemeV3.color.textAccentDefault },
            isDataWidgetVisible = true,
            isPrimaryButtonLoading = true
        ),
        /**
         * Success and LoadError are the only states with widget button text: view here, retry in
         * LoadError.
         */
        Success(
            dataWidgetIconResId = R.drawable.ic_mfs_file_outlined,
            dataWidgetSubTitleResId = R.string.mfs_uploaded,
            dataWidgetButtonTextResId = R.string.mfs_view,
            primaryButtonTextResId = R.string.mfs_continue,
            secondaryButtonTextResId = R.string.mfs_upload_different_statement,
            dataWidgetSubTitleColor = { LocalAppThemeV3.color.textPositiveDefault },
            isDataWidgetVisible = true,
            isPrimaryButtonLoading = false
        ),
        /**
         * SizeLimit shares its icon, colour and both button texts with LoadError. It differs only
         * in its subtitle and in having no widget button.
         */
        SizeLimit(
            dataWidgetIconResId = R.drawable.ic_mfs_cancel_outlined,
            dataWidgetSubTitleResId = R.string.mfs_loan_statement_size_limit,
            dataWidgetButtonTextResId = null,
            primaryButtonTextResId = R.string.mfs_upload_different_statement,
            secondaryButtonTextResId = R.string.mfs_continue_without_statement,
            dataWidgetSubTitleColor = { LocalAppThemeV3.color.textNegativeDefault },
            isDataWidgetVisible = true,
            isPrimaryButtonLoading = false
        ),
        LoadError(
            dataWidgetIconResId = R.drawable.ic_mfs_cancel_outlined,
            dataWidgetSubTitleResId = R.string.mfs_upload_error,
            dataWidgetButtonTextResId = R.string.mfs_retry,
            primaryButtonTextResId = R.string.mfs_upload_different_statement,
            secondaryButtonTextResId = R.string.mfs_continue_without_statement,
            dataWidgetSubTitleColor = { LocalAppThemeV3.color.textNegativeDefault },
            isDataWidgetVisible = true,
            isPrimaryButtonLoading = false
        );
    }

}
