/*
 * Gives rating-status labels as parallel Russian and Ukrainian lists of six: five grades from
 * worst to best, then a not-rated label.
 */
package ua.midanor.b2c.core.ui.localisation

import ua.midanor.b2c.core.localisation.resource.ArrayResource

enum class CoreUiArrayResource(
    override val ru: List<String>,
    override val uk: List<String>
) : ArrayResource {
  RATING_STATUS(
      ru = listOf("Плохо", "Так себе", "Нормально", "Хорошо", "Отлично", "Оценка не указана"),
      uk = listOf("Погано", "Так собі", "Нормально", "Добре", "Відмінно", "Оцінка не вказана")
  )
}
