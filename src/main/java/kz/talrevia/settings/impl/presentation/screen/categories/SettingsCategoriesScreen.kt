/*
 * Draws the settings categories screen in Compose. It has a toolbar with a back button, a fixed
 * logout button at the bottom, a scrollable list of categories and a blocking progress dialog.
 * Every user interaction goes out as a SettingsCategoriesAction through the single onAction
 * callback. The only local state is the system notification flag, which is read again on each
 * resume. The list body depends on uiState.lceState: Loading shows shimmer placeholders, Error
 * shows an error state with a retry button, and Content shows the other categories. The
 * notification alert and the general category do not depend on that state.
 */
package kz.talrevia.settings.impl.presentation.screen.categories

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import kz.talrevia.core.ui.compose.widget.loading.BlockingProgressDialog
import kz.talrevia.settings.impl.R
import kz.talrevia.settings.impl.domain.model.categories.SettingsCategory
import kz.talrevia.settings.impl.presentation.model.categories.SettingsCategoryDvo
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.alert.AlertWidget
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.button.main.MainButtonType
import kz.zalvafen.core.ui.compose.widget.content.DataContentItem
import kz.zalvafen.core.ui.compose.widget.icon.IconBackground
import kz.zalvafen.core.ui.compose.widget.icon.IconWidget
import kz.zalvafen.core.ui.compose.widget.icon.NoBackgroundIconSize
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.getLCEStateStatus
import kz.zalvafen.core.ui.compose.widget.lce.painter
import kz.zalvafen.core.ui.compose.widget.lce.toStringCompose
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarScaffold
import kz.zalvafen.core.ui.compose.widget.state.empty.EmptyState
import kz.zalvafen.core.ui.compose.widget.state.empty.EmptyStateBtnData
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.compose.widget.wrapper.banner.BannerWrapper
import kz.zalvafen.core.ui.compose.widget.wrapper.banner.BannerWrapperDefaults
import kz.zalvafen.core.ui.compose.widget.wrapper.selection.SelectionWrapperType
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.core.ui.extension.shimmerEffect
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3

/**
 * Stateless apart from the notification check, so callers drive everything through uiState. The
 * default snackbarHostState is remembered, so callers that do not show snackbars can leave it out.
 */
@Composable
fun SettingsCategoriesScreen(
    uiState: SettingsCategoriesUiState,
    onAction: (SettingsCategoriesAction) -> Unit,
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() },
) {
    val context = LocalContext.current
    // Starts as true, so the "notifications disabled" alert stays hidden until the first resume
    // check has run. It is not saved because every resume reads it again anyway.
    val notificationsEnabled = remember { mutableStateOf(true) }
    // Saved with rememberSaveable so that a change from disabled to enabled is still noticed after
    // the screen's saved state is restored. Starting at true means no re-enabled event fires on
    // the very first resume.
    val wasNotificationsEnabled = rememberSaveable { mutableStateOf(true) }

    // Проверяем статус уведомлений при каждом возвращении в приложение (onResume).
    // Если пользователь включил уведомления в настройках системы и вернулся в приложение -
    // дополнительно отправляем событие OnNotificationsReEnabled.
    val onResume: () -> Unit = remember(context, wasNotificationsEnabled, onAction) {
        {
            // Worked case: the user returns from system settings with the saved flag false and
            // isEnabled true. This sends OnNotificationsReEnabled first and then OnResume. Any
            // other combination sends only OnResume.
            val isEnabled = areNotificationsEnabled(context)
            notificationsEnabled.value = isEnabled
            if (!wasNotificationsEnabled.value && isEnabled) {
                onAction(SettingsCategoriesAction.OnNotificationsReEnabled)
            }
            // Updated only after the comparison. Writing it earlier would make the
            // disabled-to-enabled check always see the new value and never fire.
            wasNotificationsEnabled.value = isEnabled
            onAction(SettingsCategoriesAction.OnResume)
        }
    }
    // Runs onResume on every ON_RESUME of the current lifecycle owner, including the first one
    // when the screen appears. That first run is when the real notification status replaces the
    // initial true.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME, onEvent = onResume)

    // The scaffold's padding is passed to the content so the list does not slide under the toolbar
    // or the logout button.
    SnackbarScaffold(
        scaffoldState = rememberScaffoldState(snackbarHostState = snackbarHostState),
        topBar = {
            ToolbarWidget(
                modifier = Modifier
                    .testTagAsId("SettingsCategoriesTopBar")
                    .fillMaxWidth(),
                title = stringResource(R.string.settings_categories_title),
                onBackClick = {
                    onAction(SettingsCategoriesAction.OnBackClick)
                },
                elevation = 0.dp
            )
        },
        bottomBar = {
            MainButton(
                modifier = Modifier
                    .testTagAsId("SettingsCategoriesBottomBarLogoutButton")
                    .padding(
                        horizontal = LocalAppThemeV3.spacing.brandSpace400,
                        vertical = LocalAppThemeV3.spacing.brandSpace300
                    )
                    .fillMaxWidth(),
                text = stringResource(R.string.settings_categories_logout),
                onClick = {
                    onAction(SettingsCategoriesAction.OnLogoutButtonClick)
                },
                type = MainButtonType.Primary
            )
        },
        backgroundColor = LocalAppThemeV3.color.backgroundBaseConstant,
        content = { paddings ->
            SettingsCategoriesContent(
                modifier = Modifier.padding(paddings),
                uiState = uiState,
                notificationsEnabled = notificationsEnabled.value,
                onAction = onAction
            )
        }
    )

    // Declared after the scaffold so that, while visible, it is shown over the whole screen rather
    // than inside the list.
    BlockingProgressDialog(
        visible = uiState.isBlockingProgressDialogVisible
    )
}

