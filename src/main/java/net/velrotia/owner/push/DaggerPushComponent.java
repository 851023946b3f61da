/*
 * Builds the push component by hand from a chain of providers. ContextModuleFactory and
 * MessageEntityDaoFactory feed PushManagerFactory, and getPushManager pulls from that chain. The
 * Builder requires both modules before build. No provider here stores its result, so every
 * getPushManager call constructs a new PushManager. Each of them gets a DAO taken from the session
 * of the one MessageDaoModule given to the builder.
 */
package net.velrotia.owner.push;

import android.content.Context;

import javax.inject.Provider;

import net.velrotia.owner.push.dao.MessageEntityDao;

public final class DaggerPushComponent implements PushComponent {
  private Provider<PushManager> pushManagerProvider;
  private Provider<Context> contextProvider;
  private Provider<MessageEntityDao> messageEntityDaoProvider;

  private DaggerPushComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {  

    // The context and DAO providers must exist before PushManagerFactory.create, because that
    // factory captures both provider references when it is created.
    this.contextProvider = ContextModuleFactory.create(builder.contextModule);

    this.messageEntityDaoProvider = MessageEntityDaoFactory.create(builder.messageDaoModule);

    this.pushManagerProvider = PushManagerFactory.create(contextProvider, messageEntityDaoProvider);

  }

  @Override
  public PushManager getPushManager() {  
    // Each call runs PushManagerFactory.get, which resolves both providers and constructs a new
    // PushManager.
    return pushManagerProvider.get();
  }

  public static final class Builder {
    private ContextModule contextModule;
    private MessageDaoModule messageDaoModule;

    private Builder() {  
    }

    public PushComponent build() {  
      // Both modules are required; a missing one throws IllegalStateException here instead of
      // failing later inside a factory.
      if (contextModule == null) {
        throw new IllegalStateException("contextModule must be set");
      }
      if (messageDaoModule == null) {
        throw new IllegalStateException("messageDaoModule must be set");
      }
      return new DaggerPushComponent(this);
    }

    public Builder contextModule(ContextModule contextModule) {  
      // Null is rejected when a module is set, so build's checks only catch modules that were
      // never set at all.
      if (contextModule == null) {
        throw new NullPointerException("contextModule");
      }
      this.contextModule = contextModule;
      return this;
    }

    public Builder messageDaoModule(MessageDaoModule messageDaoModule) {  
      if (messageDaoModule == null) {
        throw new NullPointerException("messageDaoModule");
      }
      this.messageDaoModule = messageDaoModule;
      return this;
    }
  }
}
