/*
 * A host, a port kept as text, and a secure flag defaulting to false.
 */
package com.welvarel.data

data class HostPortSecure(val host: String, val port: String, val secure: Boolean = false)
