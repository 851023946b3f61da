/*
 * Dagger component that hands out ShareHelper objects built from ShareModule.
 */
package net.velrotia.owner.share;

import dagger.Component;

@Component(modules = ShareModule.class)
public interface ShareComponent {
    ShareHelper getShareHelper();
}
