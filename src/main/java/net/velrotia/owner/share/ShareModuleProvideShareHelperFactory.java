/*
 * Adapts ShareModule.provideShareHelper to a Dagger Factory. ShareComponentImpl uses create to
 * build the provider behind getShareHelper, and each get delegates to the module.
 */
package net.velrotia.owner.share;

import dagger.internal.Factory;

public final class ShareModuleProvideShareHelperFactory implements Factory<ShareHelper> {
  private final ShareModule module;
  
  public ShareModuleProvideShareHelperFactory(final ShareModule module) {  
    assert module != null;
    this.module = module;
  }
  
  @Override
  public ShareHelper get() {  
    return provideShareHelper();
  }
  
  public ShareHelper provideShareHelper() {  
    ShareHelper shareHelper = module.provideShareHelper();
    // The module's provides method is not marked nullable, so a null result is turned into a
    // NullPointerException here instead of reaching callers.
    if (shareHelper == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return shareHelper;
  }
  
  public static Factory<ShareHelper> create(final ShareModule module) {  
    return new ShareModuleProvideShareHelperFactory(module);
  }
}
