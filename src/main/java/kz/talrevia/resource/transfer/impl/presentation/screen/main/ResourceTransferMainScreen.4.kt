package kz.talrevia.resource.transfer.impl.presentation.screen.main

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
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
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
import kz.talrevia.resource.transfer.impl.presentation.screen.main.ResourceTransferMainAction.OnContactsReadPermissionRationaleCheck
import kz.talrevia.resource.transfer.impl.presentation.screen.main.ResourceTransferMainAction.OnContactsReadPermissionRequest
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.input.InputWidget
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.core.ui.transformation.MaskVisualTransformation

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
    // Passed to the mask so its static template is drawn differently while the field has focus.
    var isTextFieldFocused by remember { mutableStateOf(false) }

    val context = LocalContext.current
    val contactPicker = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { activityResult ->
        unwrapPhoneResult(context, activityResult) { contact: ContactDvo ->
            onAction(OnContactChanged(contact.phone, contact.name))
        }
    }

    val contactIntent =
        Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI).also {
            // Intent.setType clears the data URI passed to the constructor, so the picker is
            // chosen by the phone content type alone and returns a phone entry rather than a whole
            // contact.
            it.type = ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE
        }

    val contactsPermissionState = rememberPermissionState(
        Manifest.permission.READ_CONTACTS
    ) { isGranted ->
        if (isGranted) {
            // Runs only after the user grants it in the dialog. The picker then opens at once, so
            // one icon tap is enough.
            onAction(OnContactsReadPermissionGranted)
            contactPicker.launch(contactIntent)
        }
    }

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

    InputWidget(
        label = dvo.label,
        modifier = Modifier
            .testTagAsId("PhoneNumberTextFieldContainer")
            .focusRequester(focusRequester),
        placeholder = contactDvo.name,
        input = contactDvo.phone,
        onInputChanged = { onAction(OnContactChanged(it, null)) },
        inputTransformation = MaskVisualTransformation(
            maskTemplate = "###) ### ## ##",
            color = LocalAppThemeV3.color.textBaseDefault,
            maskPrefix = "+7 (",
            maskChar = '_',
            isUnmaskedStaticDefaultInitial = isTextFieldFocused,
            false,
            null
        ),
        helperText = dvo.errorMessage.takeIf { dvo.isErrorStateVisible },
        rightIcon = rememberAsyncImagePainter(dvo.trailingIconUrl),
        onRightIconClicked = {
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
        textFieldModifier = Modifier
            .testTagAsId("PhoneNumberTextField")
            .fillMaxWidth()
            .onFocusChanged { isTextFieldFocused = it.hasFocus }
    )
}

private fun unwrapPhoneResult(
    context: Context,
    activityResult: ActivityResult,
    onResult: (ContactDvo) -> Unit
) {
    val data = activityResult.data
    // A cancelled pick returns no data, and nothing is reported.
    data ?: return

    // Below API 26 a result without a data URI goes to handleUnknownType. When the URI is present
    // it falls through to the same dataString check used on newer versions.
    if (SDK_INT < O) {
        data.data ?: return handleUnknownType(context, data, onResult)
    }

    data.dataString ?: return handleUnknownType(context, data, onResult)

    handleContacts(context, data, onResult)
}

@OptIn(ExperimentalPermissionsApi::class)
private fun checkPermission(
    contactPicker: ManagedActivityResultLauncher<Intent, ActivityResult>,
    contactsPermissionState: PermissionState,
    onAction: (ResourceTransferMainAction) -> Unit,
    contactIntent: Intent
) = when (contactsPermissionState.status) {
    is PermissionStatus.Denied -> {
        // The cast is needed because status is read through a property, which Kotlin cannot
        // smart-cast. shouldShowRationale is true only after an earlier denial, so that case is
        // handed to the screen instead of asking again.
        if ((contactsPermissionState.status as PermissionStatus.Denied)
                .shouldShowRationale
        ) {
            onAction(OnContactsReadPermissionRationaleCheck)
        } else {
            // Also reached when the user has never been asked. The system may show no dialog if
            // the permission was denied for good.
            onAction(OnContactsReadPermissionRequest)
            contactsPermissionState.launchPermissionRequest()
        }
    }

    PermissionStatus.Granted -> {
        // Already granted, so the picker opens without a permission dialog.
        onAction(OnContactsReadPermissionGranted)
        contactPicker.launch(contactIntent)
    }
}
