/*
 * Holds a thread id and its participants as a value that @Parcelize makes Parcelable.
 */
package com.branelor.rooms.message_thread.ui.models

import android.os.Parcelable
import androidx.annotation.Keep
import app.rooms.messagethread.ui.model.ParticipantUI as ParticipantUi
import kotlinx.android.parcel.Parcelize

@Parcelize
@Keep
data class ThreadUI (
    val id: String,
    val participants: List<ParticipantUi>
) : Parcelable
