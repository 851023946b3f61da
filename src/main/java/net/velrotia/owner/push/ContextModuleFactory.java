/*
 * Wraps a ContextModule as a Dagger Factory. Each get calls getContext again, with no caching, and
 * a null context becomes a NullPointerException.
 */
package net.velrotia.owner.push;

import android.content.Context;

import dagger.internal.Factory;

public final class ContextModuleFactory implements Factory<Context> {
  private final ContextModule module;

  public ContextModuleFactory(ContextModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public Context get() {  
    Context provided = module.getContext();
    // ContextModule keeps whatever its constructor received, so a module built with null fails
    // here, at the first get, rather than at build time.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Context> create(ContextModule module) {  
    return new ContextModuleFactory(module);
  }
}
