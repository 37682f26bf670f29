package com.welvarel.controller.app;

import static org.junit.Assert.assertSame;

import com.welvarel.OwlrRxBus;
import com.welvarel.injection.AppComponent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OwlrControllerApplicationTest {

  @Test
  public void startingTheAppFillsEveryFieldFromTheOneComponent() {
    OwlrControllerApplication app = (OwlrControllerApplication) RuntimeEnvironment.getApplication();
    AppComponent component = OwlrRxBus.getInstance();
    assertSame(component, OwlrRxBus.component());

    assertSame(component.analyticsClient(), app.analytics.get());
    assertSame(component.firebaseCameraRepository(), app.firebase.get());
    assertSame(component.cameraRepository(), app.crashReporter.get());
    assertSame(app.analytics.get(), app.analytics.get());
    assertSame(app.notifications.get(), app.notifications.get());
    assertSame(app.firebase.get(), app.firebase.get());
    assertSame(app.crashReporter.get(), app.crashReporter.get());
  }
}