// Количество заглушек в первой группе блока профиля во время загрузки.
private const val TWO_SHIMMER_ITEMS = 2

// Количество заглушек во второй группе блока профиля во время загрузки.
private const val THREE_SHIMMER_ITEMS = 3

/**
 * Builds the list in a fixed order: the notification alert, then the general category, then
 * whichever of the error, loading or content items matches uiState.lceState. The three lceState
 * checks exclude each other, so only one of those groups appears at a time.
 */
@Composable
private fun SettingsCategoriesContent(
    uiState: SettingsCategoriesUiState,
    notificationsEnabled: Boolean,
    onAction: (SettingsCategoriesAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The scroll position survives recreation through LazyListState.Saver. uiState.scrollState is
    // used only when nothing has been saved, and later changes to it are ignored because the
    // initializer runs only once.
    val listState = rememberSaveable(saver = LazyListState.Saver) { uiState.scrollState }

    LazyColumn(
        modifier = modifier.fillMaxSize(),
        state = listState,
        verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace500),
    ) {
        // Блок "Уведомления отключены..." отображается первым элементом списка.
        if (!notificationsEnabled) {
            // Shown only while system notifications are off, always as the first item, so it
            // appears above the categories.
            item {
                // Passing null fade specs keeps only the placement animation, so the alert appears
                // and disappears without fading while the items below move smoothly.
                AlertWidget(
                    modifier = Modifier
                        .animateItem(fadeInSpec = null, fadeOutSpec = null)
                        .testTagAsId("NotificationStatusAlertWidget"),
                    painter = painterResource(id = R.drawable.ic_info_gray),
                    text = stringResource(id = R.string.settings_push_status_alert_text),
                    backgroundColor = LocalAppThemeV3.color.backgroundInformativeSecondary,
                    textColor = LocalAppThemeV3.color.textBaseSecondary,
                    actionText = stringResource(id = R.string.settings_push_status_alert_button),
                    onActionClick = remember(onAction) {
                        { onAction(SettingsCategoriesAction.OnNotificationStatusAlertButtonClick) }
                    },
                    actionTextColor = LocalAppThemeV3.color.textAccentDefault,
                )
            }
        }

        // Блок "Уведомления" (general category) - отображается только если он есть.
        uiState.generalCategory?.also { generalCategory ->
            item {
                // The general category is rendered in every lceState whenever it is non-null,
                // including while loading or on error.
                CategoryBlock(dvo = generalCategory, onAction = onAction)
            }
        }

        // Общий блок ошибок загрузки.
        if (uiState.lceState is LCEState.Error) {
            item {
                // The smart cast from the is-check above gives access to throwable. Reading
                // lceState twice is safe here because uiState is a plain parameter within this
                // composition.
                CategoryErrorWidget(
                    throwable = uiState.lceState.throwable,
                    onAction = onAction,
                )
            }
        }

        // Индикатор загрузки - показываем блоки-заглушки уведомлений и профиля.
        if (uiState.lceState is LCEState.Loading) {
            // Two placeholders stand in for the notification block and a profile block while
            // loading.
            item { NotificationsLoadingBlock() }
            item { ProfileLoadingBlock() }
        }

        // Блоки профилей.
        if (uiState.lceState is LCEState.Content) {
            // No key is given, so items are identified by position. Reordering otherCategories
            // reuses composition state by index.
            items(
                items = uiState.otherCategories,
                itemContent = { category ->
                    CategoryBlock(dvo = category, onAction = onAction)
                }
            )
        }
    }
}

