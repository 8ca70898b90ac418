package app.classinfo.repository

import app.di.Resource
import app.rooms.classinfo.dto.TeachersListDto
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * The body of the teachers flow: passes on what the repository's teachers request emits.
 */
class GetTeachersFlowCoroutine(private val repository: ClassInfoRepository) :
    suspend (FlowCollector<Resource<TeachersListDto?>>) -> Unit {
    /**
     * emitAll collects the repository's flow into this collector, so invoke returns only after
     * that flow completes.
     */
    override suspend fun invoke(collector: FlowCollector<Resource<TeachersListDto?>>) =
        collector.emitAll(repository.getTeachersFlow())
}
