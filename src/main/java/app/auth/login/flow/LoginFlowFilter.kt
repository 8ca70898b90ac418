/*
 * Wraps a flow of token results so collectors see only finished outcomes. Each upstream value is
 * forwarded unchanged unless it is a Loading state, which is dropped.
 */
package app.auth.login.flow

import app.auth.model.AuthTokenInfo
import app.di.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LoginFlowFilter(private val upstream: Flow<Resource<AuthTokenInfo>>) : Flow<Resource<AuthTokenInfo>> {
    override suspend fun collect(collector: FlowCollector<Resource<AuthTokenInfo>>) {
        upstream.collect(object : FlowCollector<Resource<AuthTokenInfo>> {
            override suspend fun emit(value: Resource<AuthTokenInfo>) {
                if (value !is Resource.Loading) {
                    collector.emit(value)
                }
            }
        })
    }
}
