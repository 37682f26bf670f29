package com.welvarel

/**
 * Checks what the user types as a camera's external address: a host is an IPv4 address or a host
 * name, a port a whole number from 0 to 65535.
 */
object InputValidator {

  /**
   * Four groups of one to three digits; the 0 - 255 range is checked separately.
   */
  private val ipv4 = Regex("""\d{1,3}(\.\d{1,3}){3}""")
  /**
   * Begins and ends with a letter or digit, case ignored.
   */
  private val hostName = Regex("""(?i)[a-z0-9]([a-z0-9.-]*[a-z0-9])?""")

  @JvmStatic
  fun isValidHost(host: String): Boolean = when {
    host.isEmpty() -> false
    // Only dots and digits: an IP address, so every part must be 0 - 255
    host.all { it.isDigit() || it == '.' } -> ipv4.matches(host) && host.split('.').all { it.toInt() <= 255 }
    else -> hostName.matches(host)
  }

  @JvmStatic
  fun isValidPort(port: String?): Boolean =
      port != null && port.length in 1..5 && port.all { it.isDigit() } && port.toInt() <= 65535
}
