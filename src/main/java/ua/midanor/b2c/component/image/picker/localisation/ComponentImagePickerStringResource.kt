/*
 * Supplies the image picker's user-facing texts as enum constants, each overriding the
 * StringResource members ru and uk with its Russian and Ukrainian wording, so callers pick a
 * constant and the localisation layer chooses which language to show.
 */
package ua.midanor.b2c.component.image.picker.localisation

import ua.midanor.b2c.core.localisation.resource.StringResource

enum class ComponentImagePickerStringResource : StringResource {
    ADD_PHOTO {
        override val ru: String = "Добавить фото"
        override val uk: String = "Додати фото"
    },
    GALLERY_EMPTY {
        override val ru: String = "Галерея пуста"
        override val uk: String = "Галерея порожня"
    },
    /**
     * Both languages use the same word here, unlike ACTION_FROM_GALLERY, which is the longer
     * "choose from gallery" wording.
     */
    ACTION_GALLERY {
        override val ru: String = "Галерея"
        override val uk: String = "Галерея"
    },
    ACTION_FROM_GALLERY {
        override val ru: String = "Выбрать из галереи"
        override val uk: String = "Вибрати з галереї"
    },
    ACTION_PHOTO {
        override val ru: String = "Сделать фото"
        override val uk: String = "Зробити фото"
    },
}
