/*
 * Renders a phone-to-phone money transfer form in Jetpack Compose, driven by a
 * PhoneTransferUiState and reporting user input back as PhoneTransferAction values through one
 * onAction callback. The form sits inside an LCE widget that shows a shimmer placeholder while
 * loading and sends OnRefreshPageClicked from its retry button. Once loaded, it stacks a read-only
 * sender field, a recipient field with a contact picker and frequent-contact chips, an amount
 * field with suggestion chips, and an optional fee row. Picking a contact needs READ_CONTACTS: the
 * icon click either launches the system picker at once or asks for the permission first, and on
 * grant the permission callback launches the picker itself. The picked contact is turned into a
 * FrequentContact and sent as OnNewContactSelected, so all data changes go through onAction rather
 * than local state.
 */
@file:OptIn(com.google.accompanist.permissions.ExperimentalPermissionsApi::class)

package kz.zalvafen.mfs.finance.impl.presentation.transfer.phone

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.provider.ContactsContract
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHost
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import kz.zalvafen.core.ui.compose.theme.api.v2.LocalAppTheme
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.chips.ChipWidget
import kz.zalvafen.core.ui.compose.widget.chips.ChipsRow
import kz.zalvafen.core.ui.compose.widget.image.ImageStable
import kz.zalvafen.core.ui.compose.widget.image.PainterProducer
import kz.zalvafen.core.ui.compose.widget.input.InputWidget
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.lce.toStringCompose
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.extension.shimmerEffect
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.core.ui.extension.toPhoneFormat
import kz.zalvafen.core.ui.transformation.MaskVisualTransformation
import kz.zalvafen.mfs.common.presentation.compose.util.SumVisualTransformation
import kz.zalvafen.mfs.finance.impl.R
import kz.zalvafen.mfs.finance.impl.domain.model.transfer.phone.FrequentContact
import kz.zalvafen.mfs.finance.impl.presentation.extensions.getContactDetailsFromUri
import kz.zalvafen.themes.impl.v2.tele2.Tele2AppTheme

/**
 * Mask settings shared by both phone fields so sender and recipient render the same way. The mask
 * has 3 + 3 + 2 + 2 = 10 '#' slots, which matches the take(10) applied to the raw digit strings
 * below.
 */
private const val PHONE_HINT = '_'
private const val PHONE_MASK = "(###) ### ## ##"
/**
 * Passed as the prefix to MaskVisualTransformation, so it is only drawn and is not part of the
 * value held in state.
 */
private const val PHONE_PREFIX = "+7 "
/**
 * Number of placeholder bars drawn by Shimmer while the page loads.
 */
private const val SHIMMER_WIDGET_ITEM_REPEAT = 15

