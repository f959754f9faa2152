/*
 * Holds Ukrainian and Russian texts for shared Compose UI: order labels, price tags, range slider
 * prefixes, full-screen error, sign-in and offline placeholders, and a navigation label. Each
 * constant implements StringResource through its uk and ru properties, so callers choose the text
 * by language.
 */
package ua.midanor.b2c.core.compose.localisation

import ua.midanor.b2c.core.localisation.resource.StringResource

/**
 * String resources for Compose UI blocks.
 */
enum class CoreComposeStringResource(
    override val uk: String,
    override val ru: String,
) : StringResource {
    /**
     * %d is a format placeholder and needs an integer argument, so 42 gives №42.
     */
    ORDER_NUMBER(
        uk = "№%d",
        ru = "№%d",
    ),
    UNAVAILABLE(
        uk = "Недоступний",
        ru = "Недоступный",
    ),
    FREE(
        uk = "Безкоштовно",
        ru = "Бесплатно",
    ),
    GIFT(
        uk = "Подарунок",
        ru = "Подарок",
    ),
    ORDERS(
        uk = "Замовлення",
        ru = "Заказ",
    ),
    VIEW_ALL(
        uk = "Переглянути всі",
        ru = "Просмотреть все",
    ),
    /**
     * The word is the same in both languages, so uk and ru are equal here.
     */
    RANGE_SLIDER_PREFIX_TO(
        uk = "До",
        ru = "До",
    ),
    RANGE_SLIDER_PREFIX_FROM(
        uk = "Від",
        ru = "От",
    ),
    ORDER_REVIEW_RATING_BLOCK_TITLE(
        uk = "Порадиш продавця?",
        ru = "Посоветуешь продавца?",
    ),
    /**
     * The title, description and button of each placeholder are separate constants that a screen
     * combines.
     */
    FULLSCREEN_PLACEHOLDER_UNKNOWN_ERROR_TITLE(
        uk = "Помилка синхронізації",
        ru = "Ошибка синхронизации",
    ),
    FULLSCREEN_PLACEHOLDER_UNKNOWN_ERROR_DESCRIPTION(
        uk = "Щось пішло не так, спробуй оновити сторінку",
        ru = "Что-то пошло не так, попробуй обновить страницу",
    ),
    FULLSCREEN_PLACEHOLDER_UNKNOWN_ERROR_ACTION_BUTTON(
        uk = "Оновити",
        ru = "Обновить",
    ),
    FULLSCREEN_PLACEHOLDER_NOT_AUTHORIZED_TITLE(
        uk = "Привіт",
        ru = "Привет",
    ),
    FULLSCREEN_PLACEHOLDER_NOT_AUTHORIZED_SIGN_UP_BUTTON(
        uk = "Зареєструватися",
        ru = "Зарегистрироваться",
    ),
    FULLSCREEN_PLACEHOLDER_NOT_AUTHORIZED_SIGN_IN_BUTTON(
        uk = "Увійти",
        ru = "Войти",
    ),
    FULLSCREEN_PLACEHOLDER_NO_CONNECTION_TITLE(
        uk = "Немає з’єднання",
        ru = "Нет соединения",
    ),
    FULLSCREEN_PLACEHOLDER_NO_CONNECTION_DESCRIPTION(
        uk = "Перевір підключення до інтернету та спробуй ще раз",
        ru = "Проверь подключение к интернету и попробуй снова",
    ),
    FULLSCREEN_PLACEHOLDER_NO_CONNECTION_ACTION_BUTTON(
        uk = "Повторити",
        ru = "Повторить",
    ),
    /**
     * A full phrase rather than a short label, describing a return to the previous screen.
     */
    ACCESSIBILITY_UP_BUTTON(
        uk = "Повернутись на попередній екран",
        ru = "Вернуться на предыдущий экран",
    ),
}
