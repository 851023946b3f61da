/*
 * Supplies ShareHelper instances from an Activity provider: each get asks the provider for an
 * Activity and wraps it in a new ShareHelper. create is a static shortcut to the constructor.
 */
package net.velrotia.owner.share;

import android.app.Activity;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ShareHelperFactory implements Factory<ShareHelper> {
  private final Provider<Activity> activityProvider;
  
  public ShareHelperFactory(final Provider<Activity> activityProvider) {  
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }
  
  @Override
  public ShareHelper get() {  
    return new ShareHelper(activityProvider.get());
  }
  
  public static Factory<ShareHelper> create(final Provider<Activity> activityProvider) {  
    return new ShareHelperFactory(activityProvider);
  }
}
