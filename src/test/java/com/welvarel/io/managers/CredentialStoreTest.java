/*
 * Checks CredentialStore over the app's preference store. The first load makes a non-blank pair
 * whose username differs from its password, and later stores load that same pair. The pair is
 * announced once through AppEvents.credentialsChanges(), and saves with a blank field change
 * nothing.
 */
package com.welvarel.io.managers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import com.welvarel.app.lifecycle.AppEvents;
import com.welvarel.injection.ProvidersModule;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import rx.Subscription;

@RunWith(RobolectricTestRunner.class)
public class CredentialStoreTest {

  private CredentialStore newStore() {
    return new CredentialStore(
        ProvidersModule.providesPreferenceStore(RuntimeEnvironment.getApplication()));
  }

  @Test
  public void aPairIsGeneratedOnceAndLoadedAgainAfterwards() {
    List<Object> events = new ArrayList<>();
    Subscription subscription = AppEvents.credentialsChanges().subscribe(events::add);

    Credentials first = newStore().loadCredentials();
    // A second store object sees the same pair, so the pair was kept in the preferences, not only
    // in the first object.
    Credentials again = newStore().loadCredentials();
    subscription.unsubscribe();

    assertFalse(first.getUsername().trim().isEmpty());
    assertNotEquals(first.getUsername(), first.getPassword());
    assertEquals(first.getUsername(), again.getUsername());
    assertEquals(first.getPassword(), again.getPassword());
    assertEquals(1, events.size());
  }

  @Test
  public void aBlankPairIsNotSaved() {
    CredentialStore store = newStore();
    // Loaded before subscribing, so a pair exists and its creation is not counted among the
    // events.
    Credentials stored = store.loadCredentials();
    List<Object> events = new ArrayList<>();
    Subscription subscription = AppEvents.credentialsChanges().subscribe(events::add);

    // A whitespace-only username, then an empty password. Neither may replace the pair or emit an
    // event.
    store.saveCredentials(new Credentials("  ", "secret"));
    store.saveCredentials(new Credentials("someone", ""));
    subscription.unsubscribe();

    Credentials loaded = newStore().loadCredentials();
    assertEquals(stored.getUsername(), loaded.getUsername());
    assertEquals(stored.getPassword(), loaded.getPassword());
    assertEquals(0, events.size());
  }
}
