/*
 * Defines the fixed set of user-interface strings for the core UI layer, each one given in Russian
 * and Ukrainian. Every constant overrides the ru and uk properties of StringResource with literal
 * text, so the enum itself holds no logic and no mutable state. Choosing between ru and uk is left
 * to the code that reads these properties. Some entries are Java-style format patterns with %s or
 * %d placeholders, and they must be filled with matching arguments before display. For each such
 * constant the two languages use the same number, order and kinds of placeholders.
 */
package ua.midanor.b2c.core.ui.localisation

import ua.midanor.b2c.core.localisation.resource.StringResource

/**
 * Each constant has its own body that overrides both properties, so a new constant must supply
 * text for both languages. The enum's name lookup and ordinal depend on the constant names and the
 * order they are declared in. Renaming a constant breaks valueOf for any stored or passed name,
 * and reordering changes ordinals. No text here contains a literal percent sign. If one is ever
 * added to a string that goes through formatting, it has to be written as a doubled percent sign,
 * or formatting will throw.
 */
enum class CoreUiStringResource : StringResource {
    /**
     * Holds a separate value from DEFAULT_OK, so the two buttons can show different spellings of
     * the same word without affecting each other.
     */
    OK {
        override val ru = "ОК"
        override val uk = "ОК"
    },

    /**
     * Same text as PARAGRAPH_DOT in both languages, but it is a separate constant. Editing one
     * leaves the other unchanged.
     */
    BULLET_POINT {
        override val ru = "•"
        override val uk = "•"
    },

    CHOOSE_ACTION {
        override val ru = "Выбери действие"
        override val uk = "Вибери дію"
    },

    YOUR_REPLY_DOTS {
        override val ru = "Ваш ответ…"
        override val uk = "Ваша відповідь…"
    },

    YOUR_PERSONAL_DATA_SUCCESSFUL_CHANGED {
        override val ru = "Ваши данные успешно сохранены."
        override val uk = "Ваші дані успішно збережені."
    },

    /**
     * Takes one %s argument, so any object is accepted and rendered through its string form. For
     * an argument of 1234 the Russian text ends with the number sign, a space and 1234. The
     * Ukrainian pattern also has a colon before the sign.
     */
    YOUR_ORDER_NUMBER_FORMAT {
        override val ru = "Заказ № %s"
        override val uk = "Замовлення: № %s"
    },

    YOUR_COMMENT_DOTS {
        override val ru = "Ваш комментарий…"
        override val uk = "Ваш коментар…"
    },

    YOU_HAVE_SIGN_OUT {
        override val ru = "Вы вышли из вашего профиля"
        override val uk = "Ви вийшли з вашого профілю"
    },

    YOU_HAVE_DELETED_REPLY {
        override val ru = "Вы удалили ответ на комментарий"
        override val uk = "Ви видалили відповідь до коментаря"
    },

    YOU_HAVE_DELETED_COMMENT {
        override val ru = "Вы удалили комментарий"
        override val uk = "Ви видалили коментар"
    },

    YES_REMOVE {
        override val ru = "Да, удалить"
        override val uk = "Так, видалити"
    },

    YES_GO_TO_SETTINGS {
        override val ru = "Настройки"
        override val uk = "Налаштування"
    },

    YES {
        override val ru = "Да"
        override val uk = "Так"
    },

    WRITE_TO_SUPPORT {
        override val ru = "Написать в Prom-поддержку"
        override val uk = "Написати у Prom-підтримку"
    },

    WRITE_COMMENT {
        override val ru = "Комментировать"
        override val uk = "Коментувати"
    },

    WOMAN {
        override val ru = "Женщина"
        override val uk = "Жінка"
    },

    CONFIRM_PHONE {
        override val ru = "Войдите и подтвердите номер телефона"
        override val uk = "Увійдіть та підтвердіть номер телефону"
    },

    VERIFY_PHONE_WALLET {
        override val ru = "Подтверди номер телефона, чтобы использовать кошелек"
        override val uk = "Підтвердь номер телефону, щоб використовувати гаманець"
    },

