/*
 * Lists the languages the projects use, each with its lowercase language code.
 */
package ua.midanor.b2c.core.utils.project

enum class ProjectLanguage(val code: String) {
    UK("uk"),
    RU("ru")
}
