package kz.zalvafen.communications.stories.impl.presentation.screen.stories

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.abs
import kz.zalvafen.communications.stories.api.domain.model.Story
import kz.zalvafen.communications.stories.impl.R
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.badge.BadgeType
import kz.zalvafen.core.ui.compose.widget.badge.BadgeWidget
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.button.main.MainButtonType
import kz.zalvafen.core.ui.compose.widget.icon.IconBackground
import kz.zalvafen.core.ui.compose.widget.icon.IconWidget
import kz.zalvafen.core.ui.compose.widget.icon.NoBackgroundIconSize
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.themes.impl.v3.tele2.Tele2AppThemeV3

/**
 * Главный экран компонента сторис.
 *
 * Использует HorizontalPager для горизонтальной навигации между категориями сторис
 * и управляет состоянием прогресс-бара, постановки на паузу и жестами.
 *
 * @param uiState Полное состояние UI компонента сторис
 * @param onAction Обработчик внешних действий (аналитика, клики по кнопкам и т.д.)
 */
@Composable
fun StoriesScreen(
    uiState: StoriesUiState,
    onAction: (StoriesAction) -> Unit
) {
    // Ранний возврат, если нет сторис для отображения
    if (uiState.stories.isEmpty()) return

    // initialPage must lie in 0 until categoriesSize. The page count is read lazily from uiState.
    val pagerState = rememberPagerState(
        initialPage = uiState.initialPage,
        pageCount = { uiState.categoriesSize }
    )

    // Индекс текущей сторис в категории
    var currentStoryIndex by remember { mutableIntStateOf(0) }
    
    // Состояние паузы для контроля прогресс-бара
    var isProgressPaused by remember { mutableStateOf(false) }
    
    // The scope is tied to this composition, so a category switch launched from it is cancelled
    // when the screen leaves composition.
    val coroutineScope = rememberCoroutineScope()

    // Обработчик смены категорий
    LaunchedEffect(pagerState.currentPage) {
        // Проверяем, что stories не пустой
        if (uiState.stories.isEmpty()) return@LaunchedEffect
        
        // The effect is keyed on currentPage, so a page change within these 50 ms cancels it. Fast
        // consecutive swipes report only the page the pager settles on.
        delay(STORIES_PAGE_TRANSITION_DELAY)
        // Сбрасываем прогресс-бар для новой категории
        currentStoryIndex = 0
        // This fires for any page change, backward swipes included. It also fires once on first
        // composition for initialPage.
        onAction(StoriesAction.OnOpenNextCategory(pagerState.currentPage))
        // The category is marked as read only after its opening has been reported.
        onAction(StoriesAction.OnMarkCategoryAsRead)
    }

    // Основной контейнер с HorizontalPager
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalAppThemeV3.color.coreTeleportColorGray13)
    ) {
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxSize()
        ) { page ->
            // Текущая сторис категории
            val safeCurrentIndex = currentStoryIndex
            // Every pager page reads the same list with the shared currentStoryIndex. The index
            // must stay below stories.size, and it is reset to 0 only after the page-change delay.
            val safeStory = uiState.stories[safeCurrentIndex]
            // In onStoryChange the action is sent before currentStoryIndex is assigned, so
            // previousStoryIndex still holds the old index.
            Story(
                story = safeStory,
                currentStoryIndex = safeCurrentIndex,
                storiesLastIndex = uiState.stories.lastIndex,
                isPaused = isProgressPaused,
                onStoryChange = { newIndex ->
                    onAction(
                        StoriesAction.OnStoryChanged(
                            fromPosition = currentStoryIndex,
                            toPosition = newIndex,
                            lastSlug = safeStory.slug
                        )
                    )
                    currentStoryIndex = newIndex
                },
                onNextCategory = {
                    // Переход к следующей категории в корутине
                    coroutineScope.launch {
                        // page is the page this lambda was composed for, not
                        // pagerState.currentPage, so navigation is computed from the page showing
                        // the story.
                        advanceCategoryOrClose(
                            categoryIndex = page,
                            uiState = uiState,
                            pagerState = pagerState,
                            onAction = onAction,
                            currentStory = safeStory
                        )
                    }
                },
                onPreviousCategory = {
                    // Переход к предыдущей категории в корутине
                    coroutineScope.launch {
                        moveToPreviousCategory(
                            currentIndex = page,
                            pagerState = pagerState
                        )
                    }
                },
                onProgressPause = { paused -> isProgressPaused = paused },
                onAction = onAction
            )
        }
    }
}

