/*
 * Renders one step of a survey from a SurveyUiState and reports every user gesture back as a
 * SurveyAction through onAction, keeping no state of its own. SurveyScreen builds a Scaffold with
 * a toolbar, a bottom primary button and an LCEStateWidget that chooses between the shimmer
 * placeholder, a retry button and the content. Content draws a header and then, depending on the
 * question type, either option rows or a star rating with an optional follow-up block. Both paths
 * end in commentItem, which adds a text field only when some option carries a comment. The
 * previews build sample states through mockOption.
 */
package kz.zalvafen.mfs.survey.impl.presentation.screen.survey

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.badge.BadgeType
import kz.zalvafen.core.ui.compose.widget.badge.BadgeWidget
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.chips.ChipWidget
import kz.zalvafen.core.ui.compose.widget.chips.ChipsRow
import kz.zalvafen.core.ui.compose.widget.content.DataContentItem
import kz.zalvafen.core.ui.compose.widget.input.InputWidget
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.compose.widget.wrapper.banner.BannerWrapper
import kz.zalvafen.core.ui.compose.widget.wrapper.banner.BannerWrapperDefaults
import kz.zalvafen.core.ui.compose.widget.wrapper.selection.SelectionWrapperType
import kz.zalvafen.core.ui.extension.clickableRipple
import kz.zalvafen.core.ui.extension.shimmerEffect
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.mfs.survey.impl.R
import kz.zalvafen.mfs.survey.impl.presentation.model.SurveyCommentDvo
import kz.zalvafen.mfs.survey.impl.presentation.model.SurveyOptionDvo
import kz.zalvafen.mfs.survey.impl.presentation.model.SurveyQuestionDvo
import kz.zalvafen.mfs.survey.impl.presentation.widget.StarRatingWidget
import kz.zalvafen.themes.impl.v3.tele2.Tele2AppThemeV3

/**
 * Caps the visible height of the comment input; longer text still fits up to the comment's
 * maxLength.
 */
private const val COMMENT_MAX_LINES = 4
/**
 * The shimmer is four fixed-height rounded boxes, unrelated to how many options the real question
 * has.
 */
private const val SHIMMER_ITEMS_COUNT = 4
private val SHIMMER_ITEM_HEIGHT = 64.dp

@Composable
internal fun SurveyScreen(
    uiState: SurveyUiState,
    onAction: (SurveyAction) -> Unit,
) {
    // System back sends the same action as the toolbar arrow, so both routes are handled in one
    // place instead of the screen popping itself.
    BackHandler { onAction(SurveyAction.OnBackClicked) }

    Scaffold(
        modifier = Modifier
            .testTagAsId("SurveyScreenScaffold")
            .systemBarsPadding(),
        topBar = {
            ToolbarWidget(
                title = uiState.topBarTitle,
                modifier = Modifier.testTagAsId("SurveyScreenToolbarWidget"),
                onBackClick = { onAction(SurveyAction.OnBackClicked) },
                elevation = 0.dp,
            )
        },
        bottomBar = {
            if (uiState.question != null) {
                // Hidden while there is no question, matching Content, which draws nothing in that
                // case, so there is never a button with nothing to submit.
                BottomBar(uiState = uiState, onAction = onAction)
            }
        },
    ) { paddingValues ->
        LCEStateWidget(
            state = uiState.lceState,
            loadingContent = { SurveyScreenShimmer() },
            onButtonClick = { onAction(SurveyAction.OnRetryClicked) },
            content = { Content(paddingValues, uiState, onAction) },
        )
    }
}

