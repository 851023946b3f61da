/*
 * Implements ShareComponent through a builder, which must be given a non-null ShareModule before
 * build. Construction creates one provider from that module. getShareHelper delegates to the
 * provider, which calls ShareModule.provideShareHelper, so every call returns a new ShareHelper
 * for the module's Activity.
 */
package net.velrotia.owner.share;

import javax.inject.Provider;

public final class ShareComponentImpl implements ShareComponent {
  private Provider<ShareHelper> shareHelperProvider;
  
  private ShareComponentImpl(ShareComponentBuilder builder) {  
    // This check runs only when JVM assertions are enabled.
    assert builder != null;
    initialize(builder);
  }
  
  public static ShareComponentBuilder newBuilder() {
    return new ShareComponentBuilder();
  }
  
  private void initialize(final ShareComponentBuilder builder) {  
    this.shareHelperProvider = ShareModuleProvideShareHelperFactory.create(builder.shareModule);
  }
  
  @Override
  public ShareHelper getShareHelper() {  
    return shareHelperProvider.get();
  }
  
  public static final class ShareComponentBuilder {
    private ShareModule shareModule;
    
    private ShareComponentBuilder() {
    
    }
    
    public ShareComponent build() {
      // Fails fast when setShareModule was never called, because initialize reads
      // builder.shareModule to create the provider.
      if (shareModule == null) {
        throw new IllegalStateException("shareModule must be set");
      }
      return new ShareComponentImpl(this);
    }
    
    public ShareComponentBuilder setShareModule(ShareModule shareModule) {
      // Rejects null at set time, so build's check only catches a module that was never set.
      if (shareModule == null) {
        throw new NullPointerException("shareModule");
      }
      this.shareModule = shareModule;
      return this;
    }
  }
}
