/*
 * Loads the subscriptions for the repository's client id and maps the DTO to a Subscription in
 * which null strings become empty and a missing list becomes empty.
 */
package app.auth

import app.auth.model.Subscription
import app.auth.model.SubscriptionItem
import app.calendar.ui.orFalse
import app.calendar.ui.orZero
import app.provider.networkbound.NetworkBoundResource
import com.branelor.auth.provider.repository.models.SubscriptionDTO
import retrofit2.Response

class SubscriptionResource(private val repository: AuthRepository) :
    NetworkBoundResource<SubscriptionDTO?, Subscription?, Subscription>() {

    override fun isNetworkAllowed() = false

    override fun mapCloudToDomain(source: SubscriptionDTO?): Subscription = with(repository.mapper) {
        // Even a null source yields a Subscription, with every item's name defaulting to empty and
        // mobileEnabled passed through orFalse.
        Subscription(
            type = source?.type ?: "",
            id = source?.id.orZero(),
            subscriptions = source?.subscriptions?.map { item ->
                SubscriptionItem(
                    name = item.name ?: "",
                    mobileEnabled = item.mobileEnabled.orFalse()
                )
            } ?: emptyList()
        )
    }

    override fun mapDiskToDomain(source: Subscription?): Subscription =
        source ?: Subscription()

    /**
     * Uses the clientId the repository was built with.
     */
    override suspend fun fetchFromNetwork(): Response<SubscriptionDTO> =
        repository.api.getSubscriptions(repository.clientId)

}
