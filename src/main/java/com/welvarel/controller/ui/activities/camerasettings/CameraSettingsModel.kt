package com.welvarel.controller.ui.activities.camerasettings

/** The camera settings screen's model, one per activity, as handed to the dialog presenter. */
class CameraSettingsModel
