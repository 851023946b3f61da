/*
 * Adapts a MessageDaoModule into the Factory that DaggerPushComponent uses for the DAO. Each get
 * asks the module's session for its MessageEntityDao and rejects null with a NullPointerException.
 */
package net.velrotia.owner.push;

import dagger.internal.Factory;
import net.velrotia.owner.push.dao.MessageEntityDao;

public final class MessageEntityDaoFactory implements Factory<MessageEntityDao> {
  private final MessageDaoModule module;

  public MessageEntityDaoFactory(MessageDaoModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public MessageEntityDao get() {  
    MessageEntityDao provided = module.getMessageEntityDao();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<MessageEntityDao> create(MessageDaoModule module) {  
    return new MessageEntityDaoFactory(module);
  }
}
