package com.welvarel

import java.util.Date

/**
 * Milliseconds since the epoch, as the database stores times.
 */
fun Date.toTimestamp(): Long = time
