package com.welvarel.controller.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.welvarel.OwlrRxBus;
import com.welvarel.injection.AppComponent;
import com.welvarel.io.f.AuthInterceptor;
import com.welvarel.io.f.LoggingInterceptor;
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

    assertNotNull(app.appState);
    assertNotNull(app.preferences);
    assertNotNull(app.settings);
    assertSame(component.okHttpClient(), app.httpClient);
    assertSame(app.analytics.get(), app.analytics.get());
    assertSame(component.analyticsClient(), app.analytics.get());
    assertSame(app.notifications.get(), app.notifications.get());
    assertSame(component.firebaseCameraRepository(), app.firebase.get());
    assertSame(component.cameraRepository(), app.crashReporter.get());

    // The app's client: its cache, then logging before auth
    assertNotNull(app.httpClient.cache());
    assertTrue(app.httpClient.interceptors().get(0) instanceof LoggingInterceptor);
    assertTrue(app.httpClient.interceptors().get(1) instanceof AuthInterceptor);
    assertEquals(10_000, app.httpClient.connectTimeoutMillis());
    assertNotNull(component.getDeviceManager());
    assertNotNull(component.discoveryCoordinator());
  }
}
