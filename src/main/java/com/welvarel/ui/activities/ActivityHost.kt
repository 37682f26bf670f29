package com.welvarel.ui.activities

/** The activity that hosts a settings screen, as handed to the settings presenters. */
interface ActivityHost
