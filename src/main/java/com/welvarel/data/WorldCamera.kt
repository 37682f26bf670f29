package com.welvarel.data

/**
 * A camera in the world cameras table; isFavorite and belongsToUser are set for the signed-in user.
 */
data class WorldCamera(
    override var key: String = "",
    var name: String = "",
    var location: String = "",
    var streamUri: String = "",
    var ownedBy: String? = null,
    var shared: Boolean = false,
    var createdAt: Long = 0,
    var isFavorite: Boolean = false,
    var belongsToUser: Boolean = false
) : HasKey
