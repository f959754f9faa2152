/*
 * Supplies fixed UI texts for core components in Russian and Ukrainian, one enum constant per
 * text, through the ru and uk properties of StringResource.
 */
package ua.midanor.b2c.core.resources.localisation

import ua.midanor.b2c.core.localisation.resource.StringResource

enum class CoreResourcesStringResource(
    override val ru: String,
    override val uk: String
) : StringResource {
  /**
   * The PAGINATION_ERROR entries pair a reload button label with one message for each failure
   * kind, unknown or no network.
   */
  PAGINATION_ERROR_RELOAD_BUTTON(
      ru = "Повторить",
      uk = "Повторити"
  ),
  PAGINATION_ERROR_UNKNOWN(
      ru = "Не удалось загрузить товары. Попробуй обновить еще раз",
      uk = "Не вдалось завантажити товари. Спробуй оновити ще раз"
  ),
  PAGINATION_ERROR_NO_NETWORK(
      ru = "Нет связи с сетью. Попробуй еще раз",
      uk = "Немає зв’язку з мережею. Спробуй ще раз"
  ),

  /**
   * Titles of horizontal product blocks; the delivery title is the same in both languages.
   */
  HORIZONTAL_BLOCK_ROZETKA_DELIVERY_PRODUCTS_TITLE(
      ru = "Доставка Rozetka",
      uk = "Доставка Rozetka"
  ),
  HORIZONTAL_BLOCK_DISCOUNTS_PRODUCTS_TITLE(
      ru = "Горячие скидки",
      uk = "Гарячі знижки"
  ),
  HORIZONTAL_BLOCK_LAST_VIEWED_TITLE(
      ru = "Просмотренные",
      uk = "Переглянуті"
  ),
  HORIZONTAL_BLOCK_CART_COMPLIMENTARY_TITLE(
      ru = "Рекомендуемые сопутствующие товары",
      uk = "Рекомендовані супутні товари"
  ),
  HORIZONTAL_BLOCK_CART_SIMILAR_TITLE(
      ru = "Похожие на твою корзину",
      uk = "Схожі на твій кошик"
  )
}