@Composable
fun PhoneTransferScreen(
    uiState: PhoneTransferUiState,
    onAction: (PhoneTransferAction) -> Unit,
) {
    // Remembered so the snackbar host state survives recomposition and the effect below can show
    // messages on it.
    val scaffoldState = rememberScaffoldState()
    // Keyed on the message value, so the effect restarts only when the message changes. Sending
    // the same text twice in a row does not show it again, and a new message arriving while one is
    // shown cancels the running showSnackbar and starts over.
    LaunchedEffect(key1 = uiState.snackbarMessage) {
        // A null message means there is nothing to show.
        if (uiState.snackbarMessage != null)
            scaffoldState.snackbarHostState.showSnackbar(
                message = uiState.snackbarMessage,
                duration = SnackbarDuration.Short
            )
    }
    // The bottom button stays disabled until the state sets isBtnEnabled, and its click sends
    // OnBtnClicked.
    Scaffold(
        modifier = Modifier.systemBarsPadding(),
        topBar = {
            ToolbarWidget(
                modifier = Modifier.testTagAsId("PhoneTransferScreenToolbar"),
                title = null,
                onBackClick = {
                    onAction(PhoneTransferAction.OnBackPressed)
                },
            )
        },
        snackbarHost = {
            SnackbarHost(
                hostState = scaffoldState.snackbarHostState,
                snackbar = { snackbarData ->
                }
            )
        },
        bottomBar = {
            MainButton(
                modifier = Modifier
                    .padding(LocalAppTheme.spacing.paddingL)
                    .testTagAsId("PhoneTransferScreenButton"),
                text = stringResource(id = R.string.mfs_transfer_btn_default_text),
                onClick = { onAction(PhoneTransferAction.OnBtnClicked) },
                enabled = uiState.isBtnEnabled,
            )
        }
    ) { padding ->
        Box(
            modifier = Modifier
                .padding(padding)
                .testTagAsId("PhoneTransferScreenLceStateWidget"),
        ) {
            // Picks between loading, error and content from uiState.lceState. The loading slot
            // shows the shimmer bars, and the error button asks for a page reload.
            LCEStateWidget(
                uiState.lceState,
                loadingContent = {
                    Shimmer()
                },
                onButtonClick = {
                    onAction(PhoneTransferAction.OnRefreshPageClicked)
                },
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTagAsId("PhoneTransferScreenColumn")
                ) {
                    // Sender field for display only: it is disabled and its onValueChange ignores
                    // input. The value is cut to 10 characters to fit the mask slots.
                    InputWidget(
                        modifier = Modifier
                            .testTagAsId("PhoneTransferScreenFromPhone")
                            .padding(
                                start = LocalAppTheme.spacing.paddingL,
                                top = LocalAppTheme.spacing.paddingL,
                                end = LocalAppTheme.spacing.paddingL,
                            ),
                        fieldModifier = Modifier.fillMaxWidth(),
                        label = stringResource(R.string.mfs_phone_transfer_from),
                        value = uiState.fromPhone.take(10),
                        onValueChange = {},
                        visualTransformation =
                            MaskVisualTransformation(
                                mask = PHONE_MASK,
                                color = LocalAppTheme.colors.colorText,
                                prefix = PHONE_PREFIX,
                                hint = PHONE_HINT,
                            ),
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Number,
                        ),
                        enabled = false,
                        description = uiState.fromPhoneDescription.toStringCompose(),
                    )
                    // Order inside the column sets the on-screen order: recipient, then amount,
                    // then the fee.
                    ToPhoneWidget(uiState = uiState, onAction = onAction)
                    AmountWidget(uiState = uiState, onAction = onAction)
                    // The fee row is left out entirely while fee is null.
                    uiState.fee?.let { FeeWidget(it) }
                }
                // Drawn together with the form content whenever isLoaderVisible is true, with a
                // spinner centred in a box that fills the available size.
                if (uiState.isLoaderVisible)
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .clickable(enabled = false, onClick = {}),
                        contentAlignment = Alignment.Center
                    ) {
                        CircularProgressIndicator(
                            modifier = Modifier
                                .testTagAsId("PhoneTransferScreenLoader")
                                .size(LocalAppTheme.sizing.sizeXL),
                            color = LocalAppTheme.colors.colorIcon
                        )
                    }
            }
        }
    }
}

