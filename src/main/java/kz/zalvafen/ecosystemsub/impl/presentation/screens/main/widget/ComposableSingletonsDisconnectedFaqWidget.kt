/*
 * Provides two preview lambdas that render DisconnectedFaqWidget with a title and a three-item
 * question list. Each lambda builds fresh Question objects when it runs, wraps them with
 * immutableListOf from the core list helpers, and passes both values by name. This means the
 * argument order does not have to follow the widget's parameter order.
 */
package kz.zalvafen.ecosystemsub.impl.presentation.screens.main.widget

import androidx.compose.runtime.Composable
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.ecosystemsub.impl.presentation.model.SubscriptionDvo

/**
 * Every entry repeats the same question and answer. The sample therefore shows how the widget
 * stacks several entries, but not how it copes with answers of different lengths.
 */
internal val disconnectedFaqWidgetTele2Preview: @Composable (() -> Unit) =
    @Composable {
        // Each answer is two string literals joined with +. The first literal ends in \n\n, so the
        // widget's text element must honour newlines to show two paragraphs. The amounts 1 190 and
        // 6 400 are fixed text, and nothing here derives one from the other. The trailing comma
        // after the questions argument is legal Kotlin and adds no argument.
        DisconnectedFaqWidget(
            title = "Остались вопросы?",
            questions = immutableListOf(
                SubscriptionDvo.Section.Question(
                    question = "Что такое премиум-подписка?",
                    answer = "Nimbus Premium — это особая подписка только для наших клиентов. В ней мы собрали самые популярные сервисы наших партнеров и дополнительные ресурсы для комфортной жизни. \n\n" +
                            "Всё это — по ультравыгодной цене. Подписка на сервисы в Nimbus Premium стоит 1 190 ₸/мес вместо 6 400 ₸/мес"
                ),
                SubscriptionDvo.Section.Question(
                    question = "Что такое премиум-подписка?",
                    answer = "Nimbus Premium — это особая подписка только для наших клиентов. В ней мы собрали самые популярные сервисы наших партнеров и дополнительные ресурсы для комфортной жизни. \n\n" +
                            "Всё это — по ультравыгодной цене. Подписка на сервисы в Nimbus Premium стоит 1 190 ₸/мес вместо 6 400 ₸/мес"
                ),
                SubscriptionDvo.Section.Question(
                    question = "Что такое премиум-подписка?",
                    answer = "Nimbus Premium — это особая подписка только для наших клиентов. В ней мы собрали самые популярные сервисы наших партнеров и дополнительные ресурсы для комфортной жизни. \n\n" +
                            "Всё это — по ультравыгодной цене. Подписка на сервисы в Nimbus Premium стоит 1 190 ₸/мес вместо 6 400 ₸/мес"
                )
            ),
        )
    }

/**
 * Same arguments as disconnectedFaqWidgetTele2Preview, including the three identical entries.
 */
internal val disconnectedFaqWidgetTalreviaPreview: @Composable (() -> Unit) =
    @Composable {
        // Editing these literals changes only this second preview; the first val builds its own
        // separate list.
        DisconnectedFaqWidget(
            title = "Остались вопросы?",
            questions = immutableListOf(
                SubscriptionDvo.Section.Question(
                    question = "Что такое премиум-подписка?",
                    answer = "Nimbus Premium — это особая подписка только для наших клиентов. В ней мы собрали самые популярные сервисы наших партнеров и дополнительные ресурсы для комфортной жизни. \n\n" +
                            "Всё это — по ультравыгодной цене. Подписка на сервисы в Nimbus Premium стоит 1 190 ₸/мес вместо 6 400 ₸/мес"
                ),
                SubscriptionDvo.Section.Question(
                    question = "Что такое премиум-подписка?",
                    answer = "Nimbus Premium — это особая подписка только для наших клиентов. В ней мы собрали самые популярные сервисы наших партнеров и дополнительные ресурсы для комфортной жизни. \n\n" +
                            "Всё это — по ультравыгодной цене. Подписка на сервисы в Nimbus Premium стоит 1 190 ₸/мес вместо 6 400 ₸/мес"
                ),
                SubscriptionDvo.Section.Question(
                    question = "Что такое премиум-подписка?",
                    answer = "Nimbus Premium — это особая подписка только для наших клиентов. В ней мы собрали самые популярные сервисы наших партнеров и дополнительные ресурсы для комфортной жизни. \n\n" +
                            "Всё это — по ультравыгодной цене. Подписка на сервисы в Nimbus Premium стоит 1 190 ₸/мес вместо 6 400 ₸/мес"
                )
            ),
        )
    }
