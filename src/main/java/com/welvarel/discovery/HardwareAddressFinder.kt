package com.welvarel.discovery

import java.io.File

/** Finds the MAC address of an IP address on the local network in the kernel's ARP table. */
class HardwareAddressFinder @JvmOverloads constructor(private val arpTable: File = File("/proc/net/arp")) {

    /** The MAC for [ip], or null when the table has no complete entry for it. */
    fun findHardwareAddress(ip: String): String? {
        // An unreadable table gives null instead of an exception. Lines with under four fields are
        // skipped, and so are all-zero MACs, which mark incomplete entries.
        if (!arpTable.canRead()) return null
        // Columns: IP address, HW type, Flags, HW address, Mask, Device; the first line is a header.
        return arpTable.readLines().drop(1)
                .map { it.trim().split(Regex("\\s+")) }
                .firstOrNull { it.size >= 4 && it[0] == ip && it[3] != "00:00:00:00:00:00" }
                ?.get(3)
    }
}
