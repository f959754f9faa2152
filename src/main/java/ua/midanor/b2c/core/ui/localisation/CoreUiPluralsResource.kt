/*
 * Supplies fixed Russian and Ukrainian text for count-dependent phrases, mostly about reviews,
 * order lead times and shipping days. Each enum constant implements PluralsResource by overriding
 * ru and uk, each a map from a PluralsType category to a format string. A caller picks the
 * constant, the language map and the category for a count, then fills the %d slot with that count.
 * No state is shared or changed: each map is built once when its constant is initialised and is
 * only read afterwards.
 */
package ua.midanor.b2c.core.ui.localisation

import ua.midanor.b2c.core.localisation.resource.PluralsResource
import ua.midanor.b2c.core.localisation.resource.PluralsType

/**
 * Every ru and uk map here holds exactly the four keys ONE, FEW, MANY and OTHER, so a lookup by
 * any of those categories finds a string. A new constant needs both maps with all four keys to
 * keep that true.
 */
enum class CoreUiPluralsResource : PluralsResource {

    /**
     * The %d slot takes the review count; for example, with a count of 3 that resolves to FEW, the
     * Russian string becomes "Всего 3 отзыва".
     */
    TOTAL_REVIEW_AMOUNT {
        override val ru: Map<PluralsType, String> = mapOf(
            PluralsType.ONE to "Всего %d отзыв",
            PluralsType.FEW to "Всего %d отзыва",
            PluralsType.MANY to "Всего %d отзывов",
            PluralsType.OTHER to "Всего %d отзывов"
        )
        override val uk: Map<PluralsType, String> = mapOf(
            PluralsType.ONE to "Всього %d відгук",
            PluralsType.FEW to "Всього %d відгуки",
            PluralsType.MANY to "Всього %d відгуків",
            PluralsType.OTHER to "Всього %d відгуків"
        )
    },

    /**
     * Text for an item sold on order, where %d is the number of days; MANY and OTHER share one
     * string in each language.
     */
    STATUS_ON_ORDER_DAYS {
        override val ru: Map<PluralsType, String> = mapOf(
            PluralsType.ONE to "Под заказ, %d день",
            PluralsType.FEW to "Под заказ, %d дня",
            PluralsType.MANY to "Под заказ, %d дней",
            PluralsType.OTHER to "Под заказ, %d дней"
        )
        override val uk: Map<PluralsType, String> = mapOf(
            PluralsType.ONE to "Під замовлення, %d день",
            PluralsType.FEW to "Під замовлення, %d дні",
            PluralsType.MANY to "Під замовлення, %d днів",
            PluralsType.OTHER to "Під замовлення, %d днів"
        )
    },

    /**
     * The embedded \n breaks the phrase onto a second line after its first word, so the view
     * showing it must allow two lines. The percentage itself is not part of this string; %d holds
     * the review count.
     */
    POSITIVE_REVIEW_PERCENT_OF_AMOUNT {
        override val ru: Map<PluralsType, String> = mapOf(
            PluralsType.ONE to "положительных\nиз %d отзыва за год",
            PluralsType.FEW to "положительных\nиз %d отзывов за год",
            PluralsType.MANY to "положительных\nиз %d отзывов за год",
            PluralsType.OTHER to "положительных\nиз %d отзывов за год"
        )
        override val uk: Map<PluralsType, String> = mapOf(
            PluralsType.ONE to "позитивних\nіз %d відгука за рік",
            PluralsType.FEW to "позитивних\nіз %d відгуків за рік",
            PluralsType.MANY to "позитивних\nіз %d відгуків за рік",
            PluralsType.OTHER to "позитивних\nіз %d відгуків за рік"
        )
    },

    /**
     * Same wording as TOTAL_REVIEW_AMOUNT plus an all-time qualifier; OPINIONS_AMOUNT below is
     * this text without the leading total word.
     */
    OVERALL_OPINIONS_AMOUNT {
        override val ru: Map<PluralsType, String> = mapOf(
            PluralsType.ONE to "Всего %d отзыв за все время",
            PluralsType.FEW to "Всего %d отзыва за все время",
            PluralsType.MANY to "Всего %d отзывов за все время",
            PluralsType.OTHER to "Всего %d отзывов за все время"
        )
        override val uk: Map<PluralsType, String> = mapOf(
            PluralsType.ONE to "Всього %d відгук за увесь час",
            PluralsType.FEW to "Всього %d відгуки за увесь час",
            PluralsType.MANY to "Всього %d відгуків за увесь час",
            PluralsType.OTHER to "Всього %d відгуків за увесь час"
        )
    },

    OPINIONS_AMOUNT {
        override val ru: Map<PluralsType, String> = mapOf(
            PluralsType.ONE to "%d отзыв за все время",
            PluralsType.FEW to "%d отзыва за все время",
            PluralsType.MANY to "%d отзывов за все время",
            PluralsType.OTHER to "%d отзывов за все время"
        )
        override val uk: Map<PluralsType, String> = mapOf(
            PluralsType.ONE to "%d відгук за увесь час",
            PluralsType.FEW to "%d відгуки за увесь час",
            PluralsType.MANY to "%d відгуків за увесь час",
            PluralsType.OTHER to "%d відгуків за увесь час"
        )
    },

