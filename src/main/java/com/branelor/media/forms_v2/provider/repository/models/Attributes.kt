package com.branelor.media.forms_v2.provider.repository.models

import com.google.gson.annotations.SerializedName

data class Attributes(
    @SerializedName("answers") val answers: ArrayList<Answer>,
)
{
    /** The answers as a list, copied into the body's ArrayList. */
    constructor(answers: List<Answer>) : this(ArrayList(answers))
}
