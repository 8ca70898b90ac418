package app.onboarding

open class Event<out T>(private val content: T) {

    var handled = false
        private set

    // Return the content and prevents its use again.
    fun getContentIfNotHandled(): T? {
        return if (handled) {
            null
        } else {
            handled = true
            content
        }
    }
}