/**
 * Основной компонент сторис контента.
 *
 * Управляет отображением изображения, текста, кнопок и обработкой жестов.
 * Включает в себя segmented progress bar для каждой категории.
 *
 * @param story Данные текущей сторис
 * @param currentStoryIndex Индекс текущей сторис
 * @param storiesLastIndex Индекс последней сторис
 * @param isPaused Состояние паузы
 * @param onStoryChange Обработчик смены сторис внутри категории
 * @param onNextCategory Обработчик перехода к следующей категории
 * @param onPreviousCategory Обработчик перехода к предыдущей категории
 * @param onProgressPause Обработчик изменения состояния паузы
 * @param onAction Обработчик внешних действий
 */
@Composable
private fun Story(
    story: Story,
    currentStoryIndex: Int,
    storiesLastIndex: Int,
    isPaused: Boolean,
    onStoryChange: (Int) -> Unit,
    onNextCategory: () -> Unit,
    onPreviousCategory: () -> Unit,
    onProgressPause: (Boolean) -> Unit,
    onAction: (StoriesAction) -> Unit
) {
    // Состояние для контроля жестов
    var isDragging by remember { mutableStateOf(false) }
    // Starts as true, so progress is held until Coil reports Success. Loading and error states
    // both count as loading, so a failed image keeps the segment paused. The segment's pause flag
    // is the OR of isPaused, isDragging and isImageLoading.
    var isImageLoading by remember { mutableStateOf(true) }

    // Запуск аналитики при просмотре сторис
    LaunchedEffect(story) {
        // Keyed on story, so this fires once per distinct story. The indices are sent 1-based:
        // index 0 with last index 4 is reported as 1 of 5.
        onAction(
            StoriesAction.OnStoryViewed(
                storySlug = story.slug,
                position = currentStoryIndex + 1,
                totalStories = storiesLastIndex + 1
            )
        )
    }

    // Unlike OnStoryViewed, this reports the 0-based index. Both the close icon and the swipe-down
    // gesture call this same lambda.
    val onCloseStory = {
        onAction(
            StoriesAction.OnCloseStoryClicked(
                lastStorySlug = story.slug,
                position = currentStoryIndex
            )
        )
    }

    // Основной контейнер с обработчиками жестов
    Box(
        modifier = Modifier
            .fillMaxSize()
            // Обработчик перетаскивания
            .storyDragGestures(
                story = story,
                onProgressPause = onProgressPause,
                onPreviousCategory = onPreviousCategory,
                onNextCategory = onNextCategory,
                onCloseStory = onCloseStory,
                onDragStateChange = { isDragging = it }
            )
            // Обработчик тапов
            .storyTapGestures(
                story = story,
                onProgressPause = onProgressPause,
                onStoryChange = onStoryChange,
                onPreviousCategory = onPreviousCategory,
                onNextCategory = onNextCategory,
                currentStoryIndex = currentStoryIndex,
                storiesLastIndex = storiesLastIndex,
                isDragging = isDragging,
                onDragStateChange = { isDragging = it }
            )
    ) {
        // Загрузка фонового изображения
        val painter = rememberAsyncImagePainter(
            story.image,
            onState = { state ->
                isImageLoading = state !is AsyncImagePainter.State.Success
            }
        )

        // Изображение сторис
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
                .testTagAsId("StoriesScreenStoryBackground"),
            contentScale = ContentScale.Crop,
        )

        // Контент сторис
        Column(
            modifier = Modifier
                .fillMaxSize()
                .windowInsetsPadding(WindowInsets.systemBars)
        ) {
            Spacer(modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace300))

            // Состояние паузы с учетом загрузки изображения
            val isSegmentPaused = isPaused || isDragging || isImageLoading

            // Segmented progress bar с сегментами для каждой сторис в категории
            SegmentedProgressBar(
                segmentCount = storiesLastIndex + 1,
                currentIndex = currentStoryIndex,
                isPaused = isSegmentPaused,
                onSegmentComplete = { index ->
                    // Переключаем на следующую сторис вместо перехода к следующей категории
                    if (index < storiesLastIndex) {
                        // Before the last index the story advances within the category. The last
                        // segment, and with a single story (last index 0) the only one, hands over
                        // to onNextCategory.
                        onStoryChange(index + 1)
                    } else {
                        // Всегда переходим к следующей категории, если текущая была последней в категории
                        onNextCategory()
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
                    .testTagAsId("StoriesScreenSegmentedProgressBar"),
                storyKey = story.slug
            )

            Spacer(modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace300))

            // Заголовок с названием категории
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
            ) {
                // Отображение заголовка категории
                Text(
                    text = story.categoryName,
                    modifier = Modifier
                        .testTagAsId("StoriesScreenCategoryName"),
                    color = LocalAppThemeV3.color.textBaseConstant,
                    style = LocalAppThemeV3.typography.bodyRegularLarge
                )
                // This weighted spacer pushes the close icon to the end of the row.
                Spacer(modifier = Modifier.weight(1f))
                IconWidget(
                    painter = painterResource(id = R.drawable.communications_stories_ic_close),
                    background = IconBackground.NoBackground(size = NoBackgroundIconSize.XXSmall),
                    onClick = {
                        onCloseStory()
                    },
                    modifier = Modifier
                        .testTagAsId("StoriesScreenCloseIcon"),
                )
            }
            Spacer(modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace800))

            // Позиция контента - снизу, если position == true
            if (story.position == true) {
                // When position is true, this weighted spacer takes the free height above the
                // content and pushes the content to the bottom.
                Spacer(modifier = Modifier.weight(1f))
            }

            // The badge appears only when its title is non-blank. A missing type is passed as an
            // empty string, and getTypeOrDefault resolves that.
            if (!story.badge?.title.isNullOrBlank()) {
                // Badge
                BadgeWidget(
                    text = story.badge?.title ?: "",
                    type = BadgeType.getTypeOrDefault(story.badge?.type ?: ""),
                    modifier = Modifier
                        .padding(start = LocalAppThemeV3.spacing.brandSpace400)
                        .testTagAsId("StoriesScreenBadge"),
                )
            }
            Spacer(modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace400))

            // Заголовок сторис
            Text(
                text = story.header,
                modifier = Modifier
                    .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
                    .testTagAsId("StoriesScreenHeaderText"),
                color = LocalAppThemeV3.color.textBaseConstant,
                style = LocalAppThemeV3.typography.titleBrandLarge,
            )

            Spacer(modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace400))

            // Основной текст сторис
            Text(
                text = story.body,
                modifier = Modifier
                    .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
                    .testTagAsId("StoriesScreenBodyText"),
                color = LocalAppThemeV3.color.textBaseConstant,
                style = LocalAppThemeV3.typography.titleBrandSmall
            )

            // Нижний баннер с caption информацией
            if (story.caption.isNotBlank()) {
                // Modifier order matters here. The first padding is the outer margin, background
                // and border share one shape, and the last padding insets the text inside the
                // border. The shape leaves the bottom-start corner square.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(LocalAppThemeV3.spacing.brandSpace400)
                        .background(
                            color = LocalAppThemeV3.color.brandColorAccent.copy(alpha = 0.2f),
                            shape = RoundedCornerShape(
                                topStart = LocalAppThemeV3.borderRadius.brandBorderRadius300,
                                topEnd = LocalAppThemeV3.borderRadius.brandBorderRadius300,
                                bottomEnd = LocalAppThemeV3.borderRadius.brandBorderRadius300
                            )
                        )
                        .border(
                            width = 1.dp,
                            color = LocalAppThemeV3.color.borderDisabledDefault,
                            shape = RoundedCornerShape(
                                topStart = LocalAppThemeV3.borderRadius.brandBorderRadius300,
                                topEnd = LocalAppThemeV3.borderRadius.brandBorderRadius300,
                                bottomEnd = LocalAppThemeV3.borderRadius.brandBorderRadius300
                            )
                        )
                        .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400, vertical = LocalAppThemeV3.spacing.brandSpace300),
                ) {
                    Text(
                        text = story.caption,
                        modifier = Modifier
                            .testTagAsId("StoriesScreenCaptionText"),
                        color = LocalAppThemeV3.color.textBaseConstant,
                        style = LocalAppThemeV3.typography.bodyRegularLarge,
                    )
                }
            }

            // Позиция контента - пустое пространство снизу
            if (story.position != true) {
                // With position null or false, the free height goes below the content instead, so
                // a null position lays out like false.
                Spacer(modifier = Modifier.weight(1f))
            }

            // Дисклеймер
            Text(
                text = story.disclaimer ?: "",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
                    .testTagAsId("StoriesScreenDisclaimerText"),
                color = LocalAppThemeV3.color.textBaseConstant,
                style = LocalAppThemeV3.typography.bodyRegularSmall,
                textAlign = TextAlign.Center,
            )
            Spacer(modifier = Modifier.height(10.dp))

            // Кнопка действия
            story.buttonTitle?.let { buttonTitle ->
                MainButton(
                    text = buttonTitle,
                    onClick = {
                        onAction(
                            StoriesAction.OnButtonClicked(
                                action = story.buttonAction ?: "",
                                actionType = story.actionType,
                                storySlug = story.slug,
                                buttonText = buttonTitle,
                                offerId = story.offerId,
                                position = currentStoryIndex
                            )
                        )
                    },
                    modifier = Modifier
                        .padding(
                            horizontal = LocalAppThemeV3.spacing.brandSpace400,
                            vertical = LocalAppThemeV3.spacing.brandSpace300
                        )
                        .testTagAsId("StoriesScreenButton"),
                    type = MainButtonType.Secondary
                )
            }

            Spacer(modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace200))
        }
    }
}

