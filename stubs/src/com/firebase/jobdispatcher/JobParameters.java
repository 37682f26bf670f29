// Stand-in for Firebase JobDispatcher's com.firebase.jobdispatcher.JobParameters (the library is
// not on a served registry): the job's tag and extras, the members the app calls.
package com.firebase.jobdispatcher;

import android.os.Bundle;

public interface JobParameters {

    String getTag();

    Bundle getExtras();
}
