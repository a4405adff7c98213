package com.privovio.data.models.log

data class SearchCondition(
    val filter: String?=null,
    val since: String?=null,
    val until: String?=null,
    val date_histgram: DateHistgram?=null,
    val show_avatar: Boolean? = false
)
