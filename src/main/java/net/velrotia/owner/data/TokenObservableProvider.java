/*
 * Supplies the token Observable to Dagger by delegating each get call to the module, so every
 * injection asks the module again instead of reusing an earlier result.
 */
package net.velrotia.owner.data;

import net.velrotia.owner.domain.TokenEntity;

public final class TokenObservableProvider implements dagger.internal.Factory<rx.Observable<TokenEntity>>{
  private final OkHttpModule module;
  
  public TokenObservableProvider(OkHttpModule module){  assert module != null;
    this.module = module;
  }
  
  
  @Override 
  public rx.Observable<TokenEntity> get(){
    rx.Observable<TokenEntity> provided = module.provideTokenObservable();
    // A null from the module is rejected here instead of being handed to the injecting code.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }
  
  public static dagger.internal.Factory<rx.Observable<TokenEntity>> create(OkHttpModule module) {  return new TokenObservableProvider(module);}
}