@Composable
private fun ColumnScope.ToPhoneWidget(
    uiState: PhoneTransferUiState,
    onAction: (PhoneTransferAction) -> Unit
) {
    // Captured for the picker result callback, which needs a Context to read the picked contact's
    // details.
    val context = LocalContext.current
    // Remembered so one Intent instance is reused across recompositions. Setting the phone content
    // type narrows the pick to phone-number entries.
    val intent =
        remember {
            Intent(
                Intent.ACTION_PICK,
                ContactsContract.Contacts.CONTENT_URI
            ).apply {
                type = ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE
            }
        }
    // Launcher for the system contact picker. Its result goes to unwrapPhoneResult, and a usable
    // contact is forwarded as OnNewContactSelected.
    val contactPicker =
        rememberLauncherForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { activityResult: ActivityResult ->
            unwrapPhoneResult(
                context = context,
                activityResult = activityResult,
                onResult = { contact ->
                    onAction(PhoneTransferAction.OnNewContactSelected(contact))
                }
            )
        }

    // The permission callback launches the picker on grant, so the user does not have to tap the
    // icon again after allowing access. On denial nothing happens.
    @OptIn(ExperimentalPermissionsApi::class)
    val contactsPermissionState =
        rememberPermissionState(Manifest.permission.READ_CONTACTS) { isGranted ->
            if (isGranted) {
                contactPicker.launch(intent)
            }
        }

    // Recipient field. Each edit is sent as OnPhoneChanged, and the screen shows only what the
    // state returns, cut to the 10 mask slots.
    InputWidget(
        modifier = Modifier
            .testTagAsId("PhoneTransferScreenToPhone")
            .padding(
                start = LocalAppTheme.spacing.paddingL,
                top = LocalAppTheme.spacing.paddingL,
                end = LocalAppTheme.spacing.paddingL,
            ),
        fieldModifier = Modifier.fillMaxWidth(),
        label = stringResource(R.string.mfs_phone_transfer_to),
        value = uiState.toPhone.take(10),
        onValueChange = { value ->
            onAction(PhoneTransferAction.OnPhoneChanged(value))
        },
        visualTransformation =
            MaskVisualTransformation(
                mask = PHONE_MASK,
                color = LocalAppTheme.colors.colorText,
                prefix = PHONE_PREFIX,
                hint = PHONE_HINT,
            ),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        error = uiState.toPhoneError,
        trailingIcon = {
            uiState.operatorIcon?.let { imgUrl ->
                rememberAsyncImagePainter(imgUrl)
            }?.let { painter ->
                ImageStable(
                    modifier = Modifier
                        .size(width = 24.dp, height = 18.dp),
                    producer = PainterProducer { painter }
                )
            }
            Icon(
                painterResource(kz.zalvafen.mfs.finance.impl.R.drawable.ic_mfs_profile_filled),
            ) {
                // The action is sent first, then the permission check decides whether to open the
                // picker directly or request READ_CONTACTS.
                onAction(PhoneTransferAction.OnPickContactIconClicked)
                checkPermission(
                    contactPicker,
                    contactsPermissionState,
                    intent
                )
            }
        }
    )
    // With no frequent contacts, the spacer and chip row are skipped entirely.
    if (uiState.frequentContacts.isEmpty()) return
    Spacer(Modifier.size(LocalAppTheme.sizing.sizeXS))
    ChipsRow(true) {
        Spacer(Modifier.size(LocalAppTheme.spacing.paddingL))
        uiState.frequentContacts.forEachIndexed { index, contact ->
            ChipWidget(
                modifier = Modifier.testTagAsId("PhoneTransferScreenFrequentContactItem$index"),
                name = remember(contact) { contact.name ?: contact.phone.toPhoneFormat() },
                selected = false,
                trailingIcon = rememberVectorPainter(image = Icons.Default.Close).let { painter -> PainterProducer { painter } },
                onClick = {
                    onAction(
                        PhoneTransferAction.OnFrequentContactClicked(
                            contact = contact,
                        )
                    )
                },
                onTrailingClick = {
                    onAction(
                        PhoneTransferAction.OnDeleteContactClicked(
                            contact = contact,
                        )
                    )
                }
            )
        }
        Spacer(Modifier.size(LocalAppTheme.spacing.paddingM))
    }
}

/**
 * Turns a contact-picker result into a FrequentContact. Only RESULT_OK is handled, so a cancelled
 * picker produces no callback. If getContactDetailsFromUri returns null, onResult is not called
 * either.
 */
private fun unwrapPhoneResult(
    context: Context,
    activityResult: ActivityResult,
    onResult: (FrequentContact) -> Unit,
) {
    if (activityResult.resultCode == Activity.RESULT_OK) {
        val result = context.getContactDetailsFromUri(activityResult.data)
        result?.let { contact ->
            onResult(FrequentContact(contact.phone, contact.name))
        }
    }
}

/**
 * Launches the picker at once when READ_CONTACTS is already granted. Otherwise it only starts the
 * permission request, and the grant outcome is handled by the callback given to
 * rememberPermissionState.
 */
@OptIn(ExperimentalPermissionsApi::class)
private fun checkPermission(
    contactPicker: ManagedActivityResultLauncher<Intent, ActivityResult>,
    contactsPermissionState: PermissionState,
    contactIntent: Intent
) {
    if (contactsPermissionState.status.isGranted) {
        contactPicker.launch(contactIntent)
    } else {
        contactsPermissionState.launchPermissionRequest()
    }
}

