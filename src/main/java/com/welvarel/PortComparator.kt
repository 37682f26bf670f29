package com.welvarel

/**
 * Compares a camera's HTTP port with its media (stream) port. matches(port, portMedia, same) is
 * true when the camera has a media port and "the two ports are equal" is [same]: with false it
 * reports a camera that streams on a port of its own, which then needs its own stream port field.
 */
object PortComparator {

  /**
   * Whitespace around either port is ignored: " 8080" equals "8080 ". A null media port always
   * gives false.
   */
  @JvmStatic
  fun matches(port: String, portMedia: String?, same: Boolean): Boolean =
      portMedia != null && (port.trim() == portMedia.trim()) == same
}
