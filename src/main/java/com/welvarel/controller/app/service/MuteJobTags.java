package com.welvarel.controller.app.service;

import android.os.Bundle;

import com.firebase.jobdispatcher.JobParameters;

/**
 * Key under which OwlrJobService keeps a running mute: one per job tag and device.
 */
final class MuteJobTags {

    private MuteJobTags() {
    }

    static String tagFor(JobParameters job) {
        Bundle extras = job.getExtras();
        long deviceId = extras != null ? extras.getLong("com.welvarel.EXTRA_DEVICE_ID") : 0L;
        return job.getTag() + ":" + deviceId;
    }
}
