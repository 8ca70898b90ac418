/*
 * Turns a network result and an optional disk flow into Resource values sent to the collector. A
 * success with a disk flow first saves the mapped cloud data through the repository, then relays
 * each disk value mapped to the domain type. A success without a disk flow emits the mapped cloud
 * data once. With no result, it relays disk values only. Any other case emits a single
 * Resource.Error.
 */
package app.provider.networkbound

import app.calendar.ui.orZero
import app.di.Resource
import app.di.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.firstOrNull

class ProcessResponseSuspend<T, DiskType, DomainType>(
    private val repository: NetworkBoundResource<T, DiskType, DomainType>,
    private val result: Result<T>?,
    private val networkFlow: Flow<DiskType>?
) {
    suspend fun processResponse(collector: FlowCollector<Resource<DomainType>>) {
        when {
            result is Result.Success -> when {
                networkFlow != null -> {
                    // The save finishes before collection starts, so the flow is only collected
                    // after saveCallResult returns.
                    repository.saveCallResult(repository.mapCloudToDomain(result.data))
                    networkFlow.collect {
                        collector.emit(Resource.Success(repository.mapDiskToDomain(it)))
                    }
                }
                else -> collector.emit(Resource.Success(repository.mapCloudToDomain(result.data)))
            }
            result == null && networkFlow != null -> networkFlow.collect {
                collector.emit(
                    Resource.Success(
                        repository.mapDiskToDomain(
                            it
                        )
                    )
                )
            }
            else -> {
                // Error data prefers mapped cloud data; if the result, its data or that mapping is
                // null, it falls back to the first disk value, which is null when the flow is null
                // or empty.
                val resultData = result?.data?.let {
                    repository.mapCloudToDomain(it)
                } ?: repository.mapDiskToDomain(networkFlow?.firstOrNull())
                // A null result or message yields an empty string.
                val message = result?.message ?: ""
                // A missing error code becomes 0 via orZero.
                val errorCode = result?.errorCode.orZero()
                collector.emit(Resource.Error(resultData, message, errorCode))
            }
        }
    }
}
