/*
 * Groups string constants by screen, for use as Compose test tags on the client list, edit and
 * details screens.
 */
package ua.midanor.b2b.feature.clients

object TestTag {
    object ClientList {
        const val TAG_TEXT_FIELD_SEARCH = "tfSearch"
    }

    object ClientEdit {
        const val TAG_TV_CLIENT_FIRST_NAME = "tvClientFirstName"
        const val TAG_TV_CLIENT_LAST_NAME = "tvClientLastName"
        const val TAG_TV_CLIENT_EMAIL = "tvClientEmail"
        const val TAG_TV_CLIENT_PHONE = "tvClientPhone"
    }

    /**
     * Test tags for the email, phone and note menu items on the client details screen.
     */
    object ClientDetails {
        const val TAG_MENU_ITEM_EMAIL = "miEmail"
        const val TAG_MENU_ITEM_PHONE = "miPhone"
        const val TAG_MENU_ITEM_NOTE = "miNote"
    }
}
