/*
 * Holds the API and mapper that the directory calls reach through.
 */
package app.api

import app.mapper.StaffDirectoryMapper

class StaffDirectoryRepository(
    val api: StaffDirectoryApi,
    val mapper: StaffDirectoryMapper
){

}