// Constants
private const val STORIES_ANIMATION_DURATION = 4000L // 4 seconds
private const val STORIES_PAGE_TRANSITION_DELAY = 50L
private const val STORIES_PAUSE_MIN_HOLD_DURATION = 150L
/**
 * These thresholds are compared with dragAmount, which is the delta of one pointer event rather
 * than the total drag. They are in pixels, not dp, so only a fast flick that moves over 50 px in a
 * single event switches category.
 */
private const val STORIES_SWIPE_HORIZONTAL_THRESHOLD = 50f
/**
 * A downward move of more than 80 px in one pointer event closes the story. The same per-event,
 * pixel-based rule applies.
 */
private const val STORIES_SWIPE_VERTICAL_THRESHOLD = 80f
private const val STORIES_SWIPE_DRAG_DISTANCE = 20f

/**
 * Segmented progress bar для отображения прогресса просмотра сторис в категории.
 *
 * @param segmentCount Общее количество сторис в категории
 * @param currentIndex Индекс текущей сторис
 * @param isPaused Состояние паузы
 * @param onSegmentComplete Обработчик завершения сегмента
 * @param storyKey Ключ сторис для отслеживания изменений
 * @param modifier Модификатор
 * @param durationMillis Длительность анимации в миллисекундах
 */
