/*
 * Builds a cold Flow of Resource values for a subclass. It first emits Loading with the mapped
 * disk value, then serves network only, disk only, or both, chosen by isNetworkAllowed and
 * shouldFetch. Each final emission comes from ProcessResponseSuspend, given this resource, the
 * network result and the disk flow.
 */
package app.provider.networkbound

import app.di.Resource
import app.di.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import retrofit2.Response

abstract class NetworkBoundResource<CloudType, DiskType, DomainType>{

    /**
     * Each collector reruns the whole sequence, including the disk reads and the fetch.
     */
    val result: Flow<Resource<DomainType>> = flow {

        emit(Resource.Loading(loadDiskResult()))
        // Here the disk check is skipped, and the result is built from the network response alone.
        if (!isNetworkAllowed()) {
            val networkResource = getNetworkResource { fetchFromNetwork() }

            createResultFlow(networkResource = networkResource)
                .collect{
                    emit(it)
                }

            return@flow
        }

        // loadFromDisk runs a second time here, so the disk source is read once for Loading and
        // once for shouldFetch.
        val diskResult = loadFromDisk()
        // firstOrNull() suspends until the disk flow emits; it is null when there is no disk
        // source or the disk flow ends without a value (nothing cached).
        val diskResultContainer = diskResult?.firstOrNull()
        val fetch = shouldFetch(diskResultContainer)

        if (!fetch) {
            createResultFlow(diskResult = diskResult)
                .collect {
                    emit(it)
                }
            return@flow
        }

        val networkResource = getNetworkResource { fetchFromNetwork() }

        createResultFlow(diskResult, networkResource)
            .collect{
                emit(it)
            }
    }


    private suspend fun loadDiskResult(): DomainType{
        val diskResult = loadFromDisk()
        // With no disk source or no cached value, mapDiskToDomain receives null, so the mapper
        // must accept it.
        val diskResultContainer = diskResult?.firstOrNull()
        return mapDiskToDomain(diskResultContainer)
    }



    private fun createResultFlow(diskResult: Flow<DiskType>? = null,
                                 networkResource: Result<CloudType>? = null): Flow<Resource<DomainType>> {

        // Nothing is processed until the returned flow is collected; this is the collector that
        // receives the emissions.
        return flow { ProcessResponseSuspend(this@NetworkBoundResource, networkResource, diskResult).processResponse(this) }

    }


    open suspend fun saveCallResult(data: DomainType) {
    }


    protected abstract suspend fun  fetchFromNetwork(): Response<out CloudType>


    abstract fun mapCloudToDomain(cloudResultContainer: CloudType?): DomainType


    abstract fun mapDiskToDomain(diskResultContainer: DiskType?): DomainType

    protected open suspend fun loadFromDisk(): Flow<DiskType>? = null



    /**
     * Returning true fetches whenever the network is allowed, even when a cached value exists.
     */
    protected open fun shouldFetch(disk: DiskType?) = true


    /**
     * False makes the resource network only: each load is fetched, and the disk is read only for
     * the loading state.
     */
    protected open fun isNetworkAllowed() = true

}
