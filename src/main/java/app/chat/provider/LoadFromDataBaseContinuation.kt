/*
 * Deletes the stored chats tied to the repository's class id.
 */
package app.chat.provider

class LoadFromDataBaseContinuation(
    private val repository: ChatRepository) {
    suspend operator fun invoke(){
        repository.database.deleteChats(repository.classId)
    }
}