@Composable
private fun SegmentedProgressBar(
    segmentCount: Int,
    currentIndex: Int,
    isPaused: Boolean,
    onSegmentComplete: (Int) -> Unit,
    storyKey: String,
    modifier: Modifier = Modifier,
    durationMillis: Long = STORIES_ANIMATION_DURATION
) {
    // Each segment gets weight 1f, so all segments share the width equally. A segmentCount of 0
    // draws an empty row.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace100)
    ) {
        // Segments before currentIndex are drawn full and the one at currentIndex animates. The
        // rest stay empty.
        repeat(segmentCount) { index ->
            ProgressSegment(
                isActive = index == currentIndex,
                isCompleted = index < currentIndex,
                isPaused = isPaused,
                durationMillis = durationMillis,
                onComplete = { onSegmentComplete(index) },
                modifier = Modifier.weight(1f),
                storyKey = storyKey
            )
        }
    }
}

/**
 * Отдельный сегмент прогресс-бара.
 *
 * @param isActive Является ли сегмент активным
 * @param isCompleted Завершен ли сегмент
 * @param isPaused Состояние паузы
 * @param durationMillis Длительность анимации
 * @param onComplete Обработчик завершения сегмента
 * @param storyKey Ключ сторис для отслеживания изменений
 * @param modifier Модификатор
 */
