/*
 * Single-method interface. Implementers receive one String message through callNativeApp.
 */
package net.velrotia.owner.vo;

public interface IJsObject {

    void callNativeApp(String msg);
}
