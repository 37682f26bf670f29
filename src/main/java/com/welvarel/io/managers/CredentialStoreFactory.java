/*
 * Wraps one PreferenceStore provider; the constructor, the static create method and the interface
 * override all lead to newCredentialStore.
 */
package com.welvarel.io.managers;

import com.welvarel.provider.PreferenceStore;

/**
 * This factory yields CredentialStore instances backed by the provided
 * PreferenceStore.
 */
public final class CredentialStoreFactory implements a.a.d_2 {
  private final javax.a.a_2<PreferenceStore> preferencesProvider;

  @Override
  public Object b() {
    return newCredentialStore();
  }

  public CredentialStoreFactory(javax.a.a_2<PreferenceStore> preferencesProvider) {
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Calls the provider again on every call and returns a new store, so this factory never hands
   * out the same store twice.
   */
  public CredentialStore newCredentialStore() {
    return new CredentialStore(preferencesProvider.b());
  }

  public static a.a.d_2<CredentialStore> create(
      javax.a.a_2<PreferenceStore> preferencesProvider) {
    return new CredentialStoreFactory(preferencesProvider);
  }
}