@Composable
private fun ProgressSegment(
    isActive: Boolean,
    isCompleted: Boolean,
    isPaused: Boolean,
    durationMillis: Long,
    onComplete: () -> Unit,
    storyKey: String,
    modifier: Modifier = Modifier
) {
    // Progress runs from 0 to 1 and is used directly as the width fraction of the filled bar.
    val animatableProgress = remember { Animatable(0f) }
    var hasCompleted by remember { mutableStateOf(false) }
    
    // Сбрасываем состояние при смене сторис или категории
    LaunchedEffect(storyKey) {
        // A new story resets this segment to empty. The effect below is keyed on storyKey too, and
        // it then fills the segment when it is completed.
        animatableProgress.snapTo(0f)
        hasCompleted = false
    }
    
    // Обработчик обновления состояния при изменении isActive, isCompleted или storyKey
    LaunchedEffect(isActive, isCompleted, storyKey) {
        // Clearing the flag on every state change lets a segment play and complete again when it
        // becomes active again, for example after stepping back to it.
        hasCompleted = false // Сбрасываем флаг завершения при смене состояния
        
        if (isCompleted) {
            // Полностью заполняем без анимации
            animatableProgress.snapTo(1f)
        } else if (isActive) {
            // Активный сегмент - готовим к анимации с 0
            animatableProgress.snapTo(0f)
        } else {
            // Неактивное состояние - сбрасываем анимацию и progress
            animatableProgress.snapTo(0f)
        }
    }
    
    // Обработчик паузы/возобновления
    LaunchedEffect(isActive, isPaused, storyKey) {
        // Runs only while this segment is active, not paused and not yet completed. Any change to
        // isActive, isPaused or storyKey cancels the running animateTo and relaunches this effect.
        // After a resume, animateTo continues from the current value, and the remaining distance
        // takes the matching share of durationMillis. For example, a segment paused at 0.5 takes
        // another 2000 ms to go from 0.5 to 1.
        if (isActive && !isPaused && !hasCompleted) {
            // Cancellation reaches animateTo as a CancellationException, which this catch also
            // takes. Returning here means a pause or a key change never calls onComplete.
            try {
                // Запускаем анимацию с текущего значения
                animatableProgress.animateTo(
                    targetValue = 1f,
                    animationSpec = tween(
                        durationMillis = (durationMillis * (1f - animatableProgress.value)).toInt(),
                        easing = LinearEasing
                    )
                )
            } catch (e: Exception) {
                // Анимация была прервана (пауза/возобновление)
                return@LaunchedEffect
            }
            
            // Анимация завершена успешно, проверяем, что сегмент ещё не был завершён
            if (!hasCompleted) {
                try {
                    // The flag is set before the callback. If isPaused toggles while the segment
                    // is still active at 1f, the relaunched effect then skips instead of calling
                    // onComplete a second time.
                    hasCompleted = true
                    onComplete()
                } catch (e: Exception) {
                    // Ошибку обработчика завершения игнорируем
                }
            }
        }
    }

    // The corner radius of 1.5 dp is half the 3 dp height, which makes both ends of the track
    // fully round.
    Box(
        modifier = modifier
            .height(3.dp)
            .clip(RoundedCornerShape(1.5.dp))
            .background(Color.White.copy(alpha = 0.3f))
    ) {
        // The fill width equals the progress, so 0.25 fills a quarter of the track.
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth(animatableProgress.value)
                .background(Color.White)
        )
    }
}

