/*
 * Builds the delivery-address selection screen: a toolbar, a street-and-house input that takes
 * focus when first shown, and below it a load/content/error area listing suggested addresses plus
 * a fixed "find on map" row. The screen keeps no address state of its own, so the text,
 * suggestions, error and load state all come from SelectAddressUiState. Every user intent leaves
 * through onAction as a SelectAddressAction, and the owner must send back an updated uiState for
 * anything to change. System back and the toolbar back arrow both send OnCloseClicked.
 */
package kz.zalvafen.delivery.impl.presentation.screen.address

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.content.DataContentItem
import kz.zalvafen.core.ui.compose.widget.input.InputWidget
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.lce.toStringCompose
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.compose.widget.wrapper.righticon.RightIconWrapper
import kz.zalvafen.core.ui.extension.clickableRipple
import kz.zalvafen.core.ui.extension.shimmerEffect
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.delivery.impl.R

/**
 * Number of shimmer placeholder rows drawn while lceState is loading.
 */
private const val LOADING_CONTENT_COUNT = 5

@Composable
internal fun SelectAddressScreen(
    uiState: SelectAddressUiState,
    onAction: (SelectAddressAction) -> Unit,
) {
    // Routes system back through the same OnCloseClicked action as the toolbar arrow, so the
    // action handler decides how the screen closes.
    BackHandler {
        onAction(SelectAddressAction.OnCloseClicked)
    }

    // The interop connection passes this screen's nested scroll events up to a hosting Android
    // View, so a View-based parent can react to the list scrolling.
    Scaffold(
        modifier = Modifier.nestedScroll(
            connection = rememberNestedScrollInteropConnection()
        ),
        topBar = {
            ToolbarWidget(
                title = stringResource(kz.zalvafen.delivery.impl.R.string.cart_components_delivery_title),
                modifier = Modifier.testTagAsId("SelectAddressToolbar"),
                onBackClick = { onAction(SelectAddressAction.OnCloseClicked) },
                elevation = 0.dp
            )
        },
        backgroundColor = LocalAppThemeV3.color.backgroundBaseConstant
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .testTagAsId("SelectAddressScreenLceState"),
            contentAlignment = Alignment.TopStart
        ) {
            Content(uiState, onAction)
        }
    }
}

