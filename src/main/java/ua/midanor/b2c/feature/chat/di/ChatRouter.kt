/*
 * Declares the navigation the chat feature requests from its host, mostly screens opened from a
 * given Activity.
 */
package ua.midanor.b2c.feature.chat.di

import android.app.Activity
import androidx.activity.result.contract.ActivityResultContract

interface ChatRouter {
    fun openBuyerOrCompanyDetails(activity: Activity, id: Int)
    fun openOrderDetails(activity: Activity, orderId: Int)
    fun openProductDetails(activity: Activity, productId: Long)
    fun openGalleryWithImages(activity: Activity, imgUrls: List<String>, selectedImageUrl: String)
    /**
     * The returned contract launches with no input and reports a Boolean result.
     */
    fun createRegistrationContract(): ActivityResultContract<Unit, Boolean>
    /**
     * These two have empty default bodies, so implementers may skip them and calls then do
     * nothing.
     */
    fun openBuyMakeOrder(activity: Activity, productId: Long, opponentId: String) {}
    fun showAnyDialogOnRoomStart(activity: Activity){}
}