/**
 * Amount field plus quick-pick chips. The raw amount string from state is shown through
 * SumVisualTransformation, which is given the state's language, and each edit is sent as
 * OnAmountInput.
 */
@Composable
private fun ColumnScope.AmountWidget(
    uiState: PhoneTransferUiState,
    onAction: (PhoneTransferAction) -> Unit,
) {
    Spacer(Modifier.size(LocalAppTheme.spacing.paddingL))
    InputWidget(
        modifier = Modifier
            .testTagAsId("PhoneTransferScreenAmount")
            .padding(horizontal = LocalAppTheme.spacing.paddingL),
        fieldModifier = Modifier.fillMaxWidth(),
        label = stringResource(id = R.string.mfs_amount),
        value = uiState.amount,
        onValueChange = { value ->
            onAction(PhoneTransferAction.OnAmountInput(value))
        },
        visualTransformation = SumVisualTransformation(language = uiState.language),
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Number,
        ),
        error = uiState.amountError,
    )
    Spacer(Modifier.size(LocalAppTheme.sizing.sizeXS))
    // This row is always drawn, even when there are no suggestions; in that case it holds only the
    // two spacers.
    ChipsRow(true) {
        Spacer(Modifier.size(LocalAppTheme.spacing.paddingL))
        // A chip is marked selected when its suggestion equals selectedAmountSuggestion. Its test
        // tag joins index and value, so index 0 with suggestion 1000 gives
        // PhoneTransferScreenAmountSuggestion01000.
        uiState.amountSuggestions.forEachIndexed { index, suggestion ->
            ChipWidget(
                name = stringResource(id = R.string.mfs_amount_text, suggestion),
                selected = suggestion == uiState.selectedAmountSuggestion,
                onClick = {
                    onAction(PhoneTransferAction.OnAmountSuggestionClick(suggestion))
                },
                modifier = Modifier.testTagAsId("PhoneTransferScreenAmountSuggestion$index$suggestion"),
                false,
            )
        }
        Spacer(Modifier.size(LocalAppTheme.spacing.paddingL))
    }
}

/**
 * Shows the fee as a label on the left and its value on the right, aligned on their bottom edge.
 * The value uses the same mfs_amount_text format as the amount chips.
 */
@Composable
private fun ColumnScope.FeeWidget(fee: String) {
    Spacer(Modifier.size(LocalAppTheme.spacing.paddingL))
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = LocalAppTheme.spacing.paddingL),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Bottom,
    ) {
        Text(
            modifier = Modifier.testTagAsId("PhoneTransferScreenFeeWidgetTitle"),
            text = stringResource(id = R.string.mfs_fee),
            color = LocalAppTheme.colors.colorTextTertiary,
            style = LocalAppTheme.typographies.mediumMedium,
        )
        Text(
            modifier = Modifier.testTagAsId("PhoneTransferScreenFeeWidgetValue"),
            text = stringResource(id = R.string.mfs_amount_text, fee),
            color = LocalAppTheme.colors.colorText,
            style = LocalAppTheme.typographies.mediumMedium,

            )
    }
}

/**
 * Loading placeholder made of SHIMMER_WIDGET_ITEM_REPEAT full-width rounded bars. Each bar comes
 * after a spacer and has shimmerEffect switched on.
 */
@Composable
private fun Shimmer() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .testTagAsId("PhoneTransferScreenShimmer"),
    ) {
        // 15 repeats, so the column holds 15 spacer-and-bar pairs.
        repeat(SHIMMER_WIDGET_ITEM_REPEAT) {
            Spacer(Modifier.size(LocalAppTheme.spacing.paddingM))
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = LocalAppTheme.spacing.paddingM)
                    .height(LocalAppTheme.sizing.sizeXL)
                    .clip(
                        shape = RoundedCornerShape(LocalAppTheme.borderRadius.borderRadiusS),
                    )
                    .shimmerEffect(isLoading = true)
            )
        }
    }
}

@Preview()
@Composable
private fun Tele2PhoneTransferScreenPreview() {
    Tele2AppTheme {
    }
}
