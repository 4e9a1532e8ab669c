/*
 * Holds the details screen's fixed composable lambdas: the toolbar, the loading body and two
 * preview samples. Each sample is built as a content lambda, and a second field wraps that lambda
 * in one operator's app theme.
 */
package kz.zalvafen.nbm.tariff.contract.impl.presentation.screen.details

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.nbm.tariff.contract.impl.R
import kz.zalvafen.themes.impl.v2.talrevia.TalreviaAppTheme
import kz.zalvafen.themes.impl.v2.tele2.Tele2AppTheme

internal object `ComposableSingletons$DetailsScreenKt` {
	/**
	 * Flat toolbar with zero elevation and its title taken from string resources; the test tag
	 * lets UI tests find it by id.
	 */
	internal val toolbar: @Composable () -> Unit = {
		ToolbarWidget(
			title = stringResource(
				id = R.string.details_toolbar,
			),
			modifier = Modifier.testTagAsId("DetailsScreenToolbar"),
			elevation = 0.dp,
		)
	}
	internal val loadingContent: @Composable () -> Unit = {
		LoadingContent()
	}
	/**
	 * Content state with a subtitle and no warning; the remembered handler ignores every action.
	 */
	internal val talreviaPreviewContent: @Composable () -> Unit = {
		val state = DetailsUiState(
			lceState = LCEState.Content,
			testInfo = sampleDetails(
				loremDesc = "subtitle",
				warningText = null,
			),
		)
		val onAction = remember { { _: DetailsAction -> } }
		DetailsScreen(
			uiState = state,
			onAction = onAction,
		)
	}

	/**
	 * Shows the subtitle sample under the Talrevia theme.
	 */
	internal val talreviaPreview: @Composable () -> Unit = {
		TalreviaAppTheme(
			content = talreviaPreviewContent,
		)
	}

	/**
	 * Mirror of the Talrevia sample: no subtitle, and a warning text instead.
	 */
	internal val tele2PreviewContent: @Composable () -> Unit = {
		val state = DetailsUiState(
			lceState = LCEState.Content,
			testInfo = sampleDetails(
				loremDesc = null,
				warningText = "warning",
			),
		)
		val onAction = remember { { _: DetailsAction -> } }
		DetailsScreen(
			uiState = state,
			onAction = onAction,
		)
	}

	/**
	 * Renders the warning sample inside the Tele2 theme.
	 */
	internal val tele2Preview: @Composable () -> Unit = {
		Tele2AppTheme(
			content = tele2PreviewContent,
		)
	}
}
