package app.di

/**
 * This is a Data wrapper class, it holds all the possible states of data would be at any stage.
 */
sealed class Resource<out T> {
    /**
     * Data is nullable in Loading and Error; Success always carries it.
     */
    abstract val data: T?

    data class Success<out R>(
        override val data: R,
        val message: String = "",
        val stringRes: Int = 0,
    ) : Resource<R>()

    /**
     * Loading may carry data already held while a refresh runs.
     */
    data class Loading<out R>(override val data: R?) : Resource<R>()
    data class Error<out E>(
        override val data: E?,
        val message: String = "",
        val errorCode: Int = 0,
        val stringRes: Int = 0,
    ) : Resource<E>()
}
