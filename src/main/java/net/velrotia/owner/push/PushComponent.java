/*
 * Dagger component interface that exposes PushManager, built from ContextModule and
 * MessageDaoModule and implemented by DaggerPushComponent.
 */
package net.velrotia.owner.push;

import javax.inject.Singleton;

import dagger.Component;

@Component(modules = {ContextModule.class, MessageDaoModule.class})
@Singleton
public interface PushComponent {
    PushManager getPushManager();
}