/**
 * Расширение для обработки жестов перетаскивания в сторис.
 *
 * @param story Данные текущей сторис
 * @param onProgressPause Обработчик паузы
 * @param onPreviousCategory Переход к предыдущей категории
 * @param onNextCategory Переход к следующей категории
 * @param onCloseStory Закрытие сторис
 * @param onDragStateChange Изменение состояния перетаскивания
 */
private fun Modifier.storyDragGestures(
    story: Story,
    onProgressPause: (Boolean) -> Unit,
    onPreviousCategory: () -> Unit,
    onNextCategory: () -> Unit,
    onCloseStory: () -> Unit,
    onDragStateChange: (Boolean) -> Unit
) = this.pointerInput(story) {
    // pointerInput is keyed on story, so a new story restarts the detector and drops any drag in
    // progress.
    detectDragGestures(
        onDragStart = {
            onDragStateChange(true)
            onProgressPause(true)
        },
        onDragEnd = {
            onDragStateChange(false)
            onProgressPause(false)
        },
        onDrag = { _, dragAmount ->
            // Горизонтальные жесты для переключения категорий
            if (abs(dragAmount.x) > STORIES_SWIPE_HORIZONTAL_THRESHOLD) {
                // The drag and pause flags are cleared before navigation so the target does not
                // start with progress held. The gesture keeps running, and onDragEnd clears them
                // again.
                onDragStateChange(false)
                onProgressPause(false)
                // Positive x means the finger moved right, which opens the previous category.
                if (dragAmount.x > 0) {
                    onPreviousCategory()
                } else {
                    onNextCategory()
                }
            }
            // Вертикальные жесты для закрытия сторис (свайп вниз)
            else if (dragAmount.y > STORIES_SWIPE_VERTICAL_THRESHOLD) {
                // This is reached only when the horizontal delta is within its threshold, so a
                // diagonal flick switches category instead of closing. Upward moves (negative y)
                // are ignored.
                onDragStateChange(false)
                onProgressPause(false)
                onCloseStory()
            }
        }
    )
}

/**
 * Расширение для обработки тапов и долгих нажатий в сторис.
 *
 * @param story Данные текущей сторис
 * @param onProgressPause Обработчик паузы
 * @param onStoryChange Смена сторис внутри категории
 * @param onPreviousCategory Переход к предыдущей категории
 * @param onNextCategory Переход к следующей категории
 * @param currentStoryIndex Индекс текущей сторис
 * @param storiesLastIndex Индекс последней сторис
 * @param isDragging Состояние активного перетаскивания
 * @param onDragStateChange Изменение состояния перетаскивания
 */
private fun Modifier.storyTapGestures(
    story: Story,
    onProgressPause: (Boolean) -> Unit,
    onStoryChange: (Int) -> Unit,
    onPreviousCategory: () -> Unit,
    onNextCategory: () -> Unit,
    currentStoryIndex: Int,
    storiesLastIndex: Int,
    isDragging: Boolean,
    onDragStateChange: (Boolean) -> Unit
) = this.pointerInput(story) {
    // This block restarts only when story changes. Until then it keeps the index and callbacks it
    // was started with.
    awaitPointerEventScope {
        // Обработка тапов
        handleStoryTap(
            onProgressPause = onProgressPause,
            isDragging = isDragging,
            onDragStateChange = onDragStateChange,
            currentStoryIndex = currentStoryIndex,
            onStoryChange = onStoryChange,
            onPreviousCategory = onPreviousCategory,
            storiesLastIndex = storiesLastIndex,
            onNextCategory = onNextCategory
        )
    }
}

/**
 * The preview is wrapped in the theme because this screen reads colors, spacing and typography
 * from LocalAppThemeV3.
 */
@Composable
private fun StoriesScreenPreview() {
    Tele2AppThemeV3 {
        StoriesScreen(uiState = StoriesUiState(), onAction = {})
    }
}
