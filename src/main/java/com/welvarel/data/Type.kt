/*
 * An enum with two values, AUTOMATIC and MANUAL.
 */
package com.welvarel.data

enum class Type { AUTOMATIC, MANUAL }