    /**
     * Kept apart from VERIFY_PHONE because the wording differs: this one is a polite request to
     * the user, while VERIFY_PHONE reads as an action label. Callers choose the form by picking
     * the constant.
     */
    VERIFY_PHONE_V2 {
        override val ru = "Подтвердите номер"
        override val uk = "Підтвердіть номер"
    },

    VERIFY_PHONE {
        override val ru = "Подтвердить номер"
        override val uk = "Підтвердити номер"
    },

    TOTAL_WITH_COLON {
        override val ru = "Всего:"
        override val uk = "Всього:"
    },

    /**
     * Uses %d, so the argument must be an integer type such as Int or Long. With String.format,
     * passing a String here throws IllegalFormatConversionException. Unlike
     * YOUR_ORDER_NUMBER_FORMAT there is no space after the number sign, so 42 is rendered directly
     * after the sign.
     */
    TOOLBAR_ORDER_NUMBER {
        override val ru = "Заказ №%d"
        override val uk = "Замовлення №%d"
    },

    TO_PURCHASES {
        override val ru = "К покупкам"
        override val uk = "До покупок"
    },

    STORAGE_PERMISSION_REQUIRED_FOR_PHOTOS_MESSAGE_DENIED {
        override val ru = "Prom требуется доступ к хранилищу,чтобы Вы могли загрузить фото. Чтобы предоставить доступ перейдите в [Настройки] > [Разрешения]."
        override val uk = "Prom потрібний доступ до сховища, щоб Ви змогли завантажити фото. Щоб надати доступ перейдіть в [Налаштування] > [Дозволи]"
    },

    STORAGE_PERMISSION_REQUIRED_FOR_PHOTOS_MESSAGE {
        override val ru = "Prom требуется доступ к хранилищу,чтобы Вы могли загрузить фото."
        override val uk = "Prom потрібний доступ до сховища, щоб Ви змогли завантажити фото."
    },

    STATUS_UNAVAILABLE {
        override val ru = "Недоступен"
        override val uk = "Недоступний"
    },

    STATUS_ON_ORDER {
        override val ru = "Под заказ"
        override val uk = "Під замовлення"
    },

    SNACKBAR_PRODUCT_ADDED_TO_BASKET {
        override val ru = "Товар добавлен в корзину"
        override val uk = "Товар додано у кошик"
    },

    SNACKBAR_IN_BASKET {
        override val ru = "В корзину"
        override val uk = "До кошика"
    },

    /**
     * Holds a different grammatical form of the sign-in text from SIGN_IN below. Swapping the two
     * changes the wording shown, not any behaviour.
     */
    SIGN_IN_V2 {
        override val ru = "Войдите"
        override val uk = "Увійдіть"
    },

    SIGN_IN {
        override val ru = "Войти"
        override val uk = "Увійти"
    },

    SHARE {
        override val ru = "Поделиться"
        override val uk = "Поділитися"
    },

    SEARCH_NOT_FOUND_TITLE {
        override val ru = "Ничего не найдено"
        override val uk = "Нічого не знайдено"
    },

    SEARCH_NOT_FOUND_DESCRIPTION {
        override val ru = "По запросу ничего не найдено, попробуй изменить запрос"
        override val uk = "За запитом нічого не знайдено, спробуй змінити запит"
    },

    SEARCH_NOT_FOUND_BUTTON_TEXT {
        override val ru = "Сбросить фильтры"
        override val uk = "Скинути фільтри"
    },

    SAVE {
        override val ru = "Сохранить"
        override val uk = "Зберегти"
    },

    REVIEW_THANKS_FOR_REVIEW {
        override val ru = "Спасибо. Ваш отзыв будет опубликован после модерации."
        override val uk = "Дякуємо. Ваш відгук буде опублікований після модерації."
    },

    REVIEW_STATISTICS {
        override val ru = "Статистика отзывов"
        override val uk = "Статистика відгуків"
    },

    REVIEW_AUTHOR {
        override val ru = "Автор отзыва"
        override val uk = "Автор відгука"
    },

    REPLY_NOTIF {
        override val ru = "Ответить"
        override val uk = "Відповісти"
    },

