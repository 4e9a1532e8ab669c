/*
 * Renders the resource transfer main screen as a Compose UI driven entirely by a
 * ResourceTransferMainUiState, reporting every user interaction as a ResourceTransferMainAction
 * through a single onAction callback. The top-level composable builds a scaffold with a toolbar,
 * an optional bottom bar of buttons and an LCE state widget. That widget's content picks one of
 * two block layouts by design type, followed by optional cancel-timer and cancel-success cards.
 * One FocusRequester and the local FocusManager are created at the top and passed down to the
 * input blocks, which clear focus on Done, before contact picking and on bottom-bar clicks. The
 * phone block runs a contact-picking flow: a permission check, an optional runtime request, then
 * the system picker, whose result becomes a ContactDvo and goes back as an action. Errors are
 * mapped to status screens, with a dedicated status for child-account restrictions.
 */
@file:JvmName("ResourceTransferMainScreenKt")
@file:JvmMultifileClass

package kz.talrevia.resource.transfer.impl.presentation.screen.main

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.History
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kz.talrevia.core.ui.compose.ext.imePaddingConsumed
import kz.talrevia.core.ui.compose.widget.loading.BlockingProgressDialog
import kz.talrevia.core.ui.compose.widget.loading.LoadingWidget
import kz.talrevia.resource.transfer.impl.R
import kz.talrevia.resource.transfer.impl.presentation.model.transfer.ResourceTransferDesignType
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.icon.IconBackground
import kz.zalvafen.core.ui.compose.widget.icon.IconWidget
import kz.zalvafen.core.ui.compose.widget.icon.NoBackgroundIconSize
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarScaffold
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.extension.testTagAsId
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import kz.zalvafen.core.ui.compose.widget.divider.DividerWidget
import kz.zalvafen.core.ui.compose.widget.icon.ColoredIconSize
import kz.zalvafen.core.ui.compose.widget.icon.IconBackgroundColor
import kz.zalvafen.core.ui.extension.shimmerEffect
import androidx.compose.ui.focus.FocusManager
import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.O
import android.provider.ContactsContract
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import coil.compose.rememberAsyncImagePainter
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.permissions.rememberPermissionState
import kz.talrevia.resource.transfer.impl.presentation.model.transfer.ContactDvo
import kz.talrevia.resource.transfer.impl.presentation.model.transfer.PhoneNumberInputDvo
import kz.talrevia.resource.transfer.impl.presentation.screen.main.ResourceTransferMainAction.OnContactChanged
import kz.talrevia.resource.transfer.impl.presentation.screen.main.ResourceTransferMainAction.OnContactsReadPermissionGranted
import kz.zalvafen.core.ui.compose.widget.input.InputWidget
import kz.zalvafen.core.ui.transformation.MaskVisualTransformation
import kz.talrevia.resource.transfer.impl.domain.model.transfer.PageInfoResources
import kz.talrevia.resource.transfer.impl.presentation.model.transfer.ResourceValueInputDvo
import kz.talrevia.resource.transfer.impl.presentation.utils.visual.transformation.PostfixVisualTransformation
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.widget.chips.ChipWidget
import kz.zalvafen.core.ui.compose.widget.chips.ChipsGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.ui.graphics.StrokeCap
import kz.talrevia.resource.transfer.impl.presentation.model.transfer.ResourceTypeCardDvo
import kz.zalvafen.core.ui.extension.shadow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.text.style.TextAlign
import kz.talrevia.resource.transfer.impl.domain.model.success.CancelInfo
import kz.talrevia.resource.transfer.impl.presentation.model.transfer.ResourceTransferBottomBarDvo
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.button.main.MainButtonType
import kz.zalvafen.core.ui.compose.widget.content.DataContent
import kz.zalvafen.core.ui.compose.widget.content.DataContentItem
import kz.zalvafen.core.ui.model.button.ButtonDvo
import android.app.Activity
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.ui.tooling.preview.Preview
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.shouldShowRationale
import kz.talrevia.account.management.api.domain.exception.ChildAccountRestrictionException
import kz.talrevia.resource.transfer.impl.presentation.utils.ext.getContactDetailsFromUri
import kz.zalvafen.core.domain.model.button.Button
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.ResourceImage
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.lce.StatusStateWidget
import kz.zalvafen.core.ui.compose.widget.lce.getLCEStateStatus
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3

