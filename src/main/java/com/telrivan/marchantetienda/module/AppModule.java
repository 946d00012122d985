/*
 * Dagger module with no bindings of its own; AppComponent lists it among its modules.
 */
package com.telrivan.marchantetienda.module;

import dagger.Module;

@Module
public final class AppModule {
}