    REPLY_AUTH_BOTTOM_DIALOG_TITLE {
        override val ru = "Войдите, чтобы оставить ответ к комментарию"
        override val uk = "Увійдіть, щоб залишити відповідь до коментаря"
    },

    REPLY_AUTH_BOTTOM_DIALOG_SUBTITLE {
        override val ru = "Только авторизированные пользователи могут оставлять ответ к комментарию"
        override val uk = "Тільки авторизовані користувачі можуть залишати відповіді до коментарів"
    },

    REMOVE_PROFILE_TITLE {
        override val ru = "Вы точно хотите удалить профиль?"
        override val uk = "Ви точно хочете видалити профіль?"
    },

    REMOVE_PROFILE_SUCCESS {
        override val ru = "Ваши данные успешно удалены"
        override val uk = "Ваші дані успішно видалені"
    },

    /**
     * The single %s sits at the end of the sentence in both languages, so it needs exactly one
     * argument. If it is formatted with no argument, String.format throws
     * MissingFormatArgumentException rather than leaving the placeholder in place.
     */
    REMOVE_PROFILE_DESCRIPTION {
        override val ru = "Это приведет к потере истории покупок и удалению всех ваших данных на платформе %s"
        override val uk = "Це призведе до втрати історії покупок та видалення всіх ваших даних на платформі %s"
    },

    COPY_LINK {
        override val ru = "Скопировать ссылку"
        override val uk = "Скопіювати посилання"
    },

    REGISTER {
        override val ru = "Зарегистрироваться"
        override val uk = "Зареєструватися"
    },

    RATING_NOT_FORMED {
        override val ru = "Рейтинг не сформирован"
        override val uk = "Рейтинг не сформований"
    },

    RATE_OTHER_ORDERS {
        override val ru = "Оценить другие заказы"
        override val uk = "Оцінити інші замовлення"
    },

    RATE_COMPANY_SERVICE_ERROR {
        override val ru = "Оценка уровня обслуживания обязательна"
        override val uk = "Оцінка рівня обслуговування обов'язкова"
    },

    /**
     * Three positional %s slots filled strictly in call order. The text outside them is only
     * spaces and a slash, which is why ru and uk are identical. For the arguments "120", "UAH",
     * "kg" the result is "120 UAH/kg". Passing them in another order swaps their positions in the
     * output, with no error.
     */
    PRICE_FORMAT_WITH_MEASURE_UNIT {
        override val ru = "%s %s/%s"
        override val uk = "%s %s/%s"
    },

    /**
     * Two positional slots joined by one space, identical in both languages. The arguments "99.50"
     * and "UAH" give "99.50 UAH". This is the same pattern as PRICE_FORMAT_WITH_MEASURE_UNIT,
     * minus the trailing slash and third slot.
     */
    PRICE_FORMAT {
        override val ru = "%s %s"
        override val uk = "%s %s"
    },

    POSITIVE_OPINIONS {
        override val ru = "положительных отзывов"
        override val uk = "позитивних відгуків"
    },

    POSITIVE {
        override val ru = "Позитивные"
        override val uk = "Позитивні"
    },

    PHOTO_OF_PROFILE {
        override val ru = "Фото профиля"
        override val uk = "Фото профілю"
    },

    PERSONAL_INFO_SCREEN_REMOVE_ACCOUNT_DIALOG_CANCEL_BUTTON {
        override val ru = "Отменить"
        override val uk = "Скасувати"
    },

    PROM_PAY_NAME {
        override val ru = "Безпечна оплата карткою"
        override val uk = "Безпечна оплата карткою"
    },

    PROFILE_PERSONAL_DATA {
        override val ru = "Мой профиль"
        override val uk = "Мій профіль"
    },

    PERSONAL_CONTACTS {
        override val ru = "Контактные данные"
        override val uk = "Контактні дані"
    },

    /**
     * Duplicates BULLET_POINT in both languages; see that constant.
     */
    PARAGRAPH_DOT {
        override val ru = "•"
        override val uk = "•"
    },

    ORDERS {
        override val ru = "Заказ"
        override val uk = "Замовлення"
    },

    ORDER_PRODUCTS_TITLE {
        override val ru = "Твой заказ"
        override val uk = "Твоє замовлення"
    },

