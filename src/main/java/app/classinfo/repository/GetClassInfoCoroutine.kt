package app.classinfo.repository

import app.di.Resource
import app.rooms.classinfo.dto.ClassInfoContentDto
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * The body of the class info flow: passes on what the repository's class info request emits.
 */
class GetClassInfoCoroutine(private val repository: ClassInfoRepository) :
    suspend (FlowCollector<Resource<ClassInfoContentDto?>>) -> Unit {
    /**
     * emitAll collects the repository's flow into this collector, so invoke returns only after
     * that flow completes.
     */
    override suspend fun invoke(collector: FlowCollector<Resource<ClassInfoContentDto?>>) =
        collector.emitAll(repository.getClassInfo())
}