@Composable
private fun Content(uiState: SelectAddressUiState, onAction: (SelectAddressAction) -> Unit) {
    val focusManager = LocalFocusManager.current
    // remember keeps the same FocusRequester across recompositions, so the LaunchedEffect keyed on
    // it runs once when Content enters composition and does not refocus the field on each state
    // update.
    val streetInputFocusRequester = remember { FocusRequester() }

    // The effect runs after composition is applied, when the focusRequester modifier below is
    // already attached to the input, so the keyboard can open for typing right away.
    LaunchedEffect(streetInputFocusRequester) {
        streetInputFocusRequester.requestFocus()
    }

    Column(
        modifier = Modifier
            .padding(top = LocalAppThemeV3.spacing.brandSpace300)
            .testTagAsId("SelectAddressScreenContent"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        val textThemeModifier = Modifier.fillMaxWidth()
        val inputWidgetModifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
            .focusRequester(streetInputFocusRequester)
            .testTagAsId("SelectAddressScreenStreetInput")
        // The field is controlled. Its value is rebuilt from uiState.selectedAddress on each
        // recomposition, and typing only sends OnAddressEntered. The text changes only when the
        // new state comes back. The selection is forced to the end of the text, so after an edit
        // in the middle of "Abay 10" the cursor jumps to position 7. A null addressErrorText shows
        // no error. The trailing location icon opens the map, and Done clears focus to dismiss the
        // keyboard.
        InputWidget(
            label = stringResource(R.string.eshop_cart_street_and_house),
            modifier = inputWidgetModifier,
            fieldModifier = textThemeModifier,
            trailingIcon = painterResource(id = R.drawable.ic_location),
            onTrailingIconClick = { onAction(SelectAddressAction.OnSelectMapClicked) },
            value = TextFieldValue(
                text = uiState.selectedAddress,
                selection = TextRange(uiState.selectedAddress.length)
            ),
            error = uiState.addressErrorText?.toStringCompose(),
            onValueChange = { onAction(SelectAddressAction.OnAddressEntered(it.text)) },
            keyboardOptions = KeyboardOptions.Default.copy(
                keyboardType = KeyboardType.Unspecified,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(
                onDone = { focusManager.clearFocus() }
            ),
            maxLines = 1,
        )

        // Shows SelectAddressLoadingContent while loading and the address list once content is
        // ready. The widget's button sends OnCloseClicked.
        LCEStateWidget(
            state = uiState.lceState,
            loadingContent = { SelectAddressLoadingContent() },
            onButtonClick = { onAction(SelectAddressAction.OnCloseClicked) }
        ) {
            // The suggestions can outgrow the space left under the input, so this column scrolls
            // with its own remembered scroll state.
            Column(
                modifier = Modifier
                    .padding(top = LocalAppThemeV3.spacing.brandSpace400)
                    .verticalScroll(
                        state = rememberScrollState()
                    )
                    .testTagAsId("SelectAddressScreenAddresses"),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Each geocode becomes one row with fullAddress as the title and city as the
                // subtitle. Tapping a row sends OnAddressSelected with that geocode. All rows
                // share one test tag.
                if (uiState.suggestedAddress.isNotEmpty()) {
                    uiState.suggestedAddress.forEach { geocode ->
                        RightIconWrapper(
                            item = DataContentItem(
                                title = geocode.fullAddress,
                                subTitle = geocode.city
                            ),
                            modifier = Modifier
                                .testTagAsId("SelectAddressScreenRightIconWrapper")
                                .clickableRipple(onClick = { onAction(SelectAddressAction.OnAddressSelected(geocode)) }),
                        )
                    }
                }
                // The map row sits outside the suggestion loop, so it appears last even when there
                // are no suggestions. It sends the same OnSelectMapClicked as the input's trailing
                // icon.
                RightIconWrapper(
                    item = DataContentItem(
                        title = stringResource(R.string.select_address_find_on_map),
                    ),
                    rightIcon = {
                        Icon(
                            painter = painterResource(R.drawable.ic_arrow_right),
                            contentDescription = null,
                            modifier = Modifier.testTagAsId("SelectAddressScreenFindOnMapRightIcon"),
                            tint = LocalAppThemeV3.color.iconBaseDefault
                        )
                    },
                    modifier = Modifier
                        .testTagAsId("SelectAddressScreenRightIconWrapper")
                        .clickableRipple(onClick = { onAction(SelectAddressAction.OnSelectMapClicked) }),
                )
            }
        }
    }
}

/**
 * Skeleton drawn by LCEStateWidget during loading. It roughly mirrors the layout of the content
 * list.
 */
@Composable
private fun SelectAddressLoadingContent() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .testTagAsId("SelectAddressLoadingContent"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // The Spacer has no size of its own, so only its top padding of brandSpace400 shows. This
        // matches the top padding of the real address column.
        Spacer(
            modifier = Modifier
                .padding(
                    top = LocalAppThemeV3.spacing.brandSpace400
                )
        )

        repeat(LOADING_CONTENT_COUNT) {
            // The 66dp height includes the vertical padding, so each visible shimmer bar is 66dp
            // minus twice brandSpace200. The clip comes after the padding and before
            // shimmerEffect, so the shimmer is drawn inside the rounded card shape.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(66.dp)
                    .padding(
                        horizontal = LocalAppThemeV3.spacing.brandSpace400,
                        vertical = LocalAppThemeV3.spacing.brandSpace200
                    )
                    .clip(
                        shape = RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadiusCard)
                    )
                    .shimmerEffect()
            )
        }
    }
}
