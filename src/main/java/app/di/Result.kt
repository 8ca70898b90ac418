/*
 * Wraps an outcome as success, error or exception. Each case exposes data, message and errorCode,
 * so callers can read them without a when.
 */
package app.di

sealed class Result<out T> {
    abstract val data: T?
    abstract val message: String
    abstract val errorCode: Int

    data class Success<out R>(
        override val data: R?,
        override val errorCode: Int = 0,
        override val message: String = "",
    ) : Result<R>()

    /**
     * Unlike the other cases, message and errorCode are var and can change after creation.
     */
    data class Error<out E>(
        override val data: E?,
        override var message: String,
        override var errorCode: Int,
    ) : Result<E>()

    /**
     * errorCode comes first and is required, and data defaults to null.
     */
    data class Exception<out E>(
        override var errorCode: Int,
        override val message: String = "",
        override val data: E? = null,
    ) : Result<E>()
}
