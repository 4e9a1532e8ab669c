package kz.talrevia.resource.transfer.impl.presentation.screen.main

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3

// The AGroup and BGroup layouts stack the resource type, recipient phone number
// and resource value blocks in a full-size column; they differ in block order,
// spacing and where the divider goes.
@Composable
private fun AGroupContent(
    state: ResourceTransferMainUiState,
    rememberBottomSheetNavigator: (ResourceTransferMainAction) -> Unit,
    rememberPhoneNumberFocusRequester: FocusRequester,
    rememberLocalFocusManager: FocusManager,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The type block receives both cards and is shown when at least one is non-null, so either
        // card may still be null inside it. With both null, the block and its divider are skipped.
        if (state.dataResourceTypeCard != null || state.voiceResourceTypeCard != null) {
            ResourceTransferTypeBlock(
                title = state.resourcesTitle,
                dataDvo = state.dataResourceTypeCard,
                voiceDvo = state.voiceResourceTypeCard,
                onAction = rememberBottomSheetNavigator,
                modifier = Modifier.padding(vertical = LocalAppThemeV3.spacing.brandSpace200)
            )
            // In this layout the divider follows the type block, so it appears only when that
            // block does.
            BlockDivider()
        }
        state.phoneNumberInput?.let { dvo ->
            RecipientPhoneNumberBlock(
                recipientPhoneNumber = dvo,
                contact = state.contact,
                focusRequester = rememberPhoneNumberFocusRequester,
                localFocusManager = rememberLocalFocusManager,
                isTransposed = false,
                onAction = rememberBottomSheetNavigator,
                modifier = Modifier.padding(top = LocalAppThemeV3.spacing.brandSpace200)
            )
        }
        // The value block and its brandSpace400 top padding are the same in both layouts; only the
        // blocks above it move.
        state.resourceValueInput?.let { dvo ->
            ResourceTransferValueBlock_BlAd2mA(
                dvo = dvo,
                recommendedValues = state.recommendedValues,
                focusRequester = rememberPhoneNumberFocusRequester,
                localFocusManager = rememberLocalFocusManager,
                onAction = rememberBottomSheetNavigator,
                modifier = Modifier.padding(top = LocalAppThemeV3.spacing.brandSpace400)
            )
        }
    }
}

/**
 * Takes the same parameters as AGroupContent, so either layout can render the same state.
 */
@Composable
private fun BGroupContent(
    state: ResourceTransferMainUiState,
    rememberBottomSheetNavigator: (ResourceTransferMainAction) -> Unit,
    rememberPhoneNumberFocusRequester: FocusRequester,
    rememberLocalFocusManager: FocusManager,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The phone block comes first here and gets isTransposed = true, while AGroupContent
        // passes false.
        state.phoneNumberInput?.let { dvo ->
            RecipientPhoneNumberBlock(
                recipientPhoneNumber = dvo,
                contact = state.contact,
                focusRequester = rememberPhoneNumberFocusRequester,
                localFocusManager = rememberLocalFocusManager,
                isTransposed = true,
                onAction = rememberBottomSheetNavigator,
                modifier = Modifier.padding(bottom = LocalAppThemeV3.spacing.brandSpace200)
            )
            // Here the divider follows the phone block instead, so it is dropped whenever
            // phoneNumberInput is null.
            BlockDivider()
        }
        if (state.dataResourceTypeCard != null || state.voiceResourceTypeCard != null) {
            // The gap around the divider comes from the phone block's bottom padding and this top
            // padding, both brandSpace200.
            ResourceTransferTypeBlock(
                title = state.resourcesTitle,
                dataDvo = state.dataResourceTypeCard,
                voiceDvo = state.voiceResourceTypeCard,
                onAction = rememberBottomSheetNavigator,
                modifier = Modifier.padding(top = LocalAppThemeV3.spacing.brandSpace200)
            )
        }
        state.resourceValueInput?.let { dvo ->
            ResourceTransferValueBlock_BlAd2mA(
                dvo = dvo,
                recommendedValues = state.recommendedValues,
                focusRequester = rememberPhoneNumberFocusRequester,
                localFocusManager = rememberLocalFocusManager,
                onAction = rememberBottomSheetNavigator,
                modifier = Modifier.padding(top = LocalAppThemeV3.spacing.brandSpace400)
            )
        }
    }
}