/**
 * The opt-in is required because WindowInsets.isImeVisible is an experimental layout API.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun BottomBar(uiState: SurveyUiState, onAction: (SurveyAction) -> Unit) {
    val spacing = LocalAppThemeV3.spacing
    // When the keyboard is open, the bottom padding drops from brandSpace600 to brandSpace0 so the
    // button sits directly on top of the keyboard.
    val isImeVisible = WindowInsets.isImeVisible
    Surface(
        modifier = Modifier.padding(
            start = spacing.brandSpace400,
            top = spacing.brandSpace400,
            end = spacing.brandSpace400,
            bottom = if (isImeVisible) spacing.brandSpace0 else spacing.brandSpace600,
        ),
    ) {
        // The button only emits OnPrimaryButtonClicked; its enabled and loading looks both come
        // from the state, so what a click means on each step is decided where the action is
        // handled.
        MainButton(
            text = uiState.buttonTitle,
            modifier = Modifier.testTagAsId("SurveyScreenMainButton"),
            enabled = uiState.isButtonEnabled,
            isLoading = uiState.isSubmitting,
            onClick = { onAction(SurveyAction.OnPrimaryButtonClicked) },
        )
    }
}

@Composable
private fun Content(
    paddingValues: PaddingValues,
    uiState: SurveyUiState,
    onAction: (SurveyAction) -> Unit,
) {
    // Returning early leaves the content empty when there is no question, even if lceState says
    // Content.
    val question = uiState.question ?: return
    LazyColumn(
        modifier = Modifier
            .testTagAsId("SurveyScreenLazyColumn")
            .padding(paddingValues),
        verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace300),
    ) {
        // The header is always the first list item, and the type-specific items follow it.
        item { Header(uiState, question) }
        when (question) {
            is SurveyQuestionDvo.SingleChoice ->
                optionItems(question.options, isSingleChoice = true, onAction)

            is SurveyQuestionDvo.MultipleChoice ->
                optionItems(question.options, isSingleChoice = false, onAction)

            is SurveyQuestionDvo.Rating ->
                ratingItems(question, onAction)
        }
    }
}

@Composable
private fun Header(uiState: SurveyUiState, question: SurveyQuestionDvo) {
    val spacing = LocalAppThemeV3.spacing
    val colors = LocalAppThemeV3.color
    val typo = LocalAppThemeV3.typography
    Column(
        modifier = Modifier.padding(horizontal = spacing.brandSpace400),
        verticalArrangement = Arrangement.spacedBy(spacing.brandSpace300),
        horizontalAlignment = Alignment.Start,
    ) {
        // The step string gets two arguments, for example 1 and 3 in the single-choice preview.
        BadgeWidget(
            text = stringResource(R.string.mfs_survey_step, uiState.stepNumber, uiState.stepsCount),
            modifier = Modifier.testTagAsId("SurveyScreenStepBadge"),
            type = BadgeType.Blue,
        )
        Text(
            text = question.title,
            modifier = Modifier.testTagAsId("SurveyScreenTitle"),
            color = colors.textBaseDefault,
            style = typo.titleBrandMedium,
        )
        // Blank subtitles and hints are left out entirely, so the column's spacedBy gap does not
        // leave an empty slot.
        if (question.subtitle.isNotBlank()) {
            Text(
                text = question.subtitle,
                modifier = Modifier.testTagAsId("SurveyScreenSubtitle"),
                color = colors.textBaseSecondary,
                style = typo.bodyRegularMedium,
            )
        }
        if (question.hint.isNotBlank()) {
            Text(
                text = question.hint,
                modifier = Modifier.testTagAsId("SurveyScreenHint"),
                color = colors.textBaseSecondary,
                style = typo.bodyRegularSmall,
            )
        }
    }
}

/**
 * Adds one list item per option, and the index goes into the test tag: the third option is tagged
 * "SurveyScreenOption_2". The whole row is clickable only when option.isEnabled is true.
 */
private fun LazyListScope.optionItems(
    options: ImmutableList<SurveyOptionDvo>,
    isSingleChoice: Boolean,
    onAction: (SurveyAction) -> Unit,
) {
    itemsIndexed(options) { index, option ->
        val shape = RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadiusCard)
        BannerWrapper(
            item = DataContentItem(
                title = option.label,
                subTitle = option.subtitle.takeIf { it.isNotBlank() },
            ),
            color = BannerWrapperDefaults.Color.Inverse,
            modifier = Modifier
                .testTagAsId("SurveyScreenOption_$index")
                .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
                .clip(shape)
                .clickableRipple(
                    enabled = option.isEnabled,
                    onClick = { onAction(SurveyAction.OnOptionClicked(option.code)) },
                ),
            shape = shape,
            content = {
                // The radio and the checkbox send the same OnOptionClicked as the clickable row,
                // so tapping either one toggles the option.
                Selection(
                    selectionWrapperType = if (isSingleChoice) {
                        SelectionWrapperType.Radio(
                            selected = option.isSelected,
                            onClick = { onAction(SurveyAction.OnOptionClicked(option.code)) },
                        )
                    } else {
                        SelectionWrapperType.Checkbox(
                            checked = option.isSelected,
                            onCheckedChange = { onAction(SurveyAction.OnOptionClicked(option.code)) },
                        )
                    },
                )
            },
        )
    }

    // One shared input serves the whole list, fed by the first option that has a non-null comment.
    // In the single-choice preview, "other" carries a comment, so the field appears below the
    // three rows.
    commentItem(
        comment = options.firstNotNullOfOrNull { it.comment },
        testTag = "SurveyScreenComment",
        onCommentChanged = { onAction(SurveyAction.OnCommentChanged(it)) },
    )
}

