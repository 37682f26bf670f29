package com.welvarel.controller.app.service;

import com.firebase.jobdispatcher.JobParameters;

/**
 * Key under which OwlrJobService keeps a running mute: one per job tag and device.
 */
final class MuteJobTags {

    private MuteJobTags() {
    }

    static String tagFor(JobParameters job) {
        // A missing device id reads as 0, so a tag "mute" becomes "mute:0".
        return job.getTag() + ":" + job.getExtras().getLong("com.welvarel.EXTRA_DEVICE_ID");
    }
}