    /**
     * The ONE strings contain no %d, so a count in that category shows only the phrase for a
     * single year. FEW and MANY do show the number, such as "за 5 лет" for a count of 5 resolving
     * to MANY.
     */
    FOR_SOME_AMOUNT_YEARS {
        override val ru: Map<PluralsType, String> = mapOf(
            PluralsType.ONE to "за год",
            PluralsType.FEW to "за %d года",
            PluralsType.MANY to "за %d лет",
            PluralsType.OTHER to "за %d лет"
        )
        override val uk: Map<PluralsType, String> = mapOf(
            PluralsType.ONE to "за рік",
            PluralsType.FEW to "за %d роки",
            PluralsType.MANY to "за %d років",
            PluralsType.OTHER to "за %d років"
        )
    },

    DELIVERY_METHODS_AVERAGE_SHIPMENT_HTML_FORMAT {
        override val ru: Map<PluralsType, String> = mapOf(
            PluralsType.ONE to "Отправка в течение <b>%d\u00a0дня</b>",
            PluralsType.FEW to "Отправка в течение <b>%d\u00a0дней</b>",
            PluralsType.MANY to "Отправка в течение <b>%d\u00a0дней</b>",
            PluralsType.OTHER to "Отправка в течение <b>%d\u00a0дней</b>"
        )
        override val uk: Map<PluralsType, String> = mapOf(
            PluralsType.ONE to "Відправка протягом <b>%d\u00a0дня</b>",
            PluralsType.FEW to "Відправка протягом <b>%d\u00a0днів</b>",
            PluralsType.MANY to "Відправка протягом <b>%d\u00a0днів</b>",
            PluralsType.OTHER to "Відправка протягом <b>%d\u00a0днів</b>"
        )
    },

    /**
     * %d is the number of days left to change the review; after "в течение" and "протягом" the
     * noun takes the genitive, which is why ONE reads дня rather than день.
     */
    COMPANY_OPINION_EDIT_DELETE_DAYS_LEFT {
        override val ru: Map<PluralsType, String> = mapOf(
                PluralsType.ONE to "Редактировать или удалить отзыв можно в течение %d дня",
                PluralsType.FEW to "Редактировать или удалить отзыв можно в течение %d дней",
                PluralsType.MANY to "Редактировать или удалить отзыв можно в течение %d дней",
                PluralsType.OTHER to "Редактировать или удалить отзыв можно в течение %d дней"
        )
        override val uk: Map<PluralsType, String> = mapOf(
                PluralsType.ONE to "Редагувати чи видалити вiдгук можливо протягом %d дня",
                PluralsType.FEW to "Редагувати чи видалити вiдгук можливо протягом %d днiв",
                PluralsType.MANY to "Редагувати чи видалити вiдгук можливо протягом %d днiв",
                PluralsType.OTHER to "Редагувати чи видалити вiдгук можливо протягом %d днiв"
        )
    },
    /**
     * The Russian text is the single-line counterpart of POSITIVE_REVIEW_PERCENT_OF_AMOUNT, with
     * the same wording but no \n break.
     */
    ANNUAL_POSITIVE_OPINIONS_IN_COMPANY {
        override val ru: Map<PluralsType, String> = mapOf(
            PluralsType.ONE to "положительных из %d отзыва за год",
            PluralsType.FEW to "положительных из %d отзывов за год",
            PluralsType.MANY to "положительных из %d отзывов за год",
            PluralsType.OTHER to "положительных из %d отзывов за год"
        )
        override val uk: Map<PluralsType, String> = mapOf(
            PluralsType.ONE to "позитивних з %d відгука за рік",
            PluralsType.FEW to "позитивних з %d відгуків за рік",
            PluralsType.MANY to "позитивних з %d відгуків за рік",
            PluralsType.OTHER to "позитивних із %d відгуків за рік"
        )
    },
    /**
     * The Ukrainian text opens with Загалом and ends with "за весь час", unlike the Всього wording
     * of OVERALL_OPINIONS_AMOUNT.
     */
    ALL_TIME_OPINIONS_IN_COMPANY_IOS {
        override val ru: Map<PluralsType, String> = mapOf(
            PluralsType.ONE to "Всего %d отзывов за все время",
            PluralsType.FEW to "Всего %d отзыв за все время",
            PluralsType.MANY to "Всего %d отзыв за все время",
            PluralsType.OTHER to "Всего %d отзыв за все время"
        )
        override val uk: Map<PluralsType, String> = mapOf(
            PluralsType.ONE to "Загалом %d вiдгукiв за весь час",
            PluralsType.FEW to "Загалом %d вiдгук за весь час",
            PluralsType.MANY to "Загалом %d вiдгукiв за весь час",
            PluralsType.OTHER to "Загалом %d вiдгуки за весь час"
        )
    },
    /**
     * Matches OPINIONS_AMOUNT in Russian; the Ukrainian ends with "за весь час" instead of "за
     * увесь час".
     */
    ALL_TIME_OPINIONS_IN_COMPANY {
        override val ru: Map<PluralsType, String> = mapOf(
            PluralsType.ONE to "%d отзыв за все время",
            PluralsType.FEW to "%d отзыва за все время",
            PluralsType.MANY to "%d отзывов за все время",
            PluralsType.OTHER to "%d отзывов за все время"
        )
        override val uk: Map<PluralsType, String> = mapOf(
            PluralsType.ONE to "%d відгук за весь час",
            PluralsType.FEW to "%d відгуки за весь час",
            PluralsType.MANY to "%d відгуків за весь час",
            PluralsType.OTHER to "%d відгуків за весь час"
        )
    }
}