/**
 * Stateless: everything shown comes from state, which only changes when the caller reacts to
 * actions sent through onAction. The default snackbarHostState is remembered, so a caller that
 * passes none still keeps the same host across recompositions.
 */
@Composable
fun ResourceTransferMainScreen(
    state: ResourceTransferMainUiState,
    onAction: (ResourceTransferMainAction) -> Unit,
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() },
) {
    // Remembered so one FocusRequester instance survives recomposition and is handed to both
    // content layouts, and through them to the phone and value input fields. Without remember,
    // every recomposition would create a new requester.
    val requester = remember { FocusRequester() }
    // Read once at screen level so the bottom bar and both input blocks clear focus through the
    // same manager.
    val manager = LocalFocusManager.current

    // imePaddingConsumed is applied to the whole scaffold. The scaffold state is built around the
    // hoisted snackbarHostState, so snackbars posted by the caller show here.
    SnackbarScaffold(
        modifier = Modifier.imePaddingConsumed(),
        scaffoldState = rememberScaffoldState(snackbarHostState = snackbarHostState),
        topBar = {
            ToolbarWidget(
                title = stringResource(id = R.string.resource_transfer_main_toolbar),
                modifier = Modifier.testTagAsId("ResourceTransferMainToolbarWidget"),
                onBackClick = remember(onAction) { { onAction(ResourceTransferMainAction.OnBackClick) } },
                actions = {
                    val lceState = state.lceState
                    if (lceState is LCEState.Content) {
                        // The conditions and history icons appear only while lceState is Content,
                        // so during loading or error the toolbar has just its back button. Each
                        // onClick lambda is remembered keyed on onAction, so it is recreated only
                        // when the callback itself changes.
                        IconWidget(
                            modifier = Modifier.testTagAsId("ResourceTransferMainConditionsAction"),
                            painter = rememberVectorPainter(Icons.Outlined.Info),
                            background = IconBackground.NoBackground(NoBackgroundIconSize.Small),
                            colorFilter = ColorFilter.tint(LocalAppThemeV3.color.iconBaseDefault),
                            onClick = remember(onAction) { { onAction(ResourceTransferMainAction.OnConditionsActionClick) } },
                        )
                        IconWidget(
                            modifier = Modifier.testTagAsId("ResourceTransferMainHistoryAction"),
                            painter = rememberVectorPainter(Icons.Default.History),
                            background = IconBackground.NoBackground(NoBackgroundIconSize.Small),
                            colorFilter = ColorFilter.tint(LocalAppThemeV3.color.iconBaseDefault),
                            onClick = remember(onAction) { { onAction(ResourceTransferMainAction.OnHistoryActionClick) } },
                        )
                    }
                },
                elevation = 0.dp,
            )
        },
        bottomBar = {
            state.bottomBar?.let { bottomBar ->
                ResourceTransferMainBottomBar(
                    dvo = bottomBar,
                    manager = manager,
                    function = onAction,
                )
            }
        },
        backgroundColor = LocalAppThemeV3.color.backgroundBaseConstant,
        content = { paddingValues ->
            Box(
                modifier = Modifier
                    .padding(paddingValues)
                    .fillMaxSize(),
                contentAlignment = Alignment.TopStart,
            ) {
                // The loading slot uses the generic LoadingWidget, not
                // ResourceTransferLoadingWidget. Clicks on the widget's own status buttons go out
                // as OnLceActionClick with the button's action string. The errorContent slot
                // builds its status through ResourceTransferMainErrorWidget, which uses the same
                // action mapping.
                LCEStateWidget(
                    state = state.lceState,
                    loadingContent = {
                        LoadingWidget()
                    },
                    onButtonClick = remember(onAction) {
                        { button ->
                            onAction(ResourceTransferMainAction.OnLceActionClick(button.action))
                        }
                    },
                    errorContent = {
                        ResourceTransferMainErrorWidget(
                            state = state.lceState,
                            onAction = onAction,
                        )
                    },
                    content = {
                        Column(
                            modifier = Modifier
                                .verticalScroll(rememberScrollState())
                                .testTagAsId("ResourceTransferScroll"),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                        ) {
                            // Content
                            when (state.designType) {
                                // Only DESIGN_FOR_GROUP_A selects the A layout; every other
                                // designType value falls through to the B layout. Both receive the
                                // same onAction, requester and focus manager, so the block
                                // composables behave identically and only their order and spacing
                                // differ.
                                ResourceTransferDesignType.DESIGN_FOR_GROUP_A -> AGroupContent(
                                    state = state,
                                    rememberBottomSheetNavigator = onAction,
                                    rememberPhoneNumberFocusRequester = requester,
                                    rememberLocalFocusManager = manager,
                                )

                                else -> BGroupContent(
                                    state = state,
                                    rememberBottomSheetNavigator = onAction,
                                    rememberPhoneNumberFocusRequester = requester,
                                    rememberLocalFocusManager = manager,
                                )
                            }
                            // Cancel info
                            state.cancelInfo?.let { cancelInfo ->
                                state.cancelTimeText?.let { cancelTimeText ->
                                    CancelInfoTimer(
                                        info = cancelInfo,
                                        str = cancelTimeText,
                                        onEvent = remember(onAction) { { button -> onAction(ResourceTransferMainAction.OnCancelInfoButtonClick(button)) } },
                                        isLoading = state.isCancelInfoLoading,
                                    )
                                }
                            }
                            // Success
                            if (state.isTransferCanceledVisible) {
                                // Checked independently of the timer card above. When
                                // isTransferCanceledVisible is true and cancelInfo and
                                // cancelTimeText are also both set, the two cards stack in the
                                // scrolling column.
                                CancelInfoSuccess()
                            }

                        }
                    },
                )
            }
        },
    )

    // Progress
    BlockingProgressDialog(visible = state.isBlockingProgressDialogVisible)
}

