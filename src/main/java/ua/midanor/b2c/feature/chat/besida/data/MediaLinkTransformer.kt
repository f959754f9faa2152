/*
 * Builds a file URL by appending /file/ and the media ID to komoraBaseUrl.
 */
package ua.midanor.b2c.feature.chat.besida.data

class MediaLinkTransformer(
    private val besidaUrlProvider: BesidaUrlProvider,
) {
    operator fun invoke(mediaId: String) =
        "${besidaUrlProvider.komoraBaseUrl}/file/$mediaId"
}