/**
 * Shows a category title above its blocks. The test tag embeds dvo.title through string
 * interpolation, so it uses that object's toString(), not the resolved text shown on screen.
 */
@Composable
internal fun CategoryBlock(
    dvo: SettingsCategoryDvo,
    onAction: (SettingsCategoriesAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .testTagAsId("CategoryBlock+${dvo.title}")
            .fillMaxWidth()
            .padding(
                horizontal = LocalAppThemeV3.spacing.brandSpace400,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = dvo.title.toStringCompose(),
            modifier = Modifier
                .testTagAsId("CategoryBlockTitle")
                .fillMaxWidth()
                .padding(
                    bottom = LocalAppThemeV3.spacing.brandSpace300,
                ),
            style = LocalAppThemeV3.typography.bodyAccentLarge,
            color = LocalAppThemeV3.color.textBaseDefault,
        )
        // The blocks sit in a plain Column inside a single lazy item, so all blocks of a category
        // are composed together.
        CategoryBlockItems(list = dvo.blocks, onAction = onAction)
    }
}

/**
 * Renders each block as a banner chosen by its type. A block whose type is neither ACTION nor
 * TOGGLE produces nothing. The two ifs exclude each other because a block has only one type.
 */
@Composable
private fun CategoryBlockItems(
    list: ImmutableList<SettingsCategoryDvo.Block>,
    onAction: (SettingsCategoriesAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .testTagAsId("CategoryBlockItems")
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace200),
        horizontalAlignment = Alignment.Start,
    ) {
        list.forEach { block ->
            // Блок действия - баннер с иконкой справа.
            if (block.type == SettingsCategory.Block.Type.ACTION) {
                // Resolved once so the same text is both displayed and sent with OnActionClick. It
                // is also a key of the click lambda, so the lambda is rebuilt when the text
                // changes.
                val subtitle = block.subtitle?.toStringCompose()
                BannerWrapper(
                    item = DataContentItem(
                        title = block.title.toStringCompose(),
                        subTitle = subtitle,
                    ),
                    color = BannerWrapperDefaults.Color.Inverse,
                    modifier = Modifier.testTagAsId("CategoryBlockActionItem+${block.code}"),
                    content = {
                        RightIcon(
                            onClick = remember(onAction, block, subtitle) {
                                { onAction(SettingsCategoriesAction.OnActionClick(block.action, subtitle)) }
                            },
                            startContent = {
                                Icon(painter = block.icon.painter())
                            },
                        )
                    }
                )
            }

            // Блок переключателя - баннер с иконкой + Switch.
            if (block.type == SettingsCategory.Block.Type.TOGGLE) {
                // The switch shows block.enabled from uiState. Tapping it does not flip any local
                // state.
                BannerWrapper(
                    item = DataContentItem(
                        title = block.title.toStringCompose(),
                        subTitle = block.subtitle?.toStringCompose(),
                    ),
                    color = BannerWrapperDefaults.Color.Inverse,
                    modifier = Modifier.testTagAsId("CategoryBlockToggleItem+${block.code}"),
                    content = {
                        Selection(
                            SelectionWrapperType.Switcher(
                                checked = block.enabled,
                                onCheckedChange = remember(onAction, block) {
                                    {
                                        // `it` is the requested checked value. The switch shows it
                                        // only after the handler of OnToggleSwitch produces a
                                        // uiState whose block has enabled changed.
                                        onAction(SettingsCategoriesAction.OnToggleSwitch(block.code, it))
                                    }
                                }
                            ),
                            true,
                            startContent = {
                                Icon(painter = block.icon.painter())
                            },
                        )
                    }
                )
            }
        }
    }
}

/**
 * Turns the throwable into title, description, image and buttons via getLCEStateStatus. A missing
 * description becomes an empty subtitle. A missing image leaves the icon slot empty.
 */
