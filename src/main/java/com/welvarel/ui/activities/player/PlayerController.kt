package com.welvarel.ui.activities.player

/** The player screen, as the player's views know it. */
interface PlayerController
