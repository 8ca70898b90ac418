package app.rooms.repository

import app.net.interceptor.WardHeaderInterceptor
import app.rooms.mapper.RoomsMapper
import app.rooms.model.RoomsUser
import app.rooms.model.Ward
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class RoomsRepository(
    val clientId: Int,
    val api: RoomsApi,
    val mapper: RoomsMapper,
    val roomsRequestInterceptor: WardHeaderInterceptor
) {

    /**
     * Blank until UserSource publishes the whoami result.
     */
    val userMutable = MutableStateFlow(RoomsUser())
    val user: StateFlow<RoomsUser> = userMutable

    val wardsMutable = MutableStateFlow(listOf<Ward>())
    val wards: StateFlow<List<Ward>> = wardsMutable
    /** The wards the guardian may choose from, as the classes menu reads them. */
    val availableWards: StateFlow<List<Ward>> get() = wards

    val wardMutable = MutableStateFlow(Ward())
    val ward: StateFlow<Ward> = wardMutable

    // Only a changed ward is forwarded to the request interceptor
    fun selectWard(ward: Ward) {
        // An equal ward returns early, so the interceptor is not reassigned and collectors see no
        // change.
        if (wardMutable.value == ward) return
        wardMutable.value = ward
        // Later requests send this ward's userId through the interceptor.
        roomsRequestInterceptor.wardId = ward.userId
    }

}
