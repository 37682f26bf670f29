package com.welvarel.data

/**
 * An entity that carries its database key, set after it is read.
 */
interface HasKey {
    /**
     * A var, so the key can be assigned after the object is built.
     */
    var key: String
}
