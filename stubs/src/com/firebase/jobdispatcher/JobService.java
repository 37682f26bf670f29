// Stand-in for Firebase JobDispatcher's com.firebase.jobdispatcher.JobService (the library is not
// on a served registry): a Service the dispatcher starts and stops jobs on; jobFinished records
// the finished job and whether it asked to be rescheduled.
package com.firebase.jobdispatcher;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class JobService extends Service {

    private volatile JobParameters finishedJob;
    private volatile boolean needsReschedule;

    public abstract boolean onStartJob(JobParameters job);

    public abstract boolean onStopJob(JobParameters job);

    public final void jobFinished(JobParameters job, boolean needsReschedule) {
        this.needsReschedule = needsReschedule;
        this.finishedJob = job;
    }

    /** The job last passed to jobFinished, or null. */
    public final JobParameters getFinishedJob() {
        return finishedJob;
    }

    public final boolean getNeedsReschedule() {
        return needsReschedule;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Null here; the library's JobService returns its own binder.
        return null;
    }
}