/**
 * Emits the star widget, then the follow-up title, the chips and the comment field only when
 * followUp exists.
 */
private fun LazyListScope.ratingItems(
    question: SurveyQuestionDvo.Rating,
    onAction: (SurveyAction) -> Unit,
) {
    item {
        val spacing = LocalAppThemeV3.spacing
        // The widget works on the scaleMin..scaleMax range, 1..5 in the preview, and each change
        // is sent as OnRatingChanged.
        StarRatingWidget(
            rating = question.rating,
            start = question.scaleMin,
            end = question.scaleMax,
            onRatingChanged = { onAction(SurveyAction.OnRatingChanged(it)) },
            modifier = Modifier.padding(
                start = spacing.brandSpace400,
                top = spacing.brandSpace600,
                end = spacing.brandSpace400,
                bottom = spacing.brandSpace800,
            ),
        )
    }

    // This return only stops adding items; without a follow-up, the list holds the header and the
    // stars.
    val followUp = question.followUp ?: return

    item {
        Text(
            text = followUp.title,
            modifier = Modifier
                .testTagAsId("SurveyScreenFollowUpTitle")
                .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400),
            color = LocalAppThemeV3.color.textBaseDefault,
            style = LocalAppThemeV3.typography.bodyAccentLarge,
        )
    }

    item {
        Box(
            modifier = Modifier.padding(
                start = LocalAppThemeV3.spacing.brandSpace400,
                end = LocalAppThemeV3.spacing.brandSpace400,
                bottom = LocalAppThemeV3.spacing.brandSpace400,
            ),
            contentAlignment = Alignment.TopStart,
        ) {
            // All chips live in a single list item. They send OnFollowUpOptionClicked rather than
            // OnOptionClicked, so the handler can tell that the tap targets the follow-up
            // question.
            ChipsRow(false) {
                followUp.options.forEachIndexed { index, option ->
                    ChipWidget(
                        name = option.label,
                        selected = option.isSelected,
                        onClick = { onAction(SurveyAction.OnFollowUpOptionClicked(option.code)) },
                        modifier = Modifier.testTagAsId("SurveyScreenFollowUpChip_$index"),
                    )
                }
            }
        }
    }

    // Reuses the option comment helper with a separate tag and action, so the follow-up comment's
    // test tags and updates never collide with those of the main options.
    commentItem(
        comment = followUp.options.firstNotNullOfOrNull { it.comment },
        testTag = "SurveyScreenFollowUpComment",
        onCommentChanged = { onAction(SurveyAction.OnFollowUpCommentChanged(it)) },
    )
}

/**
 * Adds nothing for a null comment. Otherwise it shows one input whose text and limit come from the
 * comment, and every keystroke goes out through onCommentChanged without local state.
 */
private fun LazyListScope.commentItem(
    comment: SurveyCommentDvo?,
    testTag: String,
    onCommentChanged: (String) -> Unit,
) {
    if (comment == null) return
    item {
        // The focus manager is read inside the item lambda because only the item content is
        // composable, not the LazyListScope builder.
        val focusManager = LocalFocusManager.current
        // The Done key clears focus, which closes the keyboard. isImeVisible then turns false and
        // the bottom bar's padding returns to brandSpace600.
        InputWidget(
            label = comment.placeholder,
            value = comment.text,
            onValueChange = onCommentChanged,
            modifier = Modifier
                .testTagAsId(testTag)
                .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400),
            fieldModifier = Modifier
                .testTagAsId("${testTag}TextField")
                .fillMaxWidth(),
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
            maxLength = comment.maxLength,
            maxLines = COMMENT_MAX_LINES,
        )
    }
}