    ORDER_LOADER_CHECKOUT_TITLE {
        override val ru = "Оформление заказа"
        override val uk = "Оформлення замовлення"
    },

    ORDER_DETAIL_TITLE {
        override val ru = "Детали заказа"
        override val uk = "Деталі замовлення"
    },

    NOT {
        override val ru = "Нет"
        override val uk = "Ні"
    },

    NO_NETWORK_CONNECTION_TRY_LATER {
        override val ru = "Нет связи с сетью! Попробуйте позже"
        override val uk = "Немає зв'язку з мережею! Спробуйте        пізніше"
    },

    NO_NETWORK_CONNECTION {
        override val ru = "Нет связи с сетью"
        override val uk = "Немає зв'язку з мережею"
    },

    NO_CONNECTION_TITLE {
        override val ru = "Нет соединения"
        override val uk = "Немає з'єднання"
    },

    NO_CONNECTION_DESCRIPTION {
        override val ru = "Потеряно соединение, проверь подключение к интернету"
        override val uk = "Перевір підключення до інтернету та спробуй ще раз"
    },

    NO_CONNECTION_BUTTON_TEXT {
        override val ru = "Повторить"
        override val uk = "Повторити"
    },

    NEUTRAL {
        override val ru = "Нейтральные"
        override val uk = "Нейтральні"
    },

    NEGATIVE {
        override val ru = "Негативные"
        override val uk = "Негативні"
    },

    NAME_NOT_REQ_LABEL {
        override val ru = "Имя"
        override val uk = "Ім'я"
    },

    MORE_ORDER {
        override val ru = "Еще"
        override val uk = "Більше"
    },

    /**
     * Spells out the full word for months, while MONTH_12 below uses an abbreviation followed by a
     * dot. The two give different label lengths for the same period.
     */
    MONTHES_12 {
        override val ru = "12 месяцев"
        override val uk = "12 місяців"
    },

    MONTH_6 {
        override val ru = "6 мес."
        override val uk = "6 міс."
    },

    MONTH_12 {
        override val ru = "12 мес."
        override val uk = "12 міс."
    },

    MONTH_1 {
        override val ru = "1 мес."
        override val uk = "1 міс."
    },

    MIDDLE_NAME_WITHOUT_STAR {
        override val ru = "Отчество"
        override val uk = "По батькові"
    },

    BUYER_REPLY {
        override val ru = "Ответ покупателя"
        override val uk = "Відповідь покупця"
    },

    MERCHANT_REPLY {
        override val ru = "Ответ продавца"
        override val uk = "Відповідь продавця"
    },

    MERCHANT_COMMENT {
        override val ru = "Комментарий продавца"
        override val uk = "Коментар продавця"
    },

    MAN {
        override val ru = "Мужчина"
        override val uk = "Чоловік"
    },

    LOW_COST_DELIVERY_WITHOUT_ADDITIONAL_CHARGE {
        override val ru = "Оплачивать доставку в отделении не нужно"
        override val uk = "Оплачувати доставку у відділенні не потрібно"
    },

    LOW_COST_DELIVERY_RETURN_POLICY {
        override val ru = "Если что-то пойдет не так, деньги за заказ и Prom-доставку вернутся тебе на карту"
        override val uk = "Якщо щось піде не так, кошти за замовлення та Prom-доставку повернуться тобі на картку"
    },

    LOGOUT {
        override val ru = "Выйти"
        override val uk = "Вийти"
    },

    LOADING_ERROR_TITLE {
        override val ru = "Ой, данные не загрузились"
        override val uk = "Ой, дані не завантажились"
    },

    LOADING_ERROR_DESCRIPTION {
        override val ru = "Проверь соединение с интернетом и нажми на кнопку обновления"
        override val uk = "Перевір з'єднання з інтернетом та натисни на кнопку оновлення"
    },

    LOADING_ERROR_BUTTON_TEXT {
        override val ru = "Обновить"
        override val uk = "Оновити"
    },

    LIKE_AUTH_BOTTOM_DIALOG_TITLE {
        override val ru = "Войдите, чтобы поставить лайк/дизлайк"
        override val uk = "Увійдіть, щоб поставити лайк/дизлайк"
    },

