package app.api2

import app.api.model.HomeSectionResponse
import w.g0.f
import w.z

interface HomeApi {

    /**
     * The school id placeholder sits in square brackets inside the path, not in braces.
     */
    @f("v2/o/[school_id]/home.json")
    suspend fun getHome(): z<HomeSectionResponse>
}