// Divider between blocks with a centered arrow icon on top of it.
@Composable
private fun BlockDivider(modifier: Modifier = Modifier) {
    // The divider is given a height of brandSpace300 with a thickness of 0.dp. The arrow icon is
    // the Box's later child, so it is drawn on top of the divider at the center of the full width.
    Box(
        modifier = modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center,
    ) {
        // Divider line
        DividerWidget(
            modifier = Modifier.height(LocalAppThemeV3.current.spacing.brandSpace300),
            color = LocalAppThemeV3.current.color.backgroundBaseDefault,
            thickness = 0.dp,
        )
        // Centered arrow icon
        IconWidget(
            painter = rememberVectorPainter(Icons.Default.KeyboardArrowDown),
            modifier = Modifier.shadow(elevation = 4.dp, shape = CircleShape),
            background = IconBackground.Round(
                color = IconBackgroundColor.INVERSE,
                size = ColoredIconSize.Small
            ),
            colorFilter = ColorFilter.tint(LocalAppThemeV3.current.color.iconBaseSecondary)
        )
    }
}

// Shimmer placeholder layout shown while the data loads.
@Composable
internal fun ResourceTransferLoadingWidget(modifier: Modifier = Modifier) {
    // Five shimmer placeholders in a column spaced by brandSpace400: a 28.dp bar, a row of two
    // 112.dp boxes, then two 72.dp bars. Every block applies clip before shimmerEffect, so the
    // shimmer is confined to the rounded shape.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(LocalAppThemeV3.current.spacing.brandSpace400)
            .testTagAsId("ResourceTransferLoadingWidget"),
        verticalArrangement = Arrangement.spacedBy(
            LocalAppThemeV3.current.spacing.brandSpace400
        ),
        horizontalAlignment = Alignment.Start,
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(28.dp)
                .clip(
                    RoundedCornerShape(
                        LocalAppThemeV3.current.borderRadius.brandBorderRadius100
                    )
                )
                .shimmerEffect()
        )
        // Both boxes in this row have weight(1f), so after the brandSpace300 gap each gets half of
        // the remaining width. Weight decides each share, and fillMaxWidth then fills that share.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(
                LocalAppThemeV3.current.spacing.brandSpace300
            ),
            verticalAlignment = Alignment.Top,
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .height(112.dp)
                    .clip(
                        RoundedCornerShape(
                            LocalAppThemeV3.current.borderRadius.brandBorderRadius100
                        )
                    )
                    .shimmerEffect()
            )
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .height(112.dp)
                    .clip(
                        RoundedCornerShape(
                            LocalAppThemeV3.current.borderRadius.brandBorderRadius100
                        )
                    )
                    .shimmerEffect()
            )
        }
        // The two 72.dp bars follow the card row and use the same brandSpace400 spacing as the
        // other children of the column.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(72.dp)
                .clip(
                    RoundedCornerShape(
                        LocalAppThemeV3.current.borderRadius.brandBorderRadius100
                    )
                )
                .shimmerEffect()
        )
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(72.dp)
                .clip(
                    RoundedCornerShape(
                        LocalAppThemeV3.current.borderRadius.brandBorderRadius100
                    )
                )
                .shimmerEffect()
        )
    }
}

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
        // The type block, and in this layout the divider after it, are shown when at least one of
        // the two cards is present. A missing card is passed to the block as null.
        if (state.dataResourceTypeCard != null || state.voiceResourceTypeCard != null) {
            ResourceTransferTypeBlock(
                title = state.resourcesTitle,
                leftCard = state.dataResourceTypeCard,
                rightCard = state.voiceResourceTypeCard,
                onAction = rememberBottomSheetNavigator,
                modifier = Modifier.padding(vertical = LocalAppThemeV3.spacing.brandSpace200)
            )
            // In layout A the divider separates the type block from the phone block and disappears
            // together with the type block.
            BlockDivider()
        }
        // showTitle is false here, so this layout never shows dvo.title. The whole phone block is
        // skipped when phoneNumberInput is null.
        state.phoneNumberInput?.let { dvo ->
            RecipientPhoneNumberBlock(
                dvo = dvo,
                contactDvo = state.contact,
                focusRequester = rememberPhoneNumberFocusRequester,
                focusManager = rememberLocalFocusManager,
                showTitle = false,
                onAction = rememberBottomSheetNavigator,
                modifier = Modifier.padding(top = LocalAppThemeV3.spacing.brandSpace200)
            )
        }
        // The value block gets the same requester as the phone block, and recommendedValues
        // becomes its list of chips.
        state.resourceValueInput?.let { dvo ->
            ResourceTransferValueBlock(
                dvo = dvo,
                items = state.recommendedValues,
                focusRequester = rememberPhoneNumberFocusRequester,
                focusManager = rememberLocalFocusManager,
                onAction = rememberBottomSheetNavigator,
                modifier = Modifier.padding(top = LocalAppThemeV3.spacing.brandSpace400)
            )
        }
    }
}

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
        // In layout B the phone block comes first and shows its title, and the divider follows it.
        // The divider is therefore present only when phoneNumberInput is non-null.
        state.phoneNumberInput?.let { dvo ->
            RecipientPhoneNumberBlock(
                dvo = dvo,
                contactDvo = state.contact,
                focusRequester = rememberPhoneNumberFocusRequester,
                focusManager = rememberLocalFocusManager,
                showTitle = true,
                onAction = rememberBottomSheetNavigator,
                modifier = Modifier.padding(bottom = LocalAppThemeV3.spacing.brandSpace200)
            )
            BlockDivider()
        }
        // The presence check is the same as in layout A, but here the block has top padding and no
        // divider after it.
        if (state.dataResourceTypeCard != null || state.voiceResourceTypeCard != null) {
            ResourceTransferTypeBlock(
                title = state.resourcesTitle,
                leftCard = state.dataResourceTypeCard,
                rightCard = state.voiceResourceTypeCard,
                onAction = rememberBottomSheetNavigator,
                modifier = Modifier.padding(top = LocalAppThemeV3.spacing.brandSpace200)
            )
        }
        // Placement and padding match layout A; only the blocks above it differ.
        state.resourceValueInput?.let { dvo ->
            ResourceTransferValueBlock(
                dvo = dvo,
                items = state.recommendedValues,
                focusRequester = rememberPhoneNumberFocusRequester,
                focusManager = rememberLocalFocusManager,
                onAction = rememberBottomSheetNavigator,
                modifier = Modifier.padding(top = LocalAppThemeV3.spacing.brandSpace400)
            )
        }
    }
}

