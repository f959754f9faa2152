/*
 * Supplies the chat feature's user-facing text in Russian and Ukrainian, as constants of one enum
 * that implements the shared StringResource contract. Each constant takes both translations as
 * constructor arguments, so getting a phrase means picking a constant and reading its ru or uk
 * property. Which of the two is shown is decided outside this enum. A few entries are format
 * patterns whose placeholders callers must fill before display, and several contain embedded line
 * breaks.
 */
package ua.midanor.b2c.feature.chat.localisation

import ua.midanor.b2c.core.localisation.resource.StringResource

/**
 * Both properties override members of StringResource, so each constant must pass non-null ru and
 * uk strings. If the interface gains another abstract property without a default, every entry
 * below must supply it before the file compiles.
 */
enum class FeatureChatStringResource(override val ru: String, override val uk: String) : StringResource {
    /**
     * Both languages hold exactly one %s placeholder, so the text must be formatted with one
     * argument before display. For example, String.format with the argument "12:30" turns the uk
     * value into "змінено 12:30". Shown unformatted, the literal %s would reach the screen.
     */
    EDIT_MESSAGE__STATUS(
        ru = "изменено %s",
        uk = "змінено %s",
    ),
    COPIED_TO_CLIPBOARD(
        ru = "Скопировано в буфер",
        uk = "Скопійовано в буфер",
    ),
    COPY(
        ru = "Скопировать",
        uk = "Скопіювати",
    ),
    PLACEHOLDER_DESCRIPTION_NO_CHATS_B2B(
        ru = "Тут будет ваша переписка с покупателями",
        uk = "Тут буде ваше листування з покупцями",
    ),
    OPEN_PROFILE_ERROR_B2B(
        ru = "Не удалось открыть профиль пользователя",
        uk = "Не вдалося відкрити профіль користувача",
    ),
    SINGLE_USER_TITLE_B2B(
        ru = "Чат с покупателем",
        uk = "Чат з покупцем",
    ),
    LIST_TITLE_B2B(
        ru = "Чаты с покупателями",
        uk = "Чати з покупцями",
    ),
    EMPTY_BUTTON_B2B_IOS(
        ru = "К заказам",
        uk = "До замовлень",
    ),
    AUTH_PLACEHOLDER_TITLE_B2B_IOS(
        ru = "Войдите в аккаунт, чтобы видеть заказы и сообщения от покупателей",
        uk = "Увійдіть до облікового запису, щоб бачити замовлення та повідомлення від покупців",
    ),
    PLACEHOLDER_NO_CONNECTION_TITLE(
        ru = "Нет соединения",
        uk = "Немає з\u2019єднання",
    ),
    PLACEHOLDER_REFRESH_BUTTON(
        ru = "Обновить",
        uk = "Оновити",
    ),
    SYNC__PLACEHOLDER_SYNC_ERROR_SUBTITLE(
        ru = "Что-то пошло не так, попытайся обновить страницу",
        uk = "Щось пішло не так, спробуй оновити сторінку",
    ),
    PLACEHOLDER_SYNC_ERROR_TITLE(
        ru = "Ошибка синхронизации",
        uk = "Помилка синхронізації",
    ),
    ERROR__UNKNOWN(
        ru = "Что-то пошло не так",
        uk = "Щось пішло не так",
    ),
    UNDO(
        ru = "Отменить",
        uk = "Скасувати",
    ),
    INFO__UNBLOCKED(
        ru = "Чат разблокирован",
        uk = "Чат розблоковано",
    ),
    /**
     * SHORT_ACTION__UNBAN and ACTION__UNBAN currently carry identical text in both languages. They
     * are still separate constants, so editing one leaves the other unchanged.
     */
    SHORT_ACTION__UNBAN(
        ru = "Разблокировать",
        uk = "Розблокувати",
    ),
    ACTION__UNBAN(
        ru = "Разблокировать",
        uk = "Розблокувати",
    ),
    INFO__UNARCHIVED(
        ru = "Чат вынесен из архива",
        uk = "Чат повернуто з архіву",
    ),
    SHORT_ACTION__UNARCHIVE(
        ru = "Из архива",
        uk = "З архіву",
    ),
    BUTTON__TAKE_PHOTO(
        ru = "Сделать фото",
        uk = "Зробити фото",
    ),
    /**
     * The two translations name different support services, so this entry is not a word-for-word
     * pair. Edit each language value on its own.
     */
    BUTTON__SUPPORT(
        ru = "Написать в Satu-поддержку",
        uk = "Написати у Prom-підтримку",
    ),
    BUTTON__SHOW_ORDER(
        ru = "Перейти на страницу заказа",
        uk = "Перейти на сторінку замовлення",
    ),
    TITLE__SELECT_ACTION(
        ru = "Выбери действие",
        uk = "Вибери дію",
    ),
    /**
     * The %d placeholder accepts only integral arguments. String.format with the Int 3 yields
     * "Всього товарів: 3", while passing a String or Double throws
     * IllegalFormatConversionException.
     */
    ORDER_TOTALS_FORMATTED(
        ru = "Всего товаров: %d",
        uk = "Всього товарів: %d",
    ),
    /**
     * The \n splits the text into a short first line and a longer explanation. A view limited to a
     * single line would hide the second sentence.
     */
    PLACEHOLDER__DESCRIPTION__NO_CHATS(
        ru = "Начни разговор с продавцом.\nТак ты больше узнаешь о товаре, условиях оплаты и доставки",
        uk = "Почни розмову з продавцем.\nТак ти більше дізнаєшся про товар, умови оплати та доставки",
    ),
    PLACEHOLDER__TITLE__NO_CHATS(
        ru = "Пока нет чатов с продавцом",
        uk = "Поки немає чатів з продавцем",
    ),
    /**
     * The descriptions for no blocked chats and no archived chats hold the same text, but they are
     * distinct constants. Changing one does not update the other.
     */
    PLACEHOLDER__DESCRIPTION__NO_BLOCKED_CHATS(
        ru = "Вы можете сделать заказ и обсудить с продавцом детали.",
        uk = "Ви можете зробити замовлення та обговорити деталі з продавцем.",
    ),
    PLACEHOLDER__TITLE__NO_BLOCKED_CHATS(
        ru = "Пока нет заблокированных чатов",
        uk = "Поки немає заблокованих чатів",
    ),
    PLACEHOLDER__DESCRIPTION__NO_ARCHIVED_CHATS(
        ru = "Вы можете сделать заказ и обсудить с продавцом детали.",
        uk = "Ви можете зробити замовлення та обговорити деталі з продавцем.",
    ),
    PLACEHOLDER__TITLE__NO_ARCHIVED_CHATS(
        ru = "Пока нет архивных чатов",
        uk = "Поки немає архівних чатів",
    ),
    /**
     * The word Preview stays in Latin script in both languages, so only the first word differs
     * between ru and uk.
     */
    CONTENT_DESCRIPTION__MEDIA_PREVIEW(
        ru = "Медиа Preview",
        uk = "Медіа Preview",
    ),
    ERROR__NO_CONNECTION(
        ru = "Проверь подключение к интернету и попробуй снова",
        uk = "Перевір підключення до інтернету та спробуй ще раз",
    ),
    RETRY(
        ru = "Повторить",
        uk = "Повторити",
    ),
    IMAGE(
        ru = "Изображение",
        uk = "Зображення",
    ),
    INFO__GALLERY_EMPTY(
        ru = "Галерея пуста",
        uk = "Галерея порожня",
    ),
    BUTTON__GALLERY(
        ru = "Галерея",
        uk = "Галерея",
    ),
    BUTTON__CREATE_ORDER(
        ru = "Оформить",
        uk = "Оформити",
    ),
    TITLE__CHAT_WITH_COMPANY(
        ru = "Чат с компанией",
        uk = "Чат з компанією",
    ),
    /**
     * The embedded \n puts the explanation on its own line. Both translations keep this two-line
     * layout, so any change to one should keep the break in the other.
     */
    INFO__BUYER_BLOCK(
        ru = "К сожалению, покупатель заблокировал вас.\nВы не можете отправлять ему сообщение.",
        uk = "На жаль, покупець вас заблокував.\nВи не можете надсилати йому повідомлення.",
    ),
    BUTTON__BUY(
        ru = "Купить",
        uk = "Купити",
    ),
    INFO__BLOCKED(
        ru = "Чат заблокирован",
        uk = "Чат заблоковано",
    ),
    /**
     * These are the longest strings in the enum. The Ukrainian version joins its last clause with
     * a dash where the Russian uses a comma, so punctuation differs between the two languages by
     * design of the text itself.
     */
    DESCRIPTION__BLOCKED(
        ru = "Мы заметили подозрительные действия с вашего устройства. Вы не можете отправлять сообщения. Если вы считаете, что произошла ошибка, сообщите нам",
        uk = "Ми помітили підозрілі дії з вашого пристрою. Ви не можете надсилати повідомлення. Якщо ви вважаєте, що сталася помилка — повідомте нам",
    ),
    INFO__CHAT_BLOCKED(
        ru = "Ваш чат заблокирован",
        uk = "Ваш чат заблокований",
    ),
    /**
     * SHORT_ACTION__BAN and ACTION__BAN_ROOM hold the same words. Keeping both constants lets a
     * short label and a full action label diverge later without touching callers of the other.
     */
    SHORT_ACTION__BAN(
        ru = "Заблокировать",
        uk = "Заблокувати",
    ),
    ACTION__BAN_ROOM(
        ru = "Заблокировать",
        uk = "Заблокувати",
    ),
    INFO__ARCHIVED(
        ru = "Чат перенесен в архив",
        uk = "Чат додано до архіву",
    ),
    SHORT_ACTION__ARCHIVE(
        ru = "В архив",
        uk = "До архіву",
    ),
    BUTTON__ADD_PHOTO(
        ru = "Добавить фото",
        uk = "Додати фото",
    ),
    ERROR__REPORT_SPAM(
        ru = "Не удалось отправить спам отчет",
        uk = "Не вдалося повідомити про спам",
    ),
    ACTION__REPORT_SPAM(
        ru = "Сообщить о спаме",
        uk = "Повідомити про спам",
    ),
    ACTION__USER_INFO(
        ru = "Информация о покупателе",
        uk = "Інформація про покупця",
    ),
    ACTION__UNARCHIVE(
        ru = "Вернуть из архива",
        uk = "Повернути з архіву",
    ),
    ACTION__COMPANY_STORE(
        ru = "Магазин компании",
        uk = "Магазин компанії",
    ),
    ACTION__ARCHIVE(
        ru = "Переместить в архив",
        uk = "Перенести до архіву",
    ),
    /**
     * This subtitle pairs with ERROR__WRONG__USER__TITLE just below. A screen that shows both has
     * to read two separate constants.
     */
    ERROR__WRONG__USER__SUBTITLE(
        ru = "Чата нет, или это другой аккаунт",
        uk = "Чат не існує, або це інший акаунт",
    ),
    ERROR__WRONG__USER__TITLE(
        ru = "Чат не найден",
        uk = "Чат не знайдено",
    ),
    ERROR__PAGINATION(
        ru = "Не удалось загрузить сообщения",
        uk = "Не вдалося завантажити повідомлення",
    ),
    ERROR__ACTION__USER_INFO(
        ru = "Не удалось открыть информацию о пользователе. Попробуйте еще раз",
        uk = "Не вдалося відкрити інформацію про користувача. Спробуйте ще раз",
    ),
    ERROR__ACTION__UNBLOCK(
        ru = "Не удалось разблокировать чат. Попробуйте еще раз",
        uk = "Не вдалося розблокувати чат. Спробуйте ще раз",
    ),
    ERROR__ACTION__UNARCHIVE(
        ru = "Не удалось вынести чат из архива",
        uk = "Не вдалося повернути чат з архіву",
    ),
    ERROR__ACTION__COMPANY_INFO(
        ru = "Не удалось открыть магазин компании. Попробуйте еще раз",
        uk = "Не вдалося відкрити магазин компанії. Спробуйте ще раз",
    ),
    ERROR__ACTION__BLOCK(
        ru = "Не удалось заблокировать чат. Попробуйте еще раз",
        uk = "Не вдалося заблокувати чат. Спробуйте ще раз",
    ),
    ERROR__ACTION__ARCHIVE(
        ru = "Не удалось перенести чат в архив",
        uk = "Не вдалося перенести чат до архіву",
    ),
    RECONNECT_MESSAGE(
        ru = "Подключаем чаты. Сейчас сообщения обновятся",
        uk = "Підключаємо чати. Зараз повідомлення будуть оновлені",
    ),
    CONNECTION_ERROR_MESSAGE(
        ru = "Не удалось присоединиться к чату",
        uk = "Не вдалося приєднатися до чату",
    ),
    FILTER_TITLE(
        ru = "Чаты",
        uk = "Чати",
    ),
    FILTERS_SHOW_CHAT_BUTTON(
        ru = "Показать чат",
        uk = "Показати чати",
    ),
    EMPTY_PLACEHOLDER_BUTTON_ACTIVE_CHAT(
        ru = "Активные чаты",
        uk = "Активні чати",
    ),
    EMPTY_PLACEHOLDER_BUTTOM_TITLE(
        ru = "К покупкам",
        uk = "До покупок",
    ),
    LIST_TITLE(
        ru = "Чат с продавцами",
        uk = "Чат з продавцями",
    ),
    ACTION_BLOCKED_SHORT(
        ru = "Заблокированные",
        uk = "Заблоковані",
    ),
    ACTION_ARCHIVE_SHORT(
        ru = "Архивные",
        uk = "Архівні",
    ),
    ACTION_ACTIVE_SHORT(
        ru = "Активные",
        uk = "Активні",
    ),
    TITLE_GET_CLOSURE(
        ru = "Давай будем ближе",
        uk = "Давай будемо ближче",
    ),
    /**
     * Has no placeholders, so it can be shown as is. The trailing comma after the last entry is
     * legal in Kotlin, which lets new entries be appended without editing this one.
     */
    CHAT_AUTH_PLACEHOLDER_SUBTITLE(
        ru = "Войди в учетную запись, чтобы видеть свои заказы, добавлять товары в избранное и писать продавцам",
        uk = "Увійди до облікового запису, щоб бачити свої замовлення, додавати товари у обране та писати продавцям",
    ),
}
