package com.welvarel.controller.app.service;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.os.Bundle;

import com.firebase.jobdispatcher.JobParameters;
import com.welvarel.controller.dlink.R;

import java.time.Instant;
import java.util.Calendar;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.ApiServerStandIn;

@RunWith(RobolectricTestRunner.class)
public class OwlrJobServiceTest {

    private static final long DEVICE_ID = 42L;

    private final OwlrJobService service = Robolectric.buildService(OwlrJobService.class).create().get();

    @Test
    public void muteJobMutesTheDeviceForTheMinutesLeft() throws Exception {
        try (ApiServerStandIn api = new ApiServerStandIn(apiPort())) {
            JobParameters job = muteJob(nowUtc(), 10);

            assertTrue(service.onStartJob(job));

            awaitFinished();
            assertSame(job, service.getFinishedJob());
            assertFalse(service.getNeedsReschedule());
            long minutes = Math.round((api.mutedUntil(DEVICE_ID) - Instant.now().toEpochMilli()) / 60000.0);
            assertTrue("muted for " + minutes + " minutes", minutes == 9 || minutes == 10);
        }
    }

    @Test
    public void muteJobAsksForRescheduleWhenTheServerIsDown() throws Exception {
        assertTrue(service.onStartJob(muteJob(nowUtc(), 10)));

        awaitFinished();
        assertTrue(service.getNeedsReschedule());
    }

    @Test
    public void expiredMuteJobDoesNothing() {
        assertFalse(service.onStartJob(muteJob(nowUtc() - TimeUnit.MINUTES.toMillis(11), 10)));
        assertNull(service.getFinishedJob());
    }

    private static int apiPort() {
        return Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.api_base_url)).getPort();
    }

    private static long nowUtc() {
        return Calendar.getInstance(TimeZone.getTimeZone("UTC")).getTimeInMillis();
    }

    private static JobParameters muteJob(long createdAt, int minutes) {
        Bundle extras = new Bundle();
        extras.putLong("creation_time_utc", createdAt);
        extras.putLong("com.welvarel.EXTRA_DEVICE_ID", DEVICE_ID);
        extras.putInt("com.welvarel.EXTRA_MUTE_TIME", minutes);
        return new JobParameters() {
            @Override
            public String getTag() {
                return "mute-job";
            }

            @Override
            public Bundle getExtras() {
                return extras;
            }
        };
    }

    private void awaitFinished() throws InterruptedException {
        for (int i = 0; i < 200 && service.getFinishedJob() == null; i++) {
            Thread.sleep(50);
        }
        assertNotNull(service.getFinishedJob());
    }
}