/**
 * Phone input with a contact-picker trailing icon. Typing sends OnContactChanged with a null name,
 * while a picked contact sends both phone and name. The field shows contactDvo.phone as its value
 * and contactDvo.name as its description, so it reflects whatever the state holds after those
 * actions are applied.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
private fun RecipientPhoneNumberBlock(
    dvo: PhoneNumberInputDvo,
    contactDvo: ContactDvo,
    focusRequester: FocusRequester,
    focusManager: FocusManager,
    showTitle: Boolean,
    onAction: (ResourceTransferMainAction) -> Unit,
    modifier: Modifier = Modifier
) = Column(
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
    modifier = modifier
        .testTagAsId("RecipientPhoneNumberBlock")
        .fillMaxWidth()
        .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
) {
    // Focus is tracked only to feed the isFocused flag of the mask transformation below; the
    // field's onFocusChanged updates it.
    var isTextFieldFocused by remember { mutableStateOf(false) }

    val context = LocalContext.current
    // Launcher registered with StartActivityForResult. On return, unwrapPhoneResult calls back
    // only for RESULT_OK with readable contact details, so a cancelled pick sends no action.
    val contactPicker = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { activityResult ->
        unwrapPhoneResult(context, activityResult) { contact: ContactDvo ->
            onAction(OnContactChanged(contact.phone, contact.name))
        }
    }

    // Rebuilt on each recomposition. The same intent is launched from checkPermission and from the
    // permission callback below.
    val contactIntent =
        Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI).also {
            it.type = ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE
        }

    // The callback runs after the system permission dialog returns. On grant it first reports
    // OnContactsReadPermissionGranted and then opens the picker immediately, so the user does not
    // have to tap the icon again. A denial sends nothing.
    val contactsPermissionState = rememberPermissionState(
        Manifest.permission.READ_CONTACTS
    ) { isGranted ->
        if (isGranted) {
            onAction(OnContactsReadPermissionGranted)
            contactPicker.launch(contactIntent)
        }
    }

    // The title is skipped in two cases: when showTitle is false, as in layout A, and when
    // dvo.title is null.
    if (showTitle) {
        dvo.title?.also { text ->
            Text(
                text = text,
                modifier = Modifier
                    .testTagAsId("InputLabel")
                    .padding(bottom = LocalAppThemeV3.spacing.brandSpace200),
                color = LocalAppThemeV3.color.textBaseSecondary,
                style = LocalAppThemeV3.typography.bodyRegularLarge
            )
        }
    }

    // The mask string has ten # positions after the fixed "+7 (" prefix. The error is
    // dvo.errorMessage only while isErrorStateVisible is true; otherwise takeIf yields null and no
    // error shows. The trailing icon clears focus before checkPermission, so the keyboard is
    // dismissed before a permission dialog or the picker appears.
    InputWidget(
        label = dvo.label,
        modifier = Modifier
            .testTagAsId("PhoneNumberTextFieldContainer")
            .focusRequester(focusRequester),
        description = contactDvo.name,
        value = contactDvo.phone,
        onValueChange = { onAction(OnContactChanged(it, null)) },
        visualTransformation = MaskVisualTransformation(
            mask = "###) ### ## ##",
            color = LocalAppThemeV3.color.textBaseDefault,
            prefix = "+7 (",
            hint = '_',
            isFocused = isTextFieldFocused,
            showMaskWhenEmpty = false,
            hintColor = null
        ),
        error = dvo.errorMessage.takeIf { dvo.isErrorStateVisible },
        trailingIcon = rememberAsyncImagePainter(dvo.trailingIconUrl),
        onTrailingIconClick = {
            focusManager.clearFocus()
            checkPermission(
                contactPicker = contactPicker,
                contactsPermissionState = contactsPermissionState,
                onAction = onAction,
                contactIntent = contactIntent
            )
        },
        keyboardOptions = KeyboardOptions(
            imeAction = ImeAction.Done,
            keyboardType = KeyboardType.Phone
        ),
        keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
        fieldModifier = Modifier
            .testTagAsId("PhoneNumberTextField")
            .fillMaxWidth()
            .onFocusChanged { isTextFieldFocused = it.hasFocus }
    )
}

/**
 * Numeric input with optional recommended-value chips. Typing and tapping a chip both send
 * OnResourceValueChanged; a chip sends its value converted with toString(). The field shows the
 * chip's value only after the state's dvo.value is updated in response.
 */
