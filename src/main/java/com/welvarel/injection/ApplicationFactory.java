/*
 * Supplies the Application held by an AppModule, passing each get() call straight to the module
 * and turning a null result into a NullPointerException with a fixed message.
 */
package com.welvarel.injection;

import android.app.Application;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * @see AppModule#providesApplication()
 */
public final class ApplicationFactory implements Factory<Application> {
  private final AppModule module;


  public ApplicationFactory(AppModule module) {
    // The assert runs only when assertions are enabled; otherwise a null module is stored and the
    // first get() fails instead.
    assert module != null;
    this.module = module;
  }

  @Override
  public Application get() {
    return providesApplication();
  }

  public Application providesApplication() {
    return Preconditions.checkNotNull(module.providesApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Application> create(AppModule module) {
    return new ApplicationFactory(module);
  }
}
