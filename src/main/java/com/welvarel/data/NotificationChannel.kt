package com.welvarel.data

/** A notification channel of the messaging table. */
data class NotificationChannel(
    override var key: String = "",
    var name: String = ""
) : HasKey