@Composable
private fun CategoryErrorWidget(
    throwable: Throwable,
    onAction: (SettingsCategoriesAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    val data = throwable.getLCEStateStatus()
    // Only the first button is used, and its click always sends OnRefreshPageAfterError whatever
    // the button's text says. No buttons means no button is shown.
    EmptyState(
        modifier = modifier.testTagAsId("SettingsCategoryErrorWidget"),
        title = data.title.toStringCompose(),
        subtitle = data.description?.toStringCompose() ?: "",
        icon = {
            data.image?.painter()?.also { icon ->
                IconWidget(
                    painter = icon,
                    background = IconBackground.NoBackground(size = NoBackgroundIconSize.XXLarge),
                )
            }
        },
        buttonData = data.buttons?.firstOrNull()?.let { button ->
            EmptyStateBtnData(
                text = button.text.toStringCompose(),
                onClick = remember(onAction) {
                    { onAction(SettingsCategoriesAction.OnRefreshPageAfterError) }
                }
            )
        },
    )
}

/**
 * Mimics the notification category: a title bar 22dp high at 55% width, then one 90dp row and one
 * 68dp row, all shimmering with the same rounded corners.
 */
@Composable
internal fun NotificationsLoadingBlock(
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .testTagAsId("SettingsCategoryNotificationsLoadingBlock")
            .fillMaxWidth()
            .padding(
                horizontal = LocalAppThemeV3.spacing.brandSpace400,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The 55% width makes the bar look like a short title rather than a full row.
        Spacer(
            modifier = Modifier
                .padding(bottom = LocalAppThemeV3.spacing.brandSpace300)
                .fillMaxWidth(0.55f)
                .height(22.dp)
                .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius300))
                .shimmerEffect()
        )
        Spacer(
            modifier = Modifier
                .padding(bottom = LocalAppThemeV3.spacing.brandSpace200)
                .fillMaxWidth()
                .height(90.dp)
                .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius300))
                .shimmerEffect()
        )
        // This last row has no bottom padding, so the block ends flush, as CategoryBlock does.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(68.dp)
                .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius300))
                .shimmerEffect()
        )
    }
}

/**
 * Mimics the profile categories with seven placeholders below the title bar: two 68dp rows, one
 * 90dp row, then three 68dp rows.
 */
@Composable
internal fun ProfileLoadingBlock(
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .testTagAsId("SettingsCategoryProfileLoadingBlock")
            .fillMaxWidth()
            .padding(
                horizontal = LocalAppThemeV3.spacing.brandSpace400,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(
            modifier = Modifier
                .padding(bottom = LocalAppThemeV3.spacing.brandSpace300)
                .fillMaxWidth(0.55f)
                .height(22.dp)
                .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius300))
                .shimmerEffect()
        )
        // TWO_SHIMMER_ITEMS gives the two rows of the first group.
        repeat(TWO_SHIMMER_ITEMS) {
            Spacer(
                modifier = Modifier
                    .padding(bottom = LocalAppThemeV3.spacing.brandSpace200)
                    .fillMaxWidth()
                    .height(68.dp)
                    .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius300))
                    .shimmerEffect()
            )
        }
        Spacer(
            modifier = Modifier
                .padding(bottom = LocalAppThemeV3.spacing.brandSpace200)
                .fillMaxWidth()
                .height(90.dp)
                .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius300))
                .shimmerEffect()
        )
        // THREE_SHIMMER_ITEMS gives the three rows of the second group. Unlike the notification
        // block, every row here, including the last, keeps bottom padding.
        repeat(THREE_SHIMMER_ITEMS) {
            Spacer(
                modifier = Modifier
                    .padding(bottom = LocalAppThemeV3.spacing.brandSpace200)
                    .fillMaxWidth()
                    .height(68.dp)
                    .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius300))
                    .shimmerEffect()
            )
        }
    }
}

/**
 * Проверяет, включены ли push-уведомления на уровне системы для текущего приложения.
 */
private fun areNotificationsEnabled(context: Context): Boolean {
    // NotificationManagerCompat gives one app-level answer and does not look at individual
    // notification channels.
    val compatManager = NotificationManagerCompat.from(context)
    return compatManager.areNotificationsEnabled()
}

@Preview
@Composable
private fun SettingsCategoriesScreenPreview() {
    // Uses the default SettingsCategoriesUiState and a no-op onAction, so the preview shows
    // whatever that default state renders.
    TalreviaAppThemeV3 {
        SettingsCategoriesScreen(
            uiState = SettingsCategoriesUiState(),
            onAction = {}
        )
    }
}