@Composable
private fun ResourceTransferValueBlock(
    dvo: ResourceValueInputDvo,
    items: ImmutableList<PageInfoResources.Item.Chip>,
    focusRequester: FocusRequester,
    focusManager: FocusManager,
    onAction: (ResourceTransferMainAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.testTagAsId("ResourceTransferValueBlock").fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace400),
    ) {
        // Unlike the phone block, dvo.errorMessage is passed through directly, so any non-null
        // message is shown. A VisualTransformation changes only what is displayed, so the text
        // sent in OnResourceValueChanged is exactly what was typed, whatever the postfix
        // transformation draws.
        InputWidget(
            label = dvo.label,
            value = dvo.value,
            onValueChange = { onAction(ResourceTransferMainAction.OnResourceValueChanged(it)) },
            modifier = Modifier.fillMaxWidth()
                .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400),
            error = dvo.errorMessage,
            visualTransformation = PostfixVisualTransformation(dvo.postfix),
            keyboardOptions = KeyboardOptions.Default.copy(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Done,
            ),
            keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
            fieldModifier = Modifier.fillMaxWidth().focusRequester(
                focusRequester
            ).testTagAsId("ResourceValueTextField"),
        )
        // The chips group is left out entirely for an empty list. Chips are never marked selected,
        // even when one matches the current value.
        if (items.isNotEmpty()) {
            ChipsGroup(
                content = {
                    for (chip in items) {
                        // Picking a chip puts its value into the input
                        ChipWidget(
                            name = chip.title,
                            modifier = Modifier.testTagAsId("ChipWidget+" + chip.title),
                            selected = false,
                            onClick = {
                                onAction(
                                    ResourceTransferMainAction.OnResourceValueChanged(
                                        chip.value.toString()
                                    )
                                )
                            },
                        )
                    }
                },
                modifier = Modifier.padding(
                    horizontal = LocalAppThemeV3.spacing.brandSpace400,
                ),
                isScrollable = true,
            )
        }
    }
}

