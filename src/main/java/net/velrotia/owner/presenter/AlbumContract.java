/*
 * Declares one operation that loads an album with no arguments.
 */
package net.velrotia.owner.presenter;

public interface AlbumContract {
    void loadAlbum();

}
