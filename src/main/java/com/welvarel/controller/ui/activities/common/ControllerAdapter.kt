package com.welvarel.controller.ui.activities.common

/** The camera settings screen's controller adapter, as its activity hands it to the dialog presenter. */
class ControllerAdapter