/**
 * Card for one resource type; elevated switches between two looks. An elevated card has a shadow
 * and is never clickable. Otherwise the card has a border (2.dp accent when selected, 1.dp
 * secondary when not) and is clickable only while dvo.isEnabled. A click sends
 * OnResourceTypeCardClick with the card's resourceType.
 */
@Composable
internal fun ResourceTransferTypeCard(
    dvo: ResourceTypeCardDvo,
    onAction: (ResourceTransferMainAction) -> Unit,
    elevated: Boolean,
    modifier: Modifier = Modifier,
) {
    // One shape shared by border, background and clip, so all three follow the same rounded
    // corners.
    val shape = RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius100)

    // Modifier order matters here: border and background come before clip, clip comes before
    // clickable so the ripple stays inside the rounded shape, and padding comes last so the
    // content is inset by brandSpace300 while the whole card stays clickable.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .testTagAsId("ResourceTransferTypeCard+${dvo.resourceType}")
            .then(
                if (elevated) {
                    // An elevated card uses shadow with default arguments and draws no border,
                    // regardless of isSelected.
                    Modifier
                        .shadow()
                        .background(LocalAppThemeV3.color.backgroundBaseConstant, shape)
                } else {
                    Modifier
                        .border(
                            width = if (dvo.isSelected) 2.dp else 1.dp,
                            color = if (dvo.isSelected) {
                                LocalAppThemeV3.color.borderAccentDefault
                            } else {
                                LocalAppThemeV3.color.borderBaseSecondary
                            },
                            shape = shape
                        ).background(LocalAppThemeV3.color.backgroundBaseConstant, shape)
                }
            )
            .clip(shape)
            .clickable(
                enabled = dvo.isEnabled && !elevated,
                onClick = {
                    onAction(ResourceTransferMainAction.OnResourceTypeCardClick(dvo.resourceType))
                }
            )
            .padding(LocalAppThemeV3.spacing.brandSpace300),
        verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace150),
    ) {

        ResourceTransferTypeCardTitle(dvo)

        if (dvo.availableVolume != null) {
            // The volume line is present only when availableVolume is non-null, and it is greyed
            // with textDisabledDefault when the card is disabled, matching the title.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .testTagAsId("ResourceAvailableVolumeText"),
                text = dvo.availableVolume,
                style = LocalAppThemeV3.typography.titleBrandMedium,
                color = if (dvo.isEnabled) {
                    LocalAppThemeV3.color.textBaseDefault
                } else {
                    LocalAppThemeV3.color.textDisabledDefault
                }
            )
        }

        // A disabled card always shows an empty bar: a disabled card with progress 0.6f still
        // draws 0f.
        val progress = if (dvo.isEnabled) dvo.progress else 0f

        // A 4.dp high bar with round caps, whose filled part uses progressBarBackgroundBarBlue
        // over the default track color.
        LinearProgressIndicator(
            progress = progress,
            modifier = Modifier
                .fillMaxWidth()
                .height(4.dp)
                .testTagAsId("ResourceAvailableVolumeProgressIndicator"),
            color = LocalAppThemeV3.color.progressBarBackgroundBarBlue,
            backgroundColor = LocalAppThemeV3.color.progressBarBackgroundDefault,
            strokeCap = StrokeCap.Round
        )
    }
}

/**
 * The title is optional. When present, its color follows dvo.isEnabled in the same way as the
 * volume text.
 */
