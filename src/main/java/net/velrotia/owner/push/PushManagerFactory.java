/*
 * Dagger Factory that constructs a PushManager from two providers and resolves both on each get.
 * With the providers that DaggerPushComponent passes in, every get returns a new PushManager with
 * the same Context and a DAO from the module's session.
 */
package net.velrotia.owner.push;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;
import net.velrotia.owner.push.dao.MessageEntityDao;

public final class PushManagerFactory implements Factory<PushManager> {
  private final Provider<Context> contextProvider;
  private final Provider<MessageEntityDao> messageEntityDaoProvider;

  public PushManagerFactory(Provider<Context> contextProvider, Provider<MessageEntityDao> messageEntityDaoProvider) {  
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert messageEntityDaoProvider != null;
    this.messageEntityDaoProvider = messageEntityDaoProvider;
  }

  @Override
  public PushManager get() {  
    // The context is resolved before the DAO; if either provider throws on null, no PushManager is
    // built.
    return new PushManager(contextProvider.get(), messageEntityDaoProvider.get());
  }

  public static Factory<PushManager> create(Provider<Context> contextProvider, Provider<MessageEntityDao> messageEntityDaoProvider) {  
    return new PushManagerFactory(contextProvider, messageEntityDaoProvider);
  }
}
