/*
 * Builds AuthDao instances for Dagger by pulling a Gson and a SharedPreferences from their
 * providers on each get call, so every call yields a new AuthDao.
 */
package net.velrotia.owner.dao;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import com.google.gson.Gson;

import javax.inject.Provider;

public final class AuthDao_Factory implements Factory<AuthDao> {
  private final Provider<Gson> gsonProvider;
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public AuthDao_Factory(
      Provider<Gson> gsonProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
    // These null checks run only when assertions are enabled; otherwise a null provider fails
    // later, inside get.
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public AuthDao get() {
    return new AuthDao(gsonProvider.get(), sharedPreferencesProvider.get());
  }

  public static Factory<AuthDao> create(
      Provider<Gson> gsonProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new AuthDao_Factory(gsonProvider, sharedPreferencesProvider);
  }
}
