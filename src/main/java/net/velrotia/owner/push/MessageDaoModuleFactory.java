/*
 * Dagger Factory that builds a new MessageDaoModule from the provided Context on every get. Each
 * call therefore opens a new helper and creates a separate DaoSession. DaggerPushComponent does
 * not use it; it takes its module from the builder.
 */
package net.velrotia.owner.push;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class MessageDaoModuleFactory implements Factory<MessageDaoModule> {
  private final Provider<Context> contextProvider;

  public MessageDaoModuleFactory(Provider<Context> contextProvider) {  
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public MessageDaoModule get() {  
    return new MessageDaoModule(contextProvider.get());
  }

  public static Factory<MessageDaoModule> create(Provider<Context> contextProvider) {  
    return new MessageDaoModuleFactory(contextProvider);
  }
}
