package kz.talrevia.resource.transfer.impl.presentation.screen.main

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.shouldShowRationale
import kz.talrevia.account.management.api.domain.exception.ChildAccountRestrictionException
import kz.talrevia.resource.transfer.impl.R
import kz.talrevia.resource.transfer.impl.presentation.model.transfer.ContactDvo
import kz.talrevia.resource.transfer.impl.presentation.utils.ext.getContactDetailsFromUri
import kz.zalvafen.core.domain.model.button.Button
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.ResourceImage
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.lce.StatusStateWidget
import kz.zalvafen.core.ui.compose.widget.lce.getLCEStateStatus
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3

//region CANCEL INFO

@Composable
private fun CancelInfoCard(
    content: @Composable ColumnScope.() -> Unit,
) {
    // The first padding is an outer margin. Clip comes before border so the rectangular border is
    // cut to the rounded corners. The last padding spaces content inside the border.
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
    // Cancelled or failed picks are dropped silently, with no callback.
    if (activityResult.resultCode == Activity.RESULT_OK) {
        val contact = getContactDetailsFromUri(context, activityResult.data)

        // A URI that yields no contact details also produces no callback.
        contact?.let {
            onResult(
                ContactDvo(
                    it.phone,
                    it.name
                )
            )
        }
    }
}

@OptIn(ExperimentalPermissionsApi::class)
private fun checkPermission(
    contactPicker: ManagedActivityResultLauncher<Intent, ActivityResult>,
    contactsPermissionState: PermissionState,
    onAction: (ResourceTransferMainAction) -> Unit,
    contactIntent: Intent,
) {
    // Order matters: a granted permission opens the picker at once, a denied-with-rationale state
    // hands off to the screen's own request UI, and only otherwise is the system dialog shown.
    when {
        contactsPermissionState.status.isGranted -> {
            contactPicker.launch(contactIntent)
        }

        contactsPermissionState.status.shouldShowRationale -> {
            onAction(ResourceTransferMainAction.OnShowPermissionRequest)
        }

        else -> {
            // Only requests the permission; the picker is not launched from here.
            contactsPermissionState.launchPermissionRequest()
        }
    }
}

@Composable
private fun ResourceTransferMainErrorWidget(
    state: LCEState,
    onAction: (ResourceTransferMainAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Loading and content states draw nothing here; only errors get a status widget.
    when (state) {
        is LCEState.Error -> {
            val status = state.getLCEStatus()
            // Keyed on onAction so the same lambda survives recomposition and is rebuilt only when
            // onAction changes.
            val onLceActionClick: (LCEState.Status.Button) -> Unit =
                remember(onAction) { { onAction(ResourceTransferMainAction.OnLceActionClick(it.action)) } }
            StatusStateWidget(status, onLceActionClick, modifier)
        }

        else -> {}
    }
}

// Child accounts get a dedicated status offering a return to the main account.
private fun LCEState.Error.getLCEStatus(): LCEState.Status {
    return when (throwable) {
        is ChildAccountRestrictionException -> {
            // The action string below is what OnLceActionClick carries back through onAction when
            // the button is pressed.
            LCEState.Status(
                title = ResourceText.Res(R.string.child_account_restriction_title),
                subtitle = ResourceText.Res(R.string.child_account_restriction_description),
                icon = ResourceImage.Res(R.drawable.ic_info_72),
                actions = immutableListOf(
                    LCEState.Status.Button(
                        title = ResourceText.Res(R.string.child_account_restriction_primary_button_text),
                        type = Button.Type.PRIMARY,
                        action = "RETURN_ON_MAIN_ACCOUNT_ACTION"
                    ),
                )
            )
        }

        else -> {
            // Every other throwable uses the shared status mapping.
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
