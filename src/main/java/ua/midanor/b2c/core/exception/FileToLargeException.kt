/*
 * Runtime exception for an oversized file; its message names the limit only when maxSize is set.
 */
package ua.midanor.b2c.core.exception

class FileToLargeException(val maxSize: Int? = null, val unit: String? = null) : RuntimeException() {
    override val message: String
        get() = if(maxSize == null) {
            "Large File"
        }else{
            "File is bigger than $maxSize $unit"
        }

}
