package ua.midanor.b2c.ui.theme

/**
 * Reads and saves the chosen DarkMode; implementations decide the storage.
 */
interface ThemeRepository {

    fun getDarkModeValue(): DarkMode
    fun saveDarkModeValue(value: DarkMode)
}
