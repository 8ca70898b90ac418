/*
 * Holds the select and bind callbacks, which do nothing by default.
 */
package app.onboarding

class NewsActionHandler<T> {
    var onItemSelected: (T) -> Unit = { }
    var onBind: (T, Int) -> Unit = { _, _ -> }
}
