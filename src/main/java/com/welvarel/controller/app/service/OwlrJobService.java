/*
 * Runs scheduled jobs picked by their tag. A "mute-job" reads its creation time, camera id and
 * mute length from the job extras and works out how much of the mute is still left. If any is
 * left, it asks the device manager on the IO scheduler to mute the camera for the remaining whole
 * minutes. The subscription is kept in pendingMutes under MuteJobTags.tagFor(job), so onStopJob
 * can find and cancel it with the same key. A "wifi-scan-job" does no work and reports itself as
 * finished straight away.
 */
package com.welvarel.controller.app.service;

import android.os.Bundle;

import com.firebase.jobdispatcher.JobParameters;
import com.firebase.jobdispatcher.JobService;

import com.welvarel.OwlrRxBus;

import java.io.IOException;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Action1;

public final class OwlrJobService extends JobService {

    public static final Companion Companion = new Companion(null);

    @Override
    public boolean onStartJob(JobParameters job) {
        Intrinsics.checkParameterIsNotNull(job, "job");
        timber.log.Timber.i("Starting Job: " + job);
        String it = job.getTag();
        // The hash picks a case and equals confirms it; a tag that matches a hash but not the text
        // falls through the cases below into default. Any unknown tag throws, and a null tag would
        // throw at hashCode().
        switch(it.hashCode()) {
            case 867216905:
                if (it.equals("mute-job")) {
                    // Returning true tells the dispatcher that work is still running and
                    // jobFinished will be called later; false means the job is over.
                    return this.startMuteJob(job);
                }
            case 1726303269:
                if (it.equals("wifi-scan-job")) {
                    return false;
                }
            default:
                throw new UnsupportedOperationException("Job " + job.getTag() + " not implemented");
        }
    }

    @Override
    public boolean onStopJob(JobParameters job) {
        Intrinsics.checkParameterIsNotNull(job, "job");
        timber.log.Timber.i("Stopping Job: " + job);
        String it = job.getTag();
        switch(it.hashCode()) {
            case 867216905:
                if (it.equals("mute-job")) {
                    // The key has to be built the same way as in startMuteJob, or the running
                    // subscription would not be found and would go on. Returning false asks the
                    // dispatcher not to retry the stopped job.
                    Subscription subscription = this.pendingMutes.remove(MuteJobTags.tagFor(job));
                    if (subscription != null) {
                        subscription.unsubscribe();
                    }

                    return false;
                }
            case 1726303269:
                if (it.equals("wifi-scan-job")) {
                    // Here the raw tag is the key, not MuteJobTags.tagFor(job).
                    Subscription subscription = this.pendingMutes.remove(job.getTag());
                    if (subscription != null) {
                        subscription.unsubscribe();
                    }

                    return false;
                }
            default:
                throw new UnsupportedOperationException("Job " + job.getTag() + " not implemented");
        }
    }

    public final boolean startMuteJob(JobParameters jobParameters) {
        Intrinsics.checkParameterIsNotNull(jobParameters, "jobParameters");
        Bundle extras = jobParameters.getExtras();
        // Without extras there is nothing to mute, so the job ends at once with no retry.
        if (extras == null) {
            return false;
        } else {
            // Bundle.getLong returns 0 for a missing key, so a job with no creation time has its
            // mute long expired and is skipped below.
            long creationTime = extras.getLong("creation_time_utc");
            long cameraId = extras.getLong("com.welvarel.EXTRA_DEVICE_ID");
            int muteTime = extras.getInt("com.welvarel.EXTRA_MUTE_TIME");
            Companion companion = Companion;
            long durationMillis = TimeUnit.MINUTES.toMillis((long) muteTime);
            Calendar now = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            Intrinsics.checkExpressionValueIsNotNull(now, "Calendar.getInstance(TimeZone.getTimeZone(\"UTC\"))");
            // For example, a 30 minute mute is 1,800,000 ms; created 600,000 ms ago, it has
            // 1,200,000 ms left. Zero or less means the mute has already run out.
            long remainingTime = creationTime + durationMillis - now.getTimeInMillis();
            Pair<Boolean, Long> pair;
            if (remainingTime > 0L) {
                pair = TuplesKt.to(true, remainingTime);
            } else {
                pair = TuplesKt.to(false, remainingTime);
            }

            boolean isValid = (Boolean) pair.getFirst();
            long remainingMillis = ((Number) pair.getSecond()).longValue();
            if (isValid) {
                // Truncates toward zero: 1,259,999 ms gives 20 minutes, and under 60,000 ms gives
                // 0.
                long minutes = TimeUnit.MILLISECONDS.toMinutes(remainingMillis);
                Subscription sub = OwlrRxBus.getInstance().getDeviceManager().mute(cameraId, (int) minutes).toCompletable().subscribeOn(rx.schedulers.Schedulers.io()).subscribe(new Action0() {
                    @Override
                    public final void call() {
                        // Success ends the job without asking for a reschedule.
                        OwlrJobService.this.jobFinished(jobParameters, false);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public final void call(Throwable it) {
                        timber.log.Timber.e(it, "Failed to mute camera");
                        // Network failures ask the dispatcher to reschedule the job
                        if (it instanceof IOException) {
                            OwlrJobService.this.jobFinished(jobParameters, true);
                            return;
                        }
                        // Any error that is not an IOException ends the job with no retry.
                        OwlrJobService.this.jobFinished(jobParameters, false);
                    }
                });
                Map<String, Subscription> mutes = this.pendingMutes;
                String tag = MuteJobTags.tagFor(jobParameters);
                Intrinsics.checkExpressionValueIsNotNull(sub, "this");
                // Stored so onStopJob can cancel the mute if the dispatcher stops the job before
                // jobFinished is called.
                mutes.put(tag, sub);
                return true;
            } else {
                // A mute that has already run out needs no call, so the job reports itself
                // finished.
                return false;
            }
        }
    }

    /**
     * Maps a job key to its running mute call; a second job with the same key replaces the earlier
     * entry.
     */
    private final Map<String, Subscription> pendingMutes = new LinkedHashMap<>();

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
