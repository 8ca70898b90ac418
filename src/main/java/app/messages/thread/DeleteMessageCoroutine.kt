/*
 * Deletes a message on the IO dispatcher through the repository, only when its status is 2; other
 * statuses do nothing.
 */
package app.messages.thread

import androidx.lifecycle.viewModelScope
import app.rooms.messagethread.ui.model.MessageUi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun MessageThreadViewModel.deleteMessage(message: MessageUi) =
    viewModelScope.launch(Dispatchers.IO) {
        if (message.status == 2) {
            messagesRepository.deleteMessage(messageMapper.toMessageEntity(message))
        }
    }