    LIKE_AUTH_BOTTOM_DIALOG_SUBTITLE {
        override val ru = "Только авторизированные пользователи могут ставить лайк/дизлайк"
        override val uk = "Тільки авторизовані користувачі можуть ставити лайк/дизлайк"
    },

    LAST_NAME_WITHOUT_STAR {
        override val ru = "Фамилия"
        override val uk = "Прізвище"
    },

    INTERNAL_ERROR_TITLE {
        override val ru = "Что-то пошло не так"
        override val uk = "Щось пішло не так"
    },

    INTERNAL_ERROR_DESCRIPTION {
        override val ru = "Мы уже разбираемся с этим, попробуйте зайти позже"
        override val uk = "Ми вже розбираємося з цим, спробуйте зайти пізніше"
    },

    /**
     * Has the same text as NO_CONNECTION_BUTTON_TEXT, but is kept separate so error and
     * no-connection screens can be reworded on their own.
     */
    INTERNAL_ERROR_BUTTON_TEXT {
        override val ru = "Повторить"
        override val uk = "Повторити"
    },

    INCORRECT_NAME_FORMAT {
        override val ru = "Неверный формат имени"
        override val uk = "Невірний формат імені"
    },

    HISTORY_SCREEN_COUNT_PRODUCT {
        override val ru = "Количество:"
        override val uk = "Кількість:"
    },

    HIDE_PRODUCTS {
        override val ru = "Скрыть товары"
        override val uk = "Сховати товари"
    },

    HAS_VIDEO {
        override val ru = "Есть видео"
        override val uk = "Є відео"
    },

    HAS_PHOTO {
        override val ru = "Есть фото"
        override val uk = "Є фото"
    },

    HAS_COMMENT {
        override val ru = "Есть комментарии"
        override val uk = "Є коментарі"
    },

    GIFT_PRODUCT_PRICE_FREE {
        override val ru = "Бесплатно"
        override val uk = "Безкоштовно"
    },

    GIFT {
        override val ru = "Подарок"
        override val uk = "Подарунок"
    },

    GENDER {
        override val ru = "Пол"
        override val uk = "Стать"
    },

    /**
     * Two %s slots joined by the word for "of" in each language. The arguments 3 and 10 render as
     * "3 of 10" in the chosen language. Because the slots are %s, integers and strings both work,
     * and the order of the arguments decides which number comes first.
     */
    GALLERY_COUNTER_TITLE {
        override val ru = "%s из %s"
        override val uk = "%s з %s"
    },

    FROM {
        override val ru = "От"
        override val uk = "Від"
    },

    FIRST_POSITIVE_REVIEWS {
        override val ru = "Сначала положительные отзывы"
        override val uk = "Спочатку позитивні відгуки"
    },

    FIRST_NEW {
        override val ru = "Сначала новые"
        override val uk = "Спочатку нові"
    },

    FIRST_NEGATIVE_REVIEWS {
        override val ru = "Сначала отрицательные отзывы"
        override val uk = "Спочатку негативні відгуки"
    },

    FILTERS {
        override val ru = "Фильтры"
        override val uk = "Фільтри"
    },

    FIELD_IS_REQUIRED {
        override val ru = "Поле обязательно для заполнения"
        override val uk = "Поле обов'язкове для заповнення"
    },

    /**
     * The characters in parentheses are display text only. The backslash escape yields one literal
     * double quote inside the Kotlin string. Nothing here checks input against these characters,
     * so the message and any real validation rule have to be kept in line by hand.
     */
    FIELD_CANT_CONTAIN_SPECIAL_SYMBOLS {
        override val ru = "Поле не должно содержать специальных символов (*#?!.,\")"
        override val uk = "Поле не має містити спеціальних символів (*#?!.,\")"
    },

    FIELD_CANT_CONTAIN_SPACES {
        override val ru = "Поле не должно содержать пробелов"
        override val uk = "Поле не має містити пробілів"
    },

    FIELD_CANT_CONTAIN_NUMBERS_AND_LATIN {
        override val ru = "Поле не должно содержать латинских        символов или цифр"
        override val uk = "Поле не має містити латинських символів або цифр"
    },

