/*
 * Bundles the streams API and the response mapper that the paging source reads.
 */
package app.attachments.paging

import app.attachments.paging.api.StreamsApi
import app.stream.data.dto.StreamResponse

class AttachmentsRepository(

    val api: StreamsApi,
    val mapper: StreamResponse,

    )
