package app.onboarding

open class Event<out T>(private val content: T) {

    var handled = false
        private set

    // The content, without marking it used.
    val data: T get() = content

    // Return the content and prevents its use again.
    fun getContentIfNotHandled(): T? {
        // Only the first caller gets the content; later calls get null.
        return if (handled) {
            null
        } else {
            handled = true
            content
        }
    }
}