    FEEDBACK_ORDER {
        override val ru = "Отзыв"
        override val uk = "Відгук"
    },

    FAIL_ADD_TO_BASKET {
        override val ru = "Не удалось добавить товар в корзину"
        override val uk = "Не вдалося додати товар у кошик"
    },

    FAIL_ADD_COMPANY_TO_FAVOURITE {
        override val ru = "Не удалось добавить или удалить магазин из избранного"
        override val uk = "Не вдалося додати або видалити магазин з обраного"
    },

    ERROR_REMOVE_FROM_FAVORITE {
        override val ru = "Ошибка удаления с избранного"
        override val uk = "Помилка видалення з обраного"
    },

    ERROR_ADD_TO_FAVORITE {
        override val ru = "Ошибка добавления в избранное"
        override val uk = "Помилка додавання у обране"
    },

    EMPTY_LAST_VIEWED_PRODUCT_LIST_DESCRIPTION {
        override val ru = "Здесь будут отображаться товары, которые вы просматривали"
        override val uk = "Тут будуть відображатися товари, які ви переглядали"
    },

    EMPTY_LAST_VIEWED_PRODUCT_LIST {
        override val ru = "Список пустой"
        override val uk = "Список порожній"
    },

    DELETION {
        override val ru = "Удаление"
        override val uk = "Видалення"
    },

    DEFAULT_SIGNUP {
        override val ru = "Зареєструватися"
        override val uk = "Зареєструватися"
    },

    /**
     * Uses Latin letters and mixed case, unlike OK, so the two constants render differently even
     * where they are used for similar buttons.
     */
    DEFAULT_OK {
        override val ru = "Ok"
        override val uk = "Ok"
    },

    DEFAULT_UPS {
        override val ru = "Упс"
        override val uk = "Упс"
    },

    DEFAULT_ERROR_WITH_UPDATE {
        override val ru = "Что-то пошло не так, попробуй обновить страницу"
        override val uk = "Щось пішло не так, спробуй оновити сторінку"
    },

    /**
     * Has the same text as INTERNAL_ERROR_TITLE in both languages, but the two constants are
     * separate and can diverge.
     */
    DEFAULT_ERROR_TITLE {
        override val ru = "Что-то пошло не так"
        override val uk = "Щось пішло не так"
    },

    CUSTOMER_COMMENT {
        override val ru = "Комментарий покупателя"
        override val uk = "Коментар покупця"
    },

    CREATE_REVIEW_AUTH_BOTTOM_DIALOG_TITLE {
        override val ru = "Войдите, чтобы оставить отзыв"
        override val uk = "Увійдіть, щоб залишити відгук"
    },

    CREATE_REVIEW_AUTH_BOTTOM_DIALOG_SUBTITLE {
        override val ru = "Только авторизованные пользователи могут оставлять отзывы продавцам"
        override val uk = "Тільки авторизовані користувачі можуть залишати відгуки продавцям"
    },

    SING_IN_EDIT_REVIEW_SUBTITLE {
        override val ru = "Только авторизированые пользователи могут редактировать отзыв"
        override val uk = "Тільки авторизовані користувачі можуть редагувати відгук"
    },

    SING_IN_EDIT_REVIEW_TITLE {
        override val ru = "Войдите, чтобы редактировать отзыв"
        override val uk = "Увійдіть, щоб редагувати відгук"
    },

    COPIED_TO_CLIPBOARD {
        override val ru = "Скопировано в буфер"
        override val uk = "Скопійовано в буфер"
    },

    CONTINUE_SHOPPING {
        override val ru = "Продолжить покупки"
        override val uk = "Продовжити покупки"
    },

    CONTACT_PERSON {
        override val ru = "Персональные данные"
        override val uk = "Персональні дані"
    },

    COMPANY_REVIEW_FORM_VERIFY_PHONE_NUMBER {
        override val ru = "Подтвердите номер телефона, чтобы оставить отзыв"
        override val uk = "Підтвердіть номер телефону, щоб залишити відгук"
    },

    COMPANY_REVIEW {
        override val ru = "Отзыв о компании"
        override val uk = "Відгук про компанію"
    },

