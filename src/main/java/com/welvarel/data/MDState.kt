package com.welvarel.data

/** Motion detection state of a camera. */
enum class MDState { UNKNOWN, AVAILABLE, OFF, ON }