@Composable
private fun ResourceTransferTypeCardTitle(dvo: ResourceTypeCardDvo) {
    if (dvo.title != null) {
        Text(
            text = dvo.title,
            modifier = Modifier
                .fillMaxWidth()
                .testTagAsId("ResourceTitleText"),
            style = LocalAppThemeV3.typography.bodyAccentLarge,
            color = if (dvo.isEnabled) {
                LocalAppThemeV3.color.textBaseDefault
            } else {
                LocalAppThemeV3.color.textDisabledDefault
            }
        )
    }
}

/**
 * An optional centered price line above a vertical stack of buttons, one per entry of dvo.buttons
 * in list order. Each click clears focus first, so the focused field loses focus and the keyboard
 * closes, then sends OnBottomBarButtonClick with that button's action.
 */
@Composable
private fun ResourceTransferMainBottomBar(
    dvo: ResourceTransferBottomBarDvo,
    manager: FocusManager,
    function: (ResourceTransferMainAction) -> Unit,
    modifier: Modifier = Modifier
) {
    // Background and horizontal padding sit on the outer column, so the price text and the buttons
    // share the same inset.
    Column(
        modifier = modifier
            .testTagAsId("ResourceTransferMainBottomBar")
            .fillMaxWidth()
            .background(LocalAppThemeV3.current.color.backgroundBaseConstant)
            .padding(horizontal = LocalAppThemeV3.current.spacing.brandSpace400),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Price
        dvo.priceText?.let { text ->
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .testTagAsId("BottomBarPriceText"),
                text = text,
                color = LocalAppThemeV3.current.color.textBaseTertiary,
                textAlign = TextAlign.Center,
                style = LocalAppThemeV3.current.typography.bodyRegularMedium,
            )
        }

        // Buttons
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = LocalAppThemeV3.current.spacing.brandSpace400),
            verticalArrangement = Arrangement.spacedBy(
                space = LocalAppThemeV3.current.spacing.brandSpace200,
            ),
            horizontalAlignment = Alignment.Start,
        ) {
            // The test tag embeds button.action, so two buttons with the same action end up with
            // the same tag.
            dvo.buttons.forEach { button ->
                MainButton(
                    modifier = Modifier.testTagAsId("BottomBarButton+${button.action}"),
                    text = button.title,
                    type = button.type,
                    onClick = {
                        manager.clearFocus()
                        function(ResourceTransferMainAction.OnBottomBarButtonClick(button.action))
                    },
                )
            }
        }
    }
}

/**
 * Card with the cancel info title and subtitle, followed by one secondary button per entry of
 * info.buttons. Each label appends str in parentheses: title "Cancel" with str "0:45" shows
 * "Cancel (0:45)". The caller passes cancelTimeText, so the label changes whenever that text does.
 * While isLoading is true, the handler drops clicks, so no OnCancelInfoButtonClick is sent.
 */
@Composable
private fun CancelInfoTimer(
    info: CancelInfo,
    str: String,
    onEvent: (CancelInfo.Button) -> Unit,
    isLoading: Boolean
) {
    CancelInfoCard {
        // Content
        DataContent(
            modifier = Modifier
                .testTagAsId("CancelInfoTimerText"),
            item = DataContentItem(title = info.title, subTitle = info.subtitle),
        )
        // A fixed 10.dp gap between the text and the buttons rather than a theme spacing value.
        Spacer(modifier = Modifier.height(10.dp))

        // Buttons, ignoring clicks while loading
        info.buttons.forEach { button ->
            MainButton(
                modifier = Modifier
                    .testTagAsId("CancelInfoTimerButton_${button.action}"),
                text = "${button.title} ($str)",
                type = MainButtonType.Secondary,
                onClick = { if (!isLoading) onEvent(button) },
                isLoading = isLoading,
            )
        }
    }
}

//region CANCEL INFO

@Composable
private fun CancelInfoCard(
    content: @Composable ColumnScope.() -> Unit,
) {
    // padding(16.dp) comes before clip and border, so it acts as a margin outside the card, while
    // the later theme padding insets the content inside it. The border gets no shape, so it is a
    // rectangle whose corners are cut by the rounded clip applied before it.
    Column(
        modifier = Modifier
            .padding(16.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius200))
            .border(1.dp, LocalAppThemeV3.color.borderBaseTertiary)
            .padding(
                horizontal = LocalAppThemeV3.spacing.brandSpace400,
                vertical = LocalAppThemeV3.spacing.brandSpace300,
            )
            .testTagAsId("CancelInfoCard"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        content()
    }
}

