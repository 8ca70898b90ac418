/*
 * Turns a Gson-parsed page of stream results into the non-null StreamList, Stream and Message
 * models. streamListDtoToStreamList is the one public entry. It maps each StreamDTO through
 * toStream, which calls toMessage for the nested message and builds PostedBy inline, so a null
 * anywhere in the tree still yields a complete object. The paging counts come from meta strings
 * parsed with toIntOrNull.
 */
package app.stream.data.dto

import com.branelor.attachments.provider.domain.Attachment
import d.a.i.paging.PageOffsetCalculator

/**
 * totalPages falls back to 1, and totalCount falls back to the number of items on the page, when
 * meta is absent or not numeric. For example, meta totalItems "x" with 12 items gives 12, and a
 * null page gives 0.
 */
class StreamResponse : PageOffsetCalculator() {

    /**
     * A null page gives an empty list; absent strings become "", absent counts 0 and absent lists
     * empty, so the non-null stream models can always be built.
     */
    fun streamListDtoToStreamList(dto: StreamListDTO?): StreamList = StreamList(
        streamList = dto?.streamList?.map { toStream(it) }.orEmpty(),
        nextPageToken = dto?.nextPageToken.orEmpty(),
        previousToken = dto?.previousPageToken.orEmpty(),
        totalPages = dto?.meta?.totalPages?.toIntOrNull() ?: 1,
        totalCount = dto?.meta?.totalItems?.toIntOrNull() ?: dto?.streamList?.size ?: 0
    )

    /**
     * A missing author becomes a PostedBy with three empty strings rather than null, and termId is
     * stored as term.
     */
    private fun toStream(dto: StreamDTO) = Stream(
        id = dto.id.orEmpty(),
        streamType = dto.streamType.orEmpty(),
        message = toMessage(dto.message),
        streamObjectId = dto.streamObjectId.orEmpty(),
        classId = dto.classId.orEmpty(),
        districtId = dto.districtId.orEmpty(),
        postedBy = PostedBy(
            dto.postedBy?.firstName.orEmpty(),
            dto.postedBy?.lastName.orEmpty(),
            dto.postedBy?.staffId.orEmpty()
        ),
        term = dto.termId.orEmpty()
    )

    /**
     * A null message still yields a Message whose strings are empty, with fileRequired false and
     * counts 0. Each attachment maps url to public_url and mimeType to mime_type. A links list
     * that is present is passed on as the same ArrayList, not copied.
     */
    private fun toMessage(dto: MessageDTO?) = Message(
        id = dto?.id.orEmpty(),
        assignMode = dto?.assignMode.orEmpty(),
        assignType = dto?.assignType.orEmpty(),
        attachments = dto?.attachments?.map { attachment ->
            Attachment(
                id = attachment.id.orEmpty(),
                public_url = attachment.url.orEmpty(),
                fileName = attachment.fileName.orEmpty(),
                mime_type = attachment.mimeType.orEmpty(),
                alt_text = attachment.altText.orEmpty()
            )
        }.orEmpty(),
        classId = dto?.classId.orEmpty(),
        createdAt = dto?.createdAt.orEmpty(),
        deletedAt = dto?.deletedAt.orEmpty(),
        districtId = dto?.districtId.orEmpty(),
        fileRequired = dto?.fileRequired ?: false,
        dueDate = dto?.dueDate.orEmpty(),
        instructions = dto?.instructions.orEmpty(),
        body = dto?.body.orEmpty(),
        links = dto?.links ?: arrayListOf(),
        maxPoints = dto?.maxPoints.orEmpty(),
        personId = dto?.personId.orEmpty(),
        reviewedSubmissions = dto?.reviewedSubmissions ?: 0,
        scheduleArn = dto?.scheduleArn.orEmpty(),
        scheduleDate = dto?.scheduleDate.orEmpty(),
        scheduledAt = dto?.scheduledAt.orEmpty(),
        state = dto?.state.orEmpty(),
        termId = dto?.termId.orEmpty(),
        title = dto?.title.orEmpty(),
        totalSubmissions = dto?.totalSubmissions ?: 0,
        turnedInSubmissions = dto?.turnedInSubmissions ?: 0,
        updatedAt = dto?.updatedAt.orEmpty()
    )
}
