/*
 * No-op callback for places that expect a Function0.
 */
package app.onboarding

object NegativeCallback : Function0<Unit> {
    override fun invoke() {
        // no operation
    }
}