/**
 * A static confirmation card that reuses CancelInfoCard and shows only a centered string resource.
 */
@Composable
private fun CancelInfoSuccess() {
    CancelInfoCard {
        Text(
            text = stringResource(R.string.resource_transfer_cancel_success),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
        )
    }
}

//endregion

//region PRIVATES

private fun unwrapPhoneResult(
    context: Context,
    activityResult: ActivityResult,
    onResult: (ContactDvo) -> Unit,
) {
    // Any result code other than RESULT_OK, such as the user backing out of the picker, is ignored
    // without calling onResult.
    if (activityResult.resultCode == Activity.RESULT_OK) {
        // The returned Intent is passed unchanged, possibly null, to getContactDetailsFromUri.
        // Only a non-null result reaches onResult.
        val contact = context.getContactDetailsFromUri(activityResult.data)

        contact?.let {
            // Phone and name are copied into a new ContactDvo, which the picker callback then
            // sends as OnContactChanged with both fields.
            onResult(
                ContactDvo(
                    it.phone,
                    it.name
                )
            )
        }
    }
}

/**
 * Decides how a tap on the contact icon proceeds. With READ_CONTACTS already granted, it opens the
 * picker at once. When a rationale should be shown, it only sends OnShowPermissionRequest and
 * leaves the explanation to the caller. Otherwise it asks the system. The checks run in this
 * order, so a granted state never reaches the rationale branch.
 */
@OptIn(ExperimentalPermissionsApi::class)
private fun checkPermission(
    contactPicker: ManagedActivityResultLauncher<Intent, ActivityResult>,
    contactsPermissionState: PermissionState,
    onAction: (ResourceTransferMainAction) -> Unit,
    contactIntent: Intent,
) {
    when {
        contactsPermissionState.status.isGranted -> {
            contactPicker.launch(contactIntent)
        }

        contactsPermissionState.status.shouldShowRationale -> {
            onAction(ResourceTransferMainAction.OnShowPermissionRequest)
        }

        else -> {
            // Covers the first request and any other non-granted state without a rationale. The
            // answer arrives in the rememberPermissionState callback, which opens the picker only
            // on grant.
            contactsPermissionState.launchPermissionRequest()
        }
    }
}

/**
 * Draws a status screen only for LCEState.Error; any other state produces no content.
 */
@Composable
private fun ResourceTransferMainErrorWidget(
    state: LCEState,
    onAction: (ResourceTransferMainAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    when (state) {
        is LCEState.Error -> {
            val status = state.getLCEStatus()
            // Remembered keyed on onAction like the screen's other callbacks. The pressed button's
            // action string is sent as OnLceActionClick, for example
            // "RETURN_ON_MAIN_ACCOUNT_ACTION" from the child-account status.
            val onLceActionClick: (LCEState.Status.Button) -> Unit =
                remember(onAction) { { onAction(ResourceTransferMainAction.OnLceActionClick(it.action)) } }
            StatusStateWidget(status, onLceActionClick, modifier)
        }

        else -> {}
    }
}

// Child accounts get a dedicated status offering a return to the main account.
private fun LCEState.Error.getLCEStatus(): LCEState.Status {
    // Only ChildAccountRestrictionException gets this module's own status. Every other throwable
    // is mapped by the shared getLCEStateStatus.
    return when (throwable) {
        is ChildAccountRestrictionException -> {
            // Built entirely from this module's resources, with exactly one primary button; its
            // action string is what OnLceActionClick carries when the button is pressed.
            LCEState.Status(
                title = ResourceText.Res(R.string.child_account_restriction_title),
                description = ResourceText.Res(R.string.child_account_restriction_description),
                image = ResourceImage.Res(R.drawable.ic_info_72),
                buttons = immutableListOf(
                    LCEState.Status.Button(
                        text = ResourceText.Res(R.string.child_account_restriction_primary_button_text),
                        type = Button.Type.PRIMARY,
                        action = "RETURN_ON_MAIN_ACCOUNT_ACTION"
                    ),
                )
            )
        }

        else -> {
            throwable.getLCEStateStatus()
        }
    }
}

//endregion

//region PREVIEWS

@Preview(name = "transferMainMsisdnEmptyFormScreen", showBackground = true)
@Composable
private fun ResourceTransferMainScreenPreview() {
    TalreviaAppThemeV3 {

    }
}