    COMPANY_OPINION_EDIT_DELETE_NOT_AVAILABLE {
        override val ru = "Срок изменения отзыва истек"
        override val uk = "Термiн змiни вiдгуку минув"
    },

    COMPANY_OPINION_EDIT {
        override val ru = "Редактировать"
        override val uk = "Редагувати"
    },

    COMPANY_OPINION_DELETE_SUCCESS {
        override val ru = "Ваш отзыв успешно удален"
        override val uk = "Ваш відгук успішно видалено"
    },

    COMPANY_OPINION_DELETE {
        override val ru = "Удалить"
        override val uk = "Видалити"
    },

    COMPANY_OPINION_COMMENT_REPLY_DELETE_CONFIRMATION_TITLE {
        override val ru = "Вы действительно хотите удалить ответ на комментарий?"
        override val uk = "Ви дiйсно хочете видалити відповідь до коментара?"
    },

    /**
     * Two %s slots with a fixed hryvnia sign after the second. The arguments "100" and "5" produce
     * "100 + 5 ₴". The currency sign is part of the pattern, so callers pass plain amounts without
     * it.
     */
    COMMISSION_FORMATTED_VALUE {
        override val ru = "%s + %s ₴"
        override val uk = "%s + %s ₴"
    },

    /**
     * Takes one integer for %d, appended after a space. The value 7 gives the word for comments
     * followed by " 7". The word itself does not change with the count, so no plural form is
     * chosen here.
     */
    COMMENTS_FORMATABLE {
        override val ru = "Комментарии %d"
        override val uk = "Коментарі %d"
    },

    COMMENT_AUTH_BOTTOM_DIALOG_TITLE {
        override val ru = "Войдите, чтобы оставить комментарий"
        override val uk = "Увійдіть, щоб залишити коментар"
    },

    COMMENT_AUTH_BOTTOM_DIALOG_SUBTITLE {
        override val ru = "Только авторизированные пользователи могут оставлять комментарий"
        override val uk = "Тільки авторизовані користувачі можуть залишати коментар"
    },

    CHAT_ORDER {
        override val ru = "Чат"
        override val uk = "Чат"
    },

    /**
     * Contains an escaped newline, so the text always breaks into two lines wherever it is
     * displayed. The space before the newline stays at the end of the first line.
     */
    CHANGE_YOUR_PHOTO {
        override val ru = "Изменяй системное изображаение на свое \nи персонализируйте свое приложение"
        override val uk = "Змінюй системне зображення на своє \nта персоналізуй свій додаток"
    },

    CHANGE_ACCOUNT {
        override val ru = "Изменить аккаунт"
        override val uk = "Змінити акаунт"
    },

    /**
     * The uppercase is part of the string itself, so it shows in capitals even where the view does
     * not transform case. ADD below behaves the same way.
     */
    CANCEL {
        override val ru = "ОТМЕНА"
        override val uk = "ВІДМІНА"
    },

    BY_LIKES_AMOUNT {
        override val ru = "По количеству лайков"
        override val uk = "За кількістю вподобань"
    },

    BY_COMMENT_AMOUNT {
        override val ru = "По количеству комментариев"
        override val uk = "За кількістю коментарів"
    },

    BIRTHDAY_DATE {
        override val ru = "Дата рождения"
        override val uk = "Дата народження"
    },

    AUTH_WALLET {
        override val ru = "Войди и подтверди номер телефона, чтобы использовать кошелек"
        override val uk = "Увійди та підтвердь номер телефону, щоб використовувати гаманець"
    },

    ALL_PRODUCT_IN_ORDER {
        override val ru = "Все товары в заказе"
        override val uk = "Всі товари в замовленні"
    },

    ADDED_COMMENT {
        override val ru = "Добавить комментарий"
        override val uk = "Додати коментар"
    },

    ADD_COMMENT {
        override val ru = "Добавить отзыв"
        override val uk = "Додати відгук"
    },

    /**
     * The last constant, with no trailing comma. A new entry added after it needs a comma placed
     * after this closing brace.
     */
    ADD {
        override val ru = "ДОБАВИТЬ"
        override val uk = "ДОДАТИ"
    }
}
