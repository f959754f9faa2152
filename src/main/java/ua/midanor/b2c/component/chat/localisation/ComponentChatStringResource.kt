/*
 * Enum of chat UI texts, where each constant carries a Russian and a Ukrainian string that fulfil
 * the `ru` and `uk` members of `StringResource`. Some values are plain labels. Others are format
 * templates with `%s` or `%d` placeholders that the caller must fill with arguments.
 */
package ua.midanor.b2c.component.chat.localisation

import ua.midanor.b2c.core.localisation.resource.StringResource

/**
 * Both constructor parameters override `StringResource` members, so every new constant must supply
 * both `ru` and `uk` or the enum won't compile.
 */
public enum class ComponentChatStringResource(
    override val ru: String,
    override val uk: String,
) : StringResource {

    /**
     * The text is the same in both languages. Formatted with "42", it gives "№42".
     */
    ORDER_NUMBER_FORMATTED(
        ru = "№%s",
        uk = "№%s",
    ),


    EDITED_MESSAGE(
        ru = "изменено",
        uk = "змінено"
    ),



    ROOM__SPAM_BANNER__SNACKBAR_TEXT(
        ru = "Чат помечен как «Спам». Мы обязательно проверим этого пользователя.",
        uk = "Чат помічено як «Спам». Ми обовʼязково перевіримо цього користувача."
    ),

    ROOM__SPAM_BANNER__ACTION_TEXT(
        ru = "Сообщить о спаме и заблокировать",
        uk = "Повідомити про спам та заблокувати"
    ),

    ROOM__SPAM_BANNER__TITLE(
        ru = "Получили спам?",
        uk = "Отримали спам?"
    ),

    HINT__MESSAGE(
        ru = "Ваше сообщение",
        uk = "Ваше повідомлення",

        ),

    /**
     * The two halves are joined with `+`, and the `\n` makes the notice break onto two lines.
     */
    INFO__TURNED_OFF_BY_COMPANY(
        ru = "К сожалению, компания отключила чат.\n" +
                "Вы не можете отправлять ей сообщение.",
        uk = "На жаль, компанія вимкнула чат.\n" +
                "Ви не можете надсилати їй повідомлення."
    ),
    INFO__BLOCKED_BY_COMPANY(
        ru = "К сожалению, компания вас заблокировала.\n" +
                "Вы не можете отправлять ей сообщение.",
        uk = "На жаль, компанія вас заблокувала.\n" +
                "Ви не можете надсилати їй повідомлення."
    ),
    BUTTON__UNBLOCK_COMPANY(
        ru = "Разблокировать компанию",
        uk = "Розблокувати компанію",
    ),

    BUTTON__UNBLOCK_BUYER(
        ru = "Разблокировать покупателя",
        uk = "Розблокувати покупця",
    ),

    EDIT_MESSAGE(
        ru = "Редактировать сообщение",
        uk = "Редагувати повідомлення",
    ),

    /**
     * The embedded `\n` splits the error into two lines in both languages.
     */
    ERROR__UNKNOWN_CONTEXT(
        ru = "Не удалось загрузить\nсообщение",
        uk = "Не вдалось завантажити\nповідомлення",
    ),

    TITLE__WITH_CARE(
        ru = "С заботой, Prom",
        uk = "З турботою, Prom"
    ),

    BUTTON__COPY(
        ru = "Копировать",
        uk = "Копіювати",
    ),

    BUTTON__CREATE_ORDER(
        ru = "Оформить",
        uk = "Оформити",
    ),

    BUTTON__BUY(
        ru = "Купить",
        uk = "Купити",
    ),

    BUTTON__SHOW_ALL_GOODS(
        ru = "Показать все товары",
        uk = "Показати всі товари",
    ),

    COLLAPSE(
        ru = "Свернуть",
        uk = "Згорнути",
    ),

    BUTTON__SHOW_ORDER(
        ru = "Перейти на страницу заказа",
        uk = "Перейти на сторінку замовлення",
    ),

    /**
     * `%d` needs an integer argument: `String.format` with 3 yields "Всього товарів: 3", while
     * passing a String throws `IllegalFormatConversionException`.
     */
    ORDER_TOTALS_FORMATTED(
        ru = "Всего товаров: %d",
        uk = "Всього товарів: %d"
    ),

    ORDER_SUM(
        ru = "Сумма заказа:",
        uk = "Сума замовлення:"
    ),

    /**
     * `%s` accepts any argument, such as an already formatted order number.
     */
    ORDER(
        ru = "Заказ %s",
        uk = "Замовлення %s"
    ),

    FREE(
        ru = "Бесплатно",
        uk = "Безкоштовно",
    ),

    GIFT(
        ru = "Подарок",
        uk = "Подарунок",
    ),


    BUTTON__EDIT(
        ru = "Редактировать",
        uk = "Редагувати",
    ),
    RETRY(
        ru = "Повторить",
        uk = "Повторити",
    ),

    /**
     * The trailing `%s` appends further detail after the fixed sentence, so the caller must always
     * pass one argument.
     */
    ERROR__MESSAGE_NOT_SEND(
        ru = "Сообщение не отправлено. %s",
        uk = "Повідомлення не відправлено. %s"
    ),
}
