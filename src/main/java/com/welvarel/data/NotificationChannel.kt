package com.welvarel.data

/** A notification channel of the messaging table. */
class NotificationChannel