/**
 * Shown by SurveyScreen as the LCEStateWidget loading content: four boxes of SHIMMER_ITEM_HEIGHT
 * in a full-size column, each clipped to a rounded shape before the shimmer is drawn.
 */
@Composable
internal fun SurveyScreenShimmer() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .testTagAsId("SurveyScreenShimmer"),
        verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace400),
        horizontalAlignment = Alignment.Start,
    ) {
        repeat(SHIMMER_ITEMS_COUNT) {
            Box(
                modifier = Modifier
                    .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
                    .fillMaxWidth()
                    .height(SHIMMER_ITEM_HEIGHT)
                    .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius300))
                    .shimmerEffect(),
            )
        }
    }
}

/**
 * Previews wrap the screen in Tele2AppThemeV3 because every composable here reads spacing, colors,
 * typography and radii from LocalAppThemeV3.
 */
@Preview
@Composable
private fun SurveyScreenSingleChoicePreview() {
    Tele2AppThemeV3 {
        SurveyScreen(uiState = mockSingleChoiceUiState(), onAction = {})
    }
}

@Preview
@Composable
private fun SurveyScreenRatingPreview() {
    Tele2AppThemeV3 {
        SurveyScreen(uiState = mockRatingUiState(), onAction = {})
    }
}

/**
 * The single-choice sample is step 1 of 3. Its third option is selected and carries a comment, so
 * the preview shows the subtitle, the hint, three rows and the comment input.
 */
private fun mockSingleChoiceUiState(): SurveyUiState = SurveyUiState(
    lceState = LCEState.Content,
    topBarTitle = "Продукты \"Shower Paradise\"",
    stepNumber = 1,
    stepsCount = 3,
    question = SurveyQuestionDvo.SingleChoice(
        code = "q1",
        title = "Как вы узнали о наших продуктах?",
        subtitle = "Нам важно понимать, из каких источников клиенты узнают о нас.",
        hint = "Выберите один из вариантов",
        options = immutableListOf(
            mockOption("internet_ads", "Реклама в интернете"),
            mockOption("tv_ads", "Реклама по телевидению"),
            mockOption(
                code = "other",
                label = "Другое",
                isSelected = true,
                comment = SurveyCommentDvo(
                    "Просто увидел в супермаркете",
                    "Расскажите подробнее",
                    300,
                ),
            ),
        ),
    ),
    buttonTitle = "Продолжить",
    isButtonEnabled = true,
)

/**
 * The rating sample is step 3 of 3 with rating 5 on a 1..5 scale. The empty hint hides the hint
 * text. The multiple-choice follow-up has a selected, commented first option, so every item on the
 * rating path renders.
 */
private fun mockRatingUiState(): SurveyUiState = SurveyUiState(
    lceState = LCEState.Content,
    topBarTitle = "Продукты \"Shower Paradise\"",
    stepNumber = 3,
    stepsCount = 3,
    question = SurveyQuestionDvo.Rating(
        code = "q3",
        title = "Насколько вы готовы порекомендовать наши продукты друзьям и знакомым?",
        subtitle = "Расскажите пожалуйста, что вам нравится и не нравится в нашей продукции?",
        hint = String.empty,
        rating = 5,
        scaleMin = 1,
        scaleMax = 5,
        followUp = SurveyQuestionDvo.MultipleChoice(
            code = "q3_positive",
            title = "Спасибо за высокую оценку! А что вам особенно нравится?",
            subtitle = String.empty,
            hint = "Можно выбрать несколько вариантов",
            options = immutableListOf(
                mockOption(
                    code = "price",
                    label = "Цена",
                    isSelected = true,
                    comment = SurveyCommentDvo("Коммент", "Комментарий", 300),
                ),
                mockOption("smell", "Запах"),
                mockOption("texture", "Консистенция"),
                mockOption("packaging", "Упаковка"),
            ),
        ),
    ),
    buttonTitle = "Продолжить",
    isButtonEnabled = true,
)

/**
 * By default, sample options are unselected, enabled and without a comment. Their blank subtitle
 * becomes null in optionItems, so the rows show only a label.
 */
private fun mockOption(
    code: String,
    label: String,
    isSelected: Boolean = false,
    comment: SurveyCommentDvo? = null,
) = SurveyOptionDvo(
    code = code,
    label = label,
    subtitle = String.empty,
    isSelected = isSelected,
    isEnabled = true,
    comment = comment,
)
