/*
 * Builds the app's dependency graph and uses it to inject Aplicacion, two activities and fourteen
 * fragments. Builder.build() requires an Aplicacion, then initialize() wires cached app-wide
 * providers for Context, SharedPreferences and BusHolder, plus one builder provider for each
 * injectable Android type. Aplicacion receives an activity dispatcher backed by a map from
 * MainActivity and Login to their builders. MainActivity's subcomponent holds a second dispatcher
 * over the fourteen fragment builders. Each builder checks its seed, and build() creates a
 * subcomponent whose initialize() wires that screen's presenters and adapters from the shared
 * app-level providers, caching some of them per subcomponent with DoubleCheck.
 */
package com.telrivan.marchantetienda.component;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.app.Fragment;

import com.telrivan.marchantetienda.Aplicacion;
import com.telrivan.marchantetienda.Aplicacion_MembersInjector;
import com.telrivan.marchantetienda.module.AppModule;
import com.telrivan.marchantetienda.module.ProvidePedidoClienteAdapterFactory;
import com.telrivan.marchantetienda.module.ProvidePedidoClientePresenterFactory;
import com.telrivan.marchantetienda.module.ProvideContextFactory;
import com.telrivan.marchantetienda.module.ProvideItemFactory;
import com.telrivan.marchantetienda.module.ProvideFragmentManagerFactory;
import com.telrivan.marchantetienda.module.ProvidePedidoTodosAdapterFactory;
import com.telrivan.marchantetienda.module.ProvidePedidoTodosPresenterFactory;
import com.telrivan.marchantetienda.module.ProvideIdSetFactory;
import com.telrivan.marchantetienda.module.ProvideSharedPreferencesFactory;
import com.telrivan.marchantetienda.module.ProvideBusHolderFactory;
import com.telrivan.marchantetienda.login.Login;
import com.telrivan.marchantetienda.login.LoginPresenter;
import com.telrivan.marchantetienda.login.LoginPresenter_Factory;
import com.telrivan.marchantetienda.login.Login_MembersInjector;
import com.telrivan.marchantetienda.main.MainActivity;
import com.telrivan.marchantetienda.main.MainActivityMembersInjector;
import com.telrivan.marchantetienda.main.MainPresenter;
import com.telrivan.marchantetienda.main.MainPresenter_Factory;
import com.telrivan.marchantetienda.settings.AboutFragmentMembersInjector;
import com.telrivan.marchantetienda.settings.SettingsFragmentMembersInjector;
import com.telrivan.marchantetienda.tabs.CatalogosContainerFragment;
import com.telrivan.marchantetienda.tabs.CatalogosMembersInjector;
import com.telrivan.marchantetienda.tabs.ClientesContainerFragment;
import com.telrivan.marchantetienda.tabs.ClientesMembersInjector;
import com.telrivan.marchantetienda.tabs.PedidosTabFragment;
import com.telrivan.marchantetienda.tabs.PedidosTab_MembersInjector;
import com.telrivan.marchantetienda.tabs.catalogo.Catalogo;
import com.telrivan.marchantetienda.tabs.catalogo.CatalogoFragment_MembersInjector;
import com.telrivan.marchantetienda.tabs.catalogo.CatalogoPresenter_Factory;
import com.telrivan.marchantetienda.tabs.catalogo.RVCatalogoFactory;
import com.telrivan.marchantetienda.tabs.cliente.Cliente;
import com.telrivan.marchantetienda.tabs.cliente.ClienteAdapterFactory;
import com.telrivan.marchantetienda.tabs.cliente.ClienteMembersInjector;
import com.telrivan.marchantetienda.tabs.cliente.ClientePresenterFactory;
import com.telrivan.marchantetienda.tabs.detalle.Detalle;
import com.telrivan.marchantetienda.tabs.detalle.DetalleMembersInjector;
import com.telrivan.marchantetienda.tabs.detalle.DetallePresenter;
import com.telrivan.marchantetienda.tabs.detalle.DetallePresenterFactory;
import com.telrivan.marchantetienda.tabs.detalle.DetalleStore;
import com.telrivan.marchantetienda.tabs.detalle.DetalleStore_Factory;
import com.telrivan.marchantetienda.tabs.detalle.PaymentMessages;
import com.telrivan.marchantetienda.tabs.detalle.PaymentMessages_Factory;
import com.telrivan.marchantetienda.tabs.detalle_item.DetalleItem;
import com.telrivan.marchantetienda.tabs.pedido.PedidoAdapter;
import com.telrivan.marchantetienda.tabs.pedido.PedidoClienteFragment;
import com.telrivan.marchantetienda.tabs.pedido.PedidoClienteFragment_MembersInjector;
import com.telrivan.marchantetienda.tabs.pedido.PedidoPresenter;
import com.telrivan.marchantetienda.tabs.pedido.PedidoTodosFragment;
import com.telrivan.marchantetienda.tabs.pedido.PedidoTodosFragment_MembersInjector;
import com.telrivan.marchantetienda.tabs.principales.CatalogoLoader;
import com.telrivan.marchantetienda.tabs.principales.CatalogoLoader_Factory;
import com.telrivan.marchantetienda.tabs.principales.PrincipalesFragment_MembersInjector;
import com.telrivan.marchantetienda.tabs.principales.ProductoPagerAdapter_Factory;
import com.telrivan.marchantetienda.tabs.producto.Producto;
import com.telrivan.marchantetienda.tabs.producto.ProductoMembersInjector;
import com.telrivan.marchantetienda.tabs.producto.ProductoPresenterFactory;
import com.telrivan.marchantetienda.tabs.producto.RVProductoFactory;
import com.telrivan.marchantetienda.tabs.tienda_tabs.TiendaTabsMembersInjector;
import com.telrivan.marchantetienda.tabs.tienda_tabs.TiendaTabsPresenter;
import com.telrivan.marchantetienda.tabs.tienda_tabs.TiendaTabsPresenterFactory;
import com.telrivan.marchantetienda.tabs.tienda_tabs.Tienda_Tabs;
import com.telrivan.marchantetienda.tools.BusHolder;
import com.telrivan.marchantetienda.tools.TableProvider;

import java.util.Map;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

/**
 * Each AppComponentImpl owns its own DoubleCheck-wrapped providers, so two components share no
 * cached Context, SharedPreferences or BusHolder, even when both are built from the same Builder
 * and Aplicacion.
 */
public final class AppComponentImpl implements AppComponent {
    /**
     * Built by AppModule's factory from applicationProvider and cached by DoubleCheck. Every
     * subcomponent reads this one field, so all of them get the same Context for the life of this
     * component.
     */
    private Provider<Context> provideContextProvider;
    /**
     * Cached once per component. It is read by MainPresenter, by the Login members injector and by
     * both Pedido presenter factories, so they all see the same SharedPreferences instance.
     */
    private Provider<SharedPreferences> provideSharedPreferencesProvider;
    /**
     * Cached once per component and passed into many of the presenters and fragment injectors
     * below. Because each subcomponent reads this same field, every one of them receives the same
     * BusHolder.
     */
    private Provider<BusHolder> provideBusHolderProvider;
    /**
     * Each get returns a new MainActivity builder. The builder stores the seeded activity, so a
     * fresh one per request keeps one activity's seed from reaching another's subcomponent.
     */
    private Provider<com.telrivan.marchantetienda.module.MainActivitySubcomponentModule.Factory.Builder> mainActivitySubcomponentFactoryBuilderProvider;
    /**
     * Holds the same object as the field above, seen through the injector-factory type that the
     * activity map's values must have.
     */
    private Provider<AndroidInjector.Factory<? extends Activity>> mainActivityInjectorFactoryProvider;
    private Provider<com.telrivan.marchantetienda.module.LoginSubcomponentModule.Factory.Builder> loginSubcomponentFactoryBuilderProvider;
    /**
     * Same object as loginSubcomponentFactoryBuilderProvider, seen through the map's value type.
     */
    private Provider<AndroidInjector.Factory<? extends Activity>> loginInjectorFactoryProvider;
    /**
     * Keys are activity classes and values are builder providers. Only MainActivity and Login have
     * entries, so this component holds no injector factory for any other activity class.
     */
    private Provider<Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>> activityInjectorFactoriesProvider;
    /**
     * Dispatches activity injection by the instance's class. For example, injecting a Login looks
     * up Login.class in the map and reaches loginInjectorFactoryProvider.
     */
    private Provider<DispatchingAndroidInjector<Activity>> dispatchingActivityInjectorProvider;
    /**
     * Injects Aplicacion. inject(Aplicacion) delegates to it and does nothing else.
     */
    private MembersInjector<Aplicacion> aplicacionMembersInjector;
    /**
     * The fourteen fragment builder providers live on the outer component but are read only by
     * MainActivitySubcomponentFactoryImpl, which copies them into its own fragment map when it is
     * built.
     */
    private Provider<com.telrivan.marchantetienda.module.TiendaTabsSubcomponentModule.Factory.Builder> tiendaTabsSubcomponentFactoryBuilderProvider;
    private Provider<com.telrivan.marchantetienda.module.PedidosTabSubcomponentModule.Factory.Builder> pedidosTabSubcomponentFactoryBuilderProvider;
    private Provider<com.telrivan.marchantetienda.module.ClientesContainerSubcomponentModule.Factory.Builder> clientesContainerSubcomponentFactoryBuilderProvider;
    private Provider<com.telrivan.marchantetienda.module.CatalogosContainerSubcomponentModule.Factory.Builder> catalogosContainerSubcomponentFactoryBuilderProvider;
    private Provider<com.telrivan.marchantetienda.module.ProductoSubcomponentModule.Factory.Builder> productoSubcomponentFactoryBuilderProvider;
    private Provider<com.telrivan.marchantetienda.module.DetalleSubcomponentModule.Factory.Builder> detalleSubcomponentFactoryBuilderProvider;
    private Provider<com.telrivan.marchantetienda.module.CatalogoSubcomponentModule.Factory.Builder> catalogoSubcomponentFactoryBuilderProvider;
    private Provider<com.telrivan.marchantetienda.module.ClienteSubcomponentModule.Factory.Builder> clienteSubcomponentFactoryBuilderProvider;
    private Provider<com.telrivan.marchantetienda.module.DetalleItemSubcomponentModule.Factory.Builder> detalleItemSubcomponentFactoryBuilderProvider;
    private Provider<com.telrivan.marchantetienda.module.PedidoClienteSubcomponentModule.Factory.Builder> pedidoClienteSubcomponentFactoryBuilderProvider;
    private Provider<com.telrivan.marchantetienda.module.PedidoTodosSubcomponentModule.Factory.Builder> pedidoTodosSubcomponentFactoryBuilderProvider;
    private Provider<com.telrivan.marchantetienda.module.PrincipalesSubcomponentModule.Factory.Builder> principalesSubcomponentFactoryBuilderProvider;
    private Provider<com.telrivan.marchantetienda.module.AboutContainerSubcomponentModule.Factory.Builder> aboutContainerSubcomponentFactoryBuilderProvider;
    private Provider<com.telrivan.marchantetienda.module.SettingsFragmentSubcomponentModule.Factory.Builder> settingsFragmentSubcomponentFactoryBuilderProvider;
    /**
     * Returns the exact Aplicacion passed to Builder.application(). The three app-level factories
     * take it as their input.
     */
    private Provider<Aplicacion> applicationProvider;

    /**
     * Private, so only Builder.build() creates a component, and it does so after checking that
     * application is set. The assert only runs when the JVM has assertions enabled, and the same
     * holds for every assert in the constructors below.
     */
    private AppComponentImpl(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    /**
     * Entry point. Each call returns a fresh Builder with no state, so callers chain
     * application(...) and then build().
     */
    public static AppComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Order matters only where one provider is handed to another at creation time. The activity
     * builder providers come before the map, the map before the dispatcher, and the dispatcher
     * before aplicacionMembersInjector. The anonymous factories only create builders later, inside
     * get().
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        this.mainActivitySubcomponentFactoryBuilderProvider = new Factory<com.telrivan.marchantetienda.module.MainActivitySubcomponentModule.Factory.Builder>() {
            @Override
            public com.telrivan.marchantetienda.module.MainActivitySubcomponentModule.Factory.Builder get() {
                // A new builder on every get, so each injection starts unseeded and build() will
                // fail unless seedInstance is called first.
                return new MainActivitySubcomponentFactoryBuilder();
            }
        };
        // The raw cast lets one provider object serve both as the typed builder provider and as a
        // map value. Nothing is copied, and get still returns a new builder.
        this.mainActivityInjectorFactoryProvider = (Provider) mainActivitySubcomponentFactoryBuilderProvider;
        this.loginSubcomponentFactoryBuilderProvider = new Factory<com.telrivan.marchantetienda.module.LoginSubcomponentModule.Factory.Builder>() {
            @Override
            public com.telrivan.marchantetienda.module.LoginSubcomponentModule.Factory.Builder get() {
                // A new Login builder on every get, for the same reason as the MainActivity
                // builder above.
                return new LoginSubcomponentFactoryBuilder();
            }
        };
        this.loginInjectorFactoryProvider = (Provider) loginSubcomponentFactoryBuilderProvider;
        // The 2 is a size hint that matches the two put calls below. Adding an activity needs a
        // builder provider, a put here and a larger hint.
        this.activityInjectorFactoriesProvider = MapProviderFactory
                .<Class<? extends Activity>, AndroidInjector.Factory<? extends Activity>>builder(2)
                .put(MainActivity.class, mainActivityInjectorFactoryProvider)
                .put(Login.class, loginInjectorFactoryProvider)
                .build();
        // Not wrapped in DoubleCheck, so nothing here caches the dispatcher. Every dispatcher this
        // provider produces reads the same map provider.
        this.dispatchingActivityInjectorProvider =
                DispatchingAndroidInjector_Factory.<Activity>create(activityInjectorFactoriesProvider);
        // Must come after the dispatcher line, because create takes that provider as the field
        // holds it at this point.
        this.aplicacionMembersInjector =
                Aplicacion_MembersInjector.create(dispatchingActivityInjectorProvider);
        // None of the fourteen fragment builder providers is used by this component directly. They
        // are read through AppComponentImpl.this when a MainActivity subcomponent is built, which
        // happens after initialize() has returned, so their place in this method does not matter.
        this.tiendaTabsSubcomponentFactoryBuilderProvider = new Factory<com.telrivan.marchantetienda.module.TiendaTabsSubcomponentModule.Factory.Builder>() {
            @Override
            public com.telrivan.marchantetienda.module.TiendaTabsSubcomponentModule.Factory.Builder get() {
                return new TiendaTabsSubcomponentFactoryBuilder();
            }
        };
        this.pedidosTabSubcomponentFactoryBuilderProvider = new Factory<com.telrivan.marchantetienda.module.PedidosTabSubcomponentModule.Factory.Builder>() {
            @Override
            public com.telrivan.marchantetienda.module.PedidosTabSubcomponentModule.Factory.Builder get() {
                return new PedidosTabSubcomponentFactoryBuilder();
            }
        };
        this.clientesContainerSubcomponentFactoryBuilderProvider = new Factory<com.telrivan.marchantetienda.module.ClientesContainerSubcomponentModule.Factory.Builder>() {
            @Override
            public com.telrivan.marchantetienda.module.ClientesContainerSubcomponentModule.Factory.Builder get() {
                return new ClientesContainerSubcomponentFactoryBuilder();
            }
        };
        this.catalogosContainerSubcomponentFactoryBuilderProvider = new Factory<com.telrivan.marchantetienda.module.CatalogosContainerSubcomponentModule.Factory.Builder>() {
            @Override
            public com.telrivan.marchantetienda.module.CatalogosContainerSubcomponentModule.Factory.Builder get() {
                return new CatalogosContainerSubcomponentFactoryBuilder();
            }
        };
        this.productoSubcomponentFactoryBuilderProvider = new Factory<com.telrivan.marchantetienda.module.ProductoSubcomponentModule.Factory.Builder>() {
            @Override
            public com.telrivan.marchantetienda.module.ProductoSubcomponentModule.Factory.Builder get() {
                return new ProductoSubcomponentFactoryBuilder();
            }
        };
        this.detalleSubcomponentFactoryBuilderProvider = new Factory<com.telrivan.marchantetienda.module.DetalleSubcomponentModule.Factory.Builder>() {
            @Override
            public com.telrivan.marchantetienda.module.DetalleSubcomponentModule.Factory.Builder get() {
                return new DetalleSubcomponentFactoryBuilder();
            }
        };
        this.catalogoSubcomponentFactoryBuilderProvider = new Factory<com.telrivan.marchantetienda.module.CatalogoSubcomponentModule.Factory.Builder>() {
            @Override
            public com.telrivan.marchantetienda.module.CatalogoSubcomponentModule.Factory.Builder get() {
                return new CatalogoSubcomponentFactoryBuilder();
            }
        };
        this.clienteSubcomponentFactoryBuilderProvider = new Factory<com.telrivan.marchantetienda.module.ClienteSubcomponentModule.Factory.Builder>() {
            @Override
            public com.telrivan.marchantetienda.module.ClienteSubcomponentModule.Factory.Builder get() {
                return new ClienteSubcomponentFactoryBuilder();
            }
        };
        this.detalleItemSubcomponentFactoryBuilderProvider = new Factory<com.telrivan.marchantetienda.module.DetalleItemSubcomponentModule.Factory.Builder>() {
            @Override
            public com.telrivan.marchantetienda.module.DetalleItemSubcomponentModule.Factory.Builder get() {
                return new DetalleItemSubcomponentFactoryBuilder();
            }
        };
        this.pedidoClienteSubcomponentFactoryBuilderProvider = new Factory<com.telrivan.marchantetienda.module.PedidoClienteSubcomponentModule.Factory.Builder>() {
            @Override
            public com.telrivan.marchantetienda.module.PedidoClienteSubcomponentModule.Factory.Builder get() {
                return new PedidoClienteSubcomponentFactoryBuilder();
            }
        };
        this.pedidoTodosSubcomponentFactoryBuilderProvider = new Factory<com.telrivan.marchantetienda.module.PedidoTodosSubcomponentModule.Factory.Builder>() {
            @Override
            public com.telrivan.marchantetienda.module.PedidoTodosSubcomponentModule.Factory.Builder get() {
                return new PedidoTodosSubcomponentFactoryBuilder();
            }
        };
        this.principalesSubcomponentFactoryBuilderProvider = new Factory<com.telrivan.marchantetienda.module.PrincipalesSubcomponentModule.Factory.Builder>() {
            @Override
            public com.telrivan.marchantetienda.module.PrincipalesSubcomponentModule.Factory.Builder get() {
                return new PrincipalesSubcomponentFactoryBuilder();
            }
        };
        this.aboutContainerSubcomponentFactoryBuilderProvider = new Factory<com.telrivan.marchantetienda.module.AboutContainerSubcomponentModule.Factory.Builder>() {
            @Override
            public com.telrivan.marchantetienda.module.AboutContainerSubcomponentModule.Factory.Builder get() {
                return new AboutContainerSubcomponentFactoryBuilder();
            }
        };
        this.settingsFragmentSubcomponentFactoryBuilderProvider = new Factory<com.telrivan.marchantetienda.module.SettingsFragmentSubcomponentModule.Factory.Builder>() {
            @Override
            public com.telrivan.marchantetienda.module.SettingsFragmentSubcomponentModule.Factory.Builder get() {
                return new SettingsFragmentSubcomponentFactoryBuilder();
            }
        };
        // This must come first among the app-level providers, because the three factories below
        // capture applicationProvider when they are created. Moving it after them would hand them a null
        // provider. builder.application is never null here because build() rejects that case.
        this.applicationProvider = InstanceFactory.create(builder.application);
        // DoubleCheck caches the first result, so the Context is built once, on first get, and is
        // then shared by every subcomponent that reads this field.
        this.provideContextProvider =
                DoubleCheck.provider(
                        ProvideContextFactory.create(builder.appModule, applicationProvider));
        // The same caching applies: one SharedPreferences for the whole component, created on
        // first use.
        this.provideSharedPreferencesProvider =
                DoubleCheck.provider(
                        ProvideSharedPreferencesFactory.create(builder.appModule, applicationProvider));
        // One BusHolder per component. Presenters and fragments injected from different
        // subcomponents all receive this same instance.
        this.provideBusHolderProvider =
                DoubleCheck.provider(ProvideBusHolderFactory.create(builder.appModule, applicationProvider));
    }

    /**
     * Call this once the Aplicacion exists. The only provider handed to its members injector is
     * dispatchingActivityInjectorProvider, so that dispatcher is all Aplicacion gets from this
     * component.
     */
    @Override
    public void inject(Aplicacion aplicacion) {
        aplicacionMembersInjector.injectMembers(aplicacion);
    }

    /**
     * Holds the activity between seedInstance and build(). The seed is checked but never placed
     * into the graph, because the subcomponent's initialize() reads only app-level providers.
     */
    private final class MainActivitySubcomponentFactoryBuilder
            extends com.telrivan.marchantetienda.module.MainActivitySubcomponentModule.Factory.Builder {
        private MainActivity seedInstance;

        @Override
        public AndroidInjector build() {
            // Calling build() without seedInstance throws IllegalStateException naming the class,
            // so no unseeded subcomponent is ever created. Every builder below checks its seed the
            // same way.
            if (seedInstance == null) {
                throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");
            }

            // Each build() creates a new subcomponent, so the DoubleCheck caches inside it, such
            // as the one for MainPresenter, start empty for each injected activity.
            return new MainActivitySubcomponentFactoryImpl(this);
        }

        @Override
        public void seedInstance(MainActivity instance) {
            // checkNotNull throws NullPointerException on null, so a stored seed is never null and
            // build() can fail only when seedInstance was never called.
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Same seed-then-build rule as the MainActivity builder, applied to Login.
     */
    private final class LoginSubcomponentFactoryBuilder
            extends com.telrivan.marchantetienda.module.LoginSubcomponentModule.Factory.Builder {
        private Login seedInstance;

        @Override
        public AndroidInjector build() {
            if (seedInstance == null) {
                throw new IllegalStateException(Login.class.getCanonicalName() + " must be set");
            }

            return new LoginSubcomponentFactoryImpl(this);
        }

        @Override
        public void seedInstance(Login instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * The fragment builders from here on follow the same rule: a non-null seed must be stored
     * before build(), and build() returns a fresh subcomponent.
     */
    private final class TiendaTabsSubcomponentFactoryBuilder
            extends com.telrivan.marchantetienda.module.TiendaTabsSubcomponentModule.Factory.Builder {
        private Tienda_Tabs seedInstance;

        @Override
        public AndroidInjector build() {
            if (seedInstance == null) {
                throw new IllegalStateException(Tienda_Tabs.class.getCanonicalName() + " must be set");
            }

            return new TiendaTabsSubcomponentFactoryImpl(this);
        }

        @Override
        public void seedInstance(Tienda_Tabs instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * The seed is checked and then unused, because the subcomponent built here injects only the
     * BusHolder.
     */
    private final class PedidosTabSubcomponentFactoryBuilder
            extends com.telrivan.marchantetienda.module.PedidosTabSubcomponentModule.Factory.Builder {
        private PedidosTabFragment seedInstance;

        @Override
        public AndroidInjector build() {
            if (seedInstance == null) {
                throw new IllegalStateException(PedidosTabFragment.class.getCanonicalName() + " must be set");
            }

            return new PedidosTabSubcomponentFactoryImpl(this);
        }

        @Override
        public void seedInstance(PedidosTabFragment instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    private final class ClientesContainerSubcomponentFactoryBuilder
            extends com.telrivan.marchantetienda.module.ClientesContainerSubcomponentModule.Factory.Builder {
        private ClientesContainerFragment seedInstance;

        @Override
        public AndroidInjector build() {
            if (seedInstance == null) {
                throw new IllegalStateException(
                        ClientesContainerFragment.class.getCanonicalName() + " must be set");
            }

            return new ClientesContainerSubcomponentFactoryImpl(this);
        }

        @Override
        public void seedInstance(ClientesContainerFragment instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    private final class CatalogosContainerSubcomponentFactoryBuilder
            extends com.telrivan.marchantetienda.module.CatalogosContainerSubcomponentModule.Factory.Builder {
        private CatalogosContainerFragment seedInstance;

        @Override
        public AndroidInjector build() {
            if (seedInstance == null) {
                throw new IllegalStateException(
                        CatalogosContainerFragment.class.getCanonicalName() + " must be set");
            }

            return new CatalogosContainerSubcomponentFactoryImpl(this);
        }

        @Override
        public void seedInstance(CatalogosContainerFragment instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Like the other fragment builders, this one returns a new subcomponent per build(), so
     * nothing cached inside it outlives one injected Producto.
     */
    private final class ProductoSubcomponentFactoryBuilder
            extends com.telrivan.marchantetienda.module.ProductoSubcomponentModule.Factory.Builder {
        private Producto seedInstance;

        @Override
        public AndroidInjector build() {
            if (seedInstance == null) {
                throw new IllegalStateException(Producto.class.getCanonicalName() + " must be set");
            }

            return new ProductoSubcomponentFactoryImpl(this);
        }

        @Override
        public void seedInstance(Producto instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Each build() gives the Detalle being injected its own store, messages and presenter, because
     * those are cached inside the subcomponent.
     */
    private final class DetalleSubcomponentFactoryBuilder
            extends com.telrivan.marchantetienda.module.DetalleSubcomponentModule.Factory.Builder {
        private Detalle seedInstance;

        @Override
        public AndroidInjector build() {
            if (seedInstance == null) {
                throw new IllegalStateException(Detalle.class.getCanonicalName() + " must be set");
            }

            return new DetalleSubcomponentFactoryImpl(this);
        }

        @Override
        public void seedInstance(Detalle instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    private final class CatalogoSubcomponentFactoryBuilder
            extends com.telrivan.marchantetienda.module.CatalogoSubcomponentModule.Factory.Builder {
        private Catalogo seedInstance;

        @Override
        public AndroidInjector build() {
            if (seedInstance == null) {
                throw new IllegalStateException(Catalogo.class.getCanonicalName() + " must be set");
            }

            return new CatalogoSubcomponentFactoryImpl(this);
        }

        @Override
        public void seedInstance(Catalogo instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    private final class ClienteSubcomponentFactoryBuilder
            extends com.telrivan.marchantetienda.module.ClienteSubcomponentModule.Factory.Builder {
        private Cliente seedInstance;

        @Override
        public AndroidInjector build() {
            if (seedInstance == null) {
                throw new IllegalStateException(Cliente.class.getCanonicalName() + " must be set");
            }

            return new ClienteSubcomponentFactoryImpl(this);
        }

        @Override
        public void seedInstance(Cliente instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    private final class DetalleItemSubcomponentFactoryBuilder
            extends com.telrivan.marchantetienda.module.DetalleItemSubcomponentModule.Factory.Builder {
        private DetalleItem seedInstance;

        @Override
        public AndroidInjector build() {
            if (seedInstance == null) {
                throw new IllegalStateException(DetalleItem.class.getCanonicalName() + " must be set");
            }

            return new DetalleItemSubcomponentFactoryImpl(this);
        }

        @Override
        public void seedInstance(DetalleItem instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    private final class PedidoClienteSubcomponentFactoryBuilder
            extends com.telrivan.marchantetienda.module.PedidoClienteSubcomponentModule.Factory.Builder {
        private PedidoClienteFragment seedInstance;

        @Override
        public AndroidInjector build() {
            if (seedInstance == null) {
                throw new IllegalStateException(PedidoClienteFragment.class.getCanonicalName() + " must be set");
            }

            return new PedidoClienteSubcomponentFactoryImpl(this);
        }

        @Override
        public void seedInstance(PedidoClienteFragment instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    private final class PedidoTodosSubcomponentFactoryBuilder
            extends com.telrivan.marchantetienda.module.PedidoTodosSubcomponentModule.Factory.Builder {
        private PedidoTodosFragment seedInstance;

        @Override
        public AndroidInjector build() {
            if (seedInstance == null) {
                throw new IllegalStateException(PedidoTodosFragment.class.getCanonicalName() + " must be set");
            }

            return new PedidoTodosSubcomponentFactoryImpl(this);
        }

        @Override
        public void seedInstance(PedidoTodosFragment instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Unlike the other builders, the stored fragment is read again after build():
     * PrincipalesSubcomponentFactoryImpl takes builder.seedInstance and feeds it into its
     * providers.
     */
    private final class PrincipalesSubcomponentFactoryBuilder
            extends com.telrivan.marchantetienda.module.PrincipalesSubcomponentModule.Factory.Builder {
        com.telrivan.marchantetienda.tabs.principales.PrincipalesFragment seedInstance;

        @Override
        public AndroidInjector build() {
            if (seedInstance == null) {
                throw new IllegalStateException(
                        com.telrivan.marchantetienda.tabs.principales.PrincipalesFragment
                                .class.getCanonicalName() + " must be set");
            }

            return new PrincipalesSubcomponentFactoryImpl(this);
        }

        @Override
        public void seedInstance(com.telrivan.marchantetienda.tabs.principales.PrincipalesFragment instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Same rule as the builders above: seed first, then build. The seeded fragment is only
     * null-checked.
     */
    private final class AboutContainerSubcomponentFactoryBuilder
            extends com.telrivan.marchantetienda.module.AboutContainerSubcomponentModule.Factory.Builder {
        private com.telrivan.marchantetienda.settings.AboutContainerFragment seedInstance;

        @Override
        public AndroidInjector build() {
            if (seedInstance == null) {
                throw new IllegalStateException(
                        com.telrivan.marchantetienda.settings.AboutContainerFragment
                                .class.getCanonicalName() + " must be set");
            }

            return new AboutContainerSubcomponentFactoryImpl(this);
        }

        @Override
        public void seedInstance(com.telrivan.marchantetienda.settings.AboutContainerFragment instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Same rule again: the SettingsFragment seed is only null-checked before build().
     */
    private final class SettingsFragmentSubcomponentFactoryBuilder
            extends com.telrivan.marchantetienda.module.SettingsFragmentSubcomponentModule.Factory.Builder {
        private com.telrivan.marchantetienda.settings.SettingsFragment seedInstance;

        @Override
        public AndroidInjector build() {
            if (seedInstance == null) {
                throw new IllegalStateException(
                        com.telrivan.marchantetienda.settings.SettingsFragment
                                .class.getCanonicalName() + " must be set");
            }

            return new SettingsFragmentSubcomponentFactoryImpl(this);
        }

        @Override
        public void seedInstance(com.telrivan.marchantetienda.settings.SettingsFragment instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Built once per injected MainActivity. Besides the presenter, it owns the fragment map and
     * its dispatcher; no other class shown here holds a fragment map.
     */
    private final class MainActivitySubcomponentFactoryImpl implements com.telrivan.marchantetienda.module.MainActivitySubcomponentModule.Factory {
        /**
         * These fields are local copies of the outer component's fragment builder providers, cast
         * to the Fragment injector-factory type that the fragment map's values need.
         */
        private Provider<AndroidInjector.Factory<? extends Fragment>>
                tiendaTabsSubcomponentFactoryBuilderProvider;
        private Provider<AndroidInjector.Factory<? extends Fragment>>
                pedidosTabSubcomponentFactoryBuilderProvider;
        private Provider<AndroidInjector.Factory<? extends Fragment>>
                clientesContainerSubcomponentFactoryBuilderProvider;
        private Provider<AndroidInjector.Factory<? extends Fragment>>
                catalogosContainerSubcomponentFactoryBuilderProvider;
        private Provider<AndroidInjector.Factory<? extends Fragment>>
                productoSubcomponentFactoryBuilderProvider;
        private Provider<AndroidInjector.Factory<? extends Fragment>>
                detalleSubcomponentFactoryBuilderProvider;
        private Provider<AndroidInjector.Factory<? extends Fragment>>
                catalogoSubcomponentFactoryBuilderProvider;
        private Provider<AndroidInjector.Factory<? extends Fragment>>
                clienteSubcomponentFactoryBuilderProvider;
        private Provider<AndroidInjector.Factory<? extends Fragment>>
                detalleItemSubcomponentFactoryBuilderProvider;
        private Provider<AndroidInjector.Factory<? extends Fragment>>
                pedidoClienteSubcomponentFactoryBuilderProvider;
        private Provider<AndroidInjector.Factory<? extends Fragment>>
                pedidoTodosSubcomponentFactoryBuilderProvider;
        private Provider<AndroidInjector.Factory<? extends Fragment>>
                principalesSubcomponentFactoryBuilderProvider;
        private Provider<AndroidInjector.Factory<? extends Fragment>>
                aboutContainerSubcomponentFactoryBuilderProvider;
        private Provider<AndroidInjector.Factory<? extends Fragment>>
                settingsFragmentSubcomponentFactoryBuilderProvider;
        /**
         * Keys are fragment classes and values are builder providers. For example, injecting a
         * Detalle looks up Detalle.class and reaches detalleSubcomponentFactoryBuilderProvider.
         */
        private Provider<Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>>
                fragmentInjectorFactoriesProvider;
        /**
         * The fragment dispatcher that is handed to MainActivity by its members injector.
         */
        private Provider<DispatchingAndroidInjector<Fragment>>
                dispatchingFragmentInjectorProvider;
        /**
         * Cached per MainActivity subcomponent, so one activity sees one MainPresenter, while
         * another injected activity gets a separate cache.
         */
        private Provider<MainPresenter> mainPresenterProvider;
        /**
         * Receives the fragment dispatcher and the presenter. inject(MainActivity) only delegates
         * to it.
         */
        private MembersInjector<MainActivity> mainActivityMembersInjector;

        private MainActivitySubcomponentFactoryImpl(MainActivitySubcomponentFactoryBuilder builder) {
            assert builder != null;
            initialize(builder);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final MainActivitySubcomponentFactoryBuilder builder) {
            // Reads the outer field, which initialize() of the outer component has already set,
            // because a subcomponent can only be built after the component's constructor finishes.
            this.tiendaTabsSubcomponentFactoryBuilderProvider =
                    (Provider) AppComponentImpl.this.tiendaTabsSubcomponentFactoryBuilderProvider;
            this.pedidosTabSubcomponentFactoryBuilderProvider =
                    (Provider) AppComponentImpl.this.pedidosTabSubcomponentFactoryBuilderProvider;
            this.clientesContainerSubcomponentFactoryBuilderProvider =
                    (Provider) AppComponentImpl.this.clientesContainerSubcomponentFactoryBuilderProvider;
            this.catalogosContainerSubcomponentFactoryBuilderProvider =
                    (Provider) AppComponentImpl.this.catalogosContainerSubcomponentFactoryBuilderProvider;
            this.productoSubcomponentFactoryBuilderProvider =
                    (Provider) AppComponentImpl.this.productoSubcomponentFactoryBuilderProvider;
            this.detalleSubcomponentFactoryBuilderProvider =
                    (Provider) AppComponentImpl.this.detalleSubcomponentFactoryBuilderProvider;
            this.catalogoSubcomponentFactoryBuilderProvider =
                    (Provider) AppComponentImpl.this.catalogoSubcomponentFactoryBuilderProvider;
            this.clienteSubcomponentFactoryBuilderProvider =
                    (Provider) AppComponentImpl.this.clienteSubcomponentFactoryBuilderProvider;
            this.detalleItemSubcomponentFactoryBuilderProvider =
                    (Provider) AppComponentImpl.this.detalleItemSubcomponentFactoryBuilderProvider;
            this.pedidoClienteSubcomponentFactoryBuilderProvider =
                    (Provider) AppComponentImpl.this.pedidoClienteSubcomponentFactoryBuilderProvider;
            this.pedidoTodosSubcomponentFactoryBuilderProvider =
                    (Provider) AppComponentImpl.this.pedidoTodosSubcomponentFactoryBuilderProvider;
            this.principalesSubcomponentFactoryBuilderProvider =
                    (Provider) AppComponentImpl.this.principalesSubcomponentFactoryBuilderProvider;
            this.aboutContainerSubcomponentFactoryBuilderProvider =
                    (Provider) AppComponentImpl.this.aboutContainerSubcomponentFactoryBuilderProvider;
            this.settingsFragmentSubcomponentFactoryBuilderProvider =
                    (Provider) AppComponentImpl.this.settingsFragmentSubcomponentFactoryBuilderProvider;
            // The 14 is a size hint matching the fourteen entries below; keep it in step when a
            // fragment is added. Only MainActivity receives this fragment dispatcher, and Login's
            // injector has no fragment map.
            this.fragmentInjectorFactoriesProvider =
                    MapProviderFactory.<
                                    Class<? extends Fragment>,
                                    AndroidInjector.Factory<? extends Fragment>>
                            builder(14)
                            .put(Tienda_Tabs.class, tiendaTabsSubcomponentFactoryBuilderProvider)
                            .put(PedidosTabFragment.class, pedidosTabSubcomponentFactoryBuilderProvider)
                            .put(ClientesContainerFragment.class, clientesContainerSubcomponentFactoryBuilderProvider)
                            .put(CatalogosContainerFragment.class, catalogosContainerSubcomponentFactoryBuilderProvider)
                            .put(Producto.class, productoSubcomponentFactoryBuilderProvider)
                            .put(Detalle.class, detalleSubcomponentFactoryBuilderProvider)
                            .put(Catalogo.class, catalogoSubcomponentFactoryBuilderProvider)
                            .put(Cliente.class, clienteSubcomponentFactoryBuilderProvider)
                            .put(DetalleItem.class, detalleItemSubcomponentFactoryBuilderProvider)
                            .put(PedidoClienteFragment.class, pedidoClienteSubcomponentFactoryBuilderProvider)
                            .put(PedidoTodosFragment.class, pedidoTodosSubcomponentFactoryBuilderProvider)
                            .put(
                                    com.telrivan.marchantetienda.tabs.principales.PrincipalesFragment.class,
                                    principalesSubcomponentFactoryBuilderProvider)
                            .put(
                                    com.telrivan.marchantetienda.settings.AboutContainerFragment.class,
                                    aboutContainerSubcomponentFactoryBuilderProvider)
                            .put(
                                    com.telrivan.marchantetienda.settings.SettingsFragment.class,
                                    settingsFragmentSubcomponentFactoryBuilderProvider)
                            .build();
            // Needs the map provider assigned just above. The dispatcher itself is not cached.
            this.dispatchingFragmentInjectorProvider =
                    DispatchingAndroidInjector_Factory.<Fragment>create(fragmentInjectorFactoriesProvider);
            // Both inputs are the component-wide DoubleCheck providers, so the presenter receives
            // the same Context and SharedPreferences as every other subcomponent.
            this.mainPresenterProvider =
                    DoubleCheck.provider(
                            MainPresenter_Factory.create(
                                    provideContextProvider, provideSharedPreferencesProvider));
            // Must be created last, because it captures both the dispatcher provider and the
            // presenter provider as they stand at this point.
            this.mainActivityMembersInjector =
                    MainActivityMembersInjector.create(
                            dispatchingFragmentInjectorProvider, mainPresenterProvider);
        }

        @Override
        public void inject(MainActivity mainActivity) {
            mainActivityMembersInjector.injectMembers(mainActivity);
        }
    }

    /**
     * Login gets a presenter cached per Login subcomponent and the component-wide
     * SharedPreferences. It gets no fragment dispatcher.
     */
    private final class LoginSubcomponentFactoryImpl
            implements com.telrivan.marchantetienda.module.LoginSubcomponentModule.Factory {
        private Provider<LoginPresenter> loginPresenterProvider;
        private MembersInjector<Login> loginMembersInjector;

        private LoginSubcomponentFactoryImpl(LoginSubcomponentFactoryBuilder builder) {
            assert builder != null;
            initialize(builder);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final LoginSubcomponentFactoryBuilder builder) {
            // BusHolder is the presenter's only input. DoubleCheck makes repeated gets within this
            // subcomponent return one presenter.
            this.loginPresenterProvider =
                    DoubleCheck.provider(LoginPresenter_Factory.create(provideBusHolderProvider));
            // Captures the presenter provider above, so it has to follow that line.
            this.loginMembersInjector =
                    Login_MembersInjector.create(loginPresenterProvider, provideSharedPreferencesProvider);
        }

        @Override
        public void inject(Login login) {
            loginMembersInjector.injectMembers(login);
        }
    }

    /**
     * Tienda_Tabs receives a presenter and the component-wide Context.
     */
    private final class TiendaTabsSubcomponentFactoryImpl
            implements com.telrivan.marchantetienda.module.TiendaTabsSubcomponentModule.Factory {
        private Provider<TiendaTabsPresenter> tiendaTabsPresenterProvider;
        private MembersInjector<Tienda_Tabs> tiendaTabsMembersInjector;

        private TiendaTabsSubcomponentFactoryImpl(TiendaTabsSubcomponentFactoryBuilder builder) {
            assert builder != null;
            initialize(builder);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final TiendaTabsSubcomponentFactoryBuilder builder) {
            // Not wrapped in DoubleCheck, so each get goes straight to TiendaTabsPresenterFactory,
            // unlike MainPresenter and LoginPresenter, which are cached.
            this.tiendaTabsPresenterProvider =
                    TiendaTabsPresenterFactory.create(provideBusHolderProvider);
            // Must follow the presenter line, because it captures that provider.
            this.tiendaTabsMembersInjector =
                    TiendaTabsMembersInjector.create(tiendaTabsPresenterProvider, provideContextProvider);
        }

        @Override
        public void inject(Tienda_Tabs tiendaTabs) {
            tiendaTabsMembersInjector.injectMembers(tiendaTabs);
        }
    }

    /**
     * Only the BusHolder is handed to this fragment's members injector; no presenter is wired
     * here.
     */
    private final class PedidosTabSubcomponentFactoryImpl
            implements com.telrivan.marchantetienda.module.PedidosTabSubcomponentModule.Factory {
        private MembersInjector<PedidosTabFragment> pedidosTabMembersInjector;

        private PedidosTabSubcomponentFactoryImpl(PedidosTabSubcomponentFactoryBuilder builder) {
            assert builder != null;
            initialize(builder);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final PedidosTabSubcomponentFactoryBuilder builder) {
            // The BusHolder provider is the component-wide cached one, so this fragment shares its
            // holder with every other subcomponent.
            this.pedidosTabMembersInjector =
                    PedidosTab_MembersInjector.create(provideBusHolderProvider);
        }

        @Override
        public void inject(PedidosTabFragment pedidosTab) {
            pedidosTabMembersInjector.injectMembers(pedidosTab);
        }
    }

    /**
     * Same shape as PedidosTab: a single members injector fed only the BusHolder.
     */
    private final class ClientesContainerSubcomponentFactoryImpl
            implements com.telrivan.marchantetienda.module.ClientesContainerSubcomponentModule.Factory {
        private MembersInjector<ClientesContainerFragment> clientesMembersInjector;

        private ClientesContainerSubcomponentFactoryImpl(ClientesContainerSubcomponentFactoryBuilder builder) {
            assert builder != null;
            initialize(builder);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final ClientesContainerSubcomponentFactoryBuilder builder) {
            this.clientesMembersInjector = ClientesMembersInjector.create(provideBusHolderProvider);
        }

        @Override
        public void inject(ClientesContainerFragment clientesContainer) {
            clientesMembersInjector.injectMembers(clientesContainer);
        }
    }

    /**
     * Same shape again: CatalogosContainerFragment receives only the BusHolder.
     */
    private final class CatalogosContainerSubcomponentFactoryImpl
            implements com.telrivan.marchantetienda.module.CatalogosContainerSubcomponentModule.Factory {
        private MembersInjector<CatalogosContainerFragment> catalogosMembersInjector;

        private CatalogosContainerSubcomponentFactoryImpl(CatalogosContainerSubcomponentFactoryBuilder builder) {
            assert builder != null;
            initialize(builder);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final CatalogosContainerSubcomponentFactoryBuilder builder) {
            this.catalogosMembersInjector = CatalogosMembersInjector.create(provideBusHolderProvider);
        }

        @Override
        public void inject(CatalogosContainerFragment catalogosContainer) {
            catalogosMembersInjector.injectMembers(catalogosContainer);
        }
    }

    /**
     * Producto receives an RVProductoFactory provider and a presenter provider, and neither is
     * wrapped in DoubleCheck, so each get asks its factory again.
     */
    private final class ProductoSubcomponentFactoryImpl
            implements com.telrivan.marchantetienda.module.ProductoSubcomponentModule.Factory {
        private MembersInjector<Producto> productoMembersInjector;

        private ProductoSubcomponentFactoryImpl(ProductoSubcomponentFactoryBuilder builder) {
            assert builder != null;
            initialize(builder);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final ProductoSubcomponentFactoryBuilder builder) {
            // MembersInjectors.noOp() gives RVProductoFactory a members injector that injects
            // nothing, and the raw cast fits it to the factory's parameter type. The presenter
            // factory takes Context and BusHolder.
            this.productoMembersInjector =
                    ProductoMembersInjector.create(
                            RVProductoFactory.create((MembersInjector) MembersInjectors.noOp(), provideContextProvider),
                            ProductoPresenterFactory.create(provideContextProvider, provideBusHolderProvider));
        }

        @Override
        public void inject(Producto producto) {
            productoMembersInjector.injectMembers(producto);
        }
    }

    /**
     * All three providers here are cached per Detalle subcomponent, so the store, messages and
     * presenter live exactly as long as the subcomponent built for one Detalle.
     */
    private final class DetalleSubcomponentFactoryImpl implements com.telrivan.marchantetienda.module.DetalleSubcomponentModule.Factory {
        private Provider<DetalleStore> detalleStoreProvider;
        private Provider<PaymentMessages> paymentMessagesProvider;
        private Provider<DetallePresenter> detallePresenterProvider;
        private MembersInjector<Detalle> detalleMembersInjector;

        private DetalleSubcomponentFactoryImpl(DetalleSubcomponentFactoryBuilder builder) {
            assert builder != null;
            initialize(builder);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final DetalleSubcomponentFactoryBuilder builder) {
            // DetalleStore and PaymentMessages are cached per Detalle, so the
            // DetallePresenter built below shares one instance of each for that fragment.
            this.detalleStoreProvider =
                    DoubleCheck.provider(DetalleStore_Factory.create(provideContextProvider));
            // PaymentMessages_Factory.create takes no inputs, so this instance depends on nothing
            // else in the graph.
            this.paymentMessagesProvider =
                    DoubleCheck.provider(PaymentMessages_Factory.create());
            // TableProvider.getInstance() runs once, when this Detalle subcomponent is built, and
            // not on each get. The two cached providers above must already be assigned, because
            // they are passed in at this point. DetallePresenter is then cached for the life of
            // this Detalle.
            this.detallePresenterProvider =
                    DoubleCheck.provider(DetallePresenterFactory.create(TableProvider.getInstance(), detalleStoreProvider, provideBusHolderProvider, paymentMessagesProvider));
            // Takes only the presenter provider, so the store and messages reach Detalle only
            // through its presenter.
            this.detalleMembersInjector =
                    DetalleMembersInjector.create(detallePresenterProvider);
        }

        @Override
        public void inject(Detalle detalle) {
            detalleMembersInjector.injectMembers(detalle);
        }
    }

    /**
     * The fields are raw Provider types, passed on under the unchecked-warning suppression. The
     * presenter is cached per Catalogo subcomponent, while RVCatalogoFactory's result is not.
     */
    private final class CatalogoSubcomponentFactoryImpl implements com.telrivan.marchantetienda.module.CatalogoSubcomponentModule.Factory {
        private Provider catalogoPresenterProvider;
        private Provider rVCatalogoProvider;
        private MembersInjector<Catalogo> catalogoMembersInjector;

        private CatalogoSubcomponentFactoryImpl(CatalogoSubcomponentFactoryBuilder builder) {
            assert builder != null;
            initialize(builder);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final CatalogoSubcomponentFactoryBuilder builder) {
            // Cached, so repeated gets within one Catalogo subcomponent return one presenter built
            // from Context and BusHolder.
            this.catalogoPresenterProvider =
                    DoubleCheck.provider(CatalogoPresenter_Factory.create(provideContextProvider, provideBusHolderProvider));
            // Uncached, with a no-op members injector, like the RVProductoFactory wiring in
            // Producto.
            this.rVCatalogoProvider =
                    RVCatalogoFactory.create((MembersInjector) MembersInjectors.noOp(), provideContextProvider);
            // Context is passed here directly as well as through both factories above, so the
            // fragment and its collaborators get the same component-wide instance.
            this.catalogoMembersInjector =
                    CatalogoFragment_MembersInjector.create(catalogoPresenterProvider, rVCatalogoProvider, provideContextProvider);
        }

        @Override
        public void inject(Catalogo catalogo) {
            catalogoMembersInjector.injectMembers(catalogo);
        }
    }

    /**
     * Here the adapter is cached and the presenter is not, the reverse of the Catalogo
     * subcomponent.
     */
    private final class ClienteSubcomponentFactoryImpl implements com.telrivan.marchantetienda.module.ClienteSubcomponentModule.Factory {

        private Provider clienteAdapterProvider;
        private Provider clientePresenterProvider;
        private MembersInjector<Cliente> clienteMembersInjector;

        private ClienteSubcomponentFactoryImpl(ClienteSubcomponentFactoryBuilder builder) {
            assert builder != null;
            initialize(builder);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final ClienteSubcomponentFactoryBuilder builder) {
            // DoubleCheck keeps one ClienteAdapterFactory result per Cliente subcomponent. The
            // factory gets a no-op members injector and the Context.
            this.clienteAdapterProvider =
                    DoubleCheck.provider(
                            ClienteAdapterFactory.create(
                                    (MembersInjector) MembersInjectors.noOp(),
                                    provideContextProvider));
            // Uncached, so each get goes to ClientePresenterFactory with the shared Context and
            // BusHolder.
            this.clientePresenterProvider =
                    ClientePresenterFactory.create(provideContextProvider, provideBusHolderProvider);
            // Must follow both provider lines, because it captures the two providers as they are
            // at this point.
            this.clienteMembersInjector =
                    ClienteMembersInjector.create(clienteAdapterProvider, clientePresenterProvider);
        }

        @Override
        public void inject(Cliente cliente) {
            clienteMembersInjector.injectMembers(cliente);
        }
    }

    /**
     * The presenter is uncached and the adapter is cached per subcomponent. Neither receives the
     * BusHolder.
     */
    private final class DetalleItemSubcomponentFactoryImpl implements com.telrivan.marchantetienda.module.DetalleItemSubcomponentModule.Factory {

        private Provider detalleItemPresenterProvider;
        private Provider detalleItemAdapterProvider;
        private MembersInjector<DetalleItem> detalleItemMembersInjector;

        private DetalleItemSubcomponentFactoryImpl(DetalleItemSubcomponentFactoryBuilder builder) {
            assert builder != null;
            initialize(builder);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final DetalleItemSubcomponentFactoryBuilder builder) {
            // Context is the presenter's only input, unlike the Catalogo and Cliente presenters,
            // which also take the BusHolder.
            this.detalleItemPresenterProvider = com.telrivan.marchantetienda.tabs.detalle_item.DetalleItemPresenterFactory.create(provideContextProvider);
            // DoubleCheck keeps one adapter per DetailItem subcomponent. Its factory gets a no-op
            // members injector and the Context.
            this.detalleItemAdapterProvider = DoubleCheck.provider(com.telrivan.marchantetienda.tabs.detalle_item.DetalleItemAdapterFactory.create((MembersInjector) MembersInjectors.noOp(), provideContextProvider));
            // Created last, because it captures both providers above.
            this.detalleItemMembersInjector = com.telrivan.marchantetienda.tabs.detalle_item.DetalleItemMembersInjector.create(detalleItemPresenterProvider, detalleItemAdapterProvider);
        }

        @Override
        public void inject(DetalleItem detalleItem) {
            detalleItemMembersInjector.injectMembers(detalleItem);
        }
    }

    /**
     * Uses the same PedidoPresenter and PedidoAdapter types as PedidoTodos below, but through
     * different module factories. Each subcomponent caches its own instances, so the two fragments
     * do not share a cached presenter or adapter.
     */
    private final class PedidoClienteSubcomponentFactoryImpl implements com.telrivan.marchantetienda.module.PedidoClienteSubcomponentModule.Factory {

        private Provider<PedidoPresenter> pedidoPresenterProvider;
        private Provider<PedidoAdapter> pedidoAdapterProvider;
        private MembersInjector<PedidoClienteFragment> pedidoClienteFragmentMembersInjector;

        private PedidoClienteSubcomponentFactoryImpl(PedidoClienteSubcomponentFactoryBuilder builder) {
            assert builder != null;
            initialize(builder);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final PedidoClienteSubcomponentFactoryBuilder builder) {
            // Inputs are the component-wide Context, BusHolder and SharedPreferences. DoubleCheck
            // keeps one presenter per PedidoCliente subcomponent.
            this.pedidoPresenterProvider =
                    DoubleCheck.provider(ProvidePedidoClientePresenterFactory.create(provideContextProvider, provideBusHolderProvider, provideSharedPreferencesProvider));
            // The adapter is cached the same way and takes only the Context.
            this.pedidoAdapterProvider = DoubleCheck.provider(ProvidePedidoClienteAdapterFactory.create(provideContextProvider));
            // Must follow both cached providers, which it captures here.
            this.pedidoClienteFragmentMembersInjector = PedidoClienteFragment_MembersInjector.create(pedidoPresenterProvider, pedidoAdapterProvider);
        }

        @Override
        public void inject(PedidoClienteFragment pedidoCliente) {
            pedidoClienteFragmentMembersInjector.injectMembers(pedidoCliente);
        }
    }

    /**
     * Mirrors PedidoCliente, with PedidoTodos module factories and its own caches.
     */
    private final class PedidoTodosSubcomponentFactoryImpl implements com.telrivan.marchantetienda.module.PedidoTodosSubcomponentModule.Factory {

        private Provider<PedidoPresenter> pedidoPresenterProvider;
        private Provider<PedidoAdapter> pedidoAdapterProvider;
        private MembersInjector<PedidoTodosFragment> pedidoTodosFragmentMembersInjector;

        private PedidoTodosSubcomponentFactoryImpl(PedidoTodosSubcomponentFactoryBuilder builder) {
            assert builder != null;
            initialize(builder);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final PedidoTodosSubcomponentFactoryBuilder builder) {
            // Same three component-wide inputs as the PedidoCliente presenter, cached separately
            // for this subcomponent.
            this.pedidoPresenterProvider =
                    DoubleCheck.provider(ProvidePedidoTodosPresenterFactory.create(provideContextProvider, provideBusHolderProvider, provideSharedPreferencesProvider));
            // Cached per PedidoTodos subcomponent, built from the Context alone.
            this.pedidoAdapterProvider = DoubleCheck.provider(ProvidePedidoTodosAdapterFactory.create(provideContextProvider));
            // Captures both cached providers above, so it comes last.
            this.pedidoTodosFragmentMembersInjector = PedidoTodosFragment_MembersInjector.create(pedidoPresenterProvider, pedidoAdapterProvider);
        }

        @Override
        public void inject(PedidoTodosFragment pedidoTodos) {
            pedidoTodosFragmentMembersInjector.injectMembers(pedidoTodos);
        }
    }

    /**
     * Only principalesProvider returns a fixed object. The other providers are not wrapped in
     * DoubleCheck, so each get goes back to its factory.
     */
    private final class PrincipalesSubcomponentFactoryImpl implements com.telrivan.marchantetienda.module.PrincipalesSubcomponentModule.Factory {

        /**
         * Returns the seeded PrincipalesFragment itself on every get.
         */
        private Provider<com.telrivan.marchantetienda.tabs.principales.PrincipalesFragment> principalesProvider;
        private Provider idSetProvider;
        private Provider itemProvider;
        private Provider catalogoLoaderProvider;
        private Provider fragmentManagerProvider;
        private Provider productoPagerAdapterProvider;
        private MembersInjector<com.telrivan.marchantetienda.tabs.principales.PrincipalesFragment> principalesFragmentMembersInjector;

        private PrincipalesSubcomponentFactoryImpl(PrincipalesSubcomponentFactoryBuilder builder) {
            assert builder != null;
            initialize(builder);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final PrincipalesSubcomponentFactoryBuilder builder) {
            // This is the only subcomponent that puts its seed instance into the graph; every
            // other builder checks its seed and then drops it. The fragment-manager, idSet and item
            // providers below read from this fragment, so they must be created after this line,
            // and they always see the one fragment this subcomponent was built for.
            this.principalesProvider = InstanceFactory.create(builder.seedInstance);
            // idSet and item both take only principalesProvider, so both are derived from the one
            // seeded fragment.
            this.idSetProvider = ProvideIdSetFactory.create(principalesProvider);
            this.itemProvider = ProvideItemFactory.create(principalesProvider);
            // The loader's inputs come partly from the app graph and partly from the idSet and item
            // of the seeded fragment. Both of those providers must be assigned before this
            // line, or null would be passed in.
            this.catalogoLoaderProvider = CatalogoLoader_Factory.create(MembersInjectors.<CatalogoLoader>noOp(), provideContextProvider, provideBusHolderProvider, idSetProvider, itemProvider);
            // Needs only principalesProvider. It sits after the loader, which does not use it, but
            // must come before the pager adapter.
            this.fragmentManagerProvider = ProvideFragmentManagerFactory.create(principalesProvider);
            // The pager adapter takes the fragment manager provider with a no-op members injector,
            // so it is tied to the same seeded fragment.
            this.productoPagerAdapterProvider = ProductoPagerAdapter_Factory.create((MembersInjector) MembersInjectors.noOp(), fragmentManagerProvider);
            // The fragment receives the loader and the pager adapter, both built from providers
            // that read the fragment itself through its seed.
            this.principalesFragmentMembersInjector = PrincipalesFragment_MembersInjector.create(catalogoLoaderProvider, productoPagerAdapterProvider);
        }

        @Override
        public void inject(com.telrivan.marchantetienda.tabs.principales.PrincipalesFragment principales) {
            principalesFragmentMembersInjector.injectMembers(principales);
        }
    }

    /**
     * Like the SettingsFragment subcomponent below, nothing is cached here, because the one input
     * is already cached component-wide.
     */
    private final class AboutContainerSubcomponentFactoryImpl implements com.telrivan.marchantetienda.module.AboutContainerSubcomponentModule.Factory {

        private MembersInjector<com.telrivan.marchantetienda.settings.AboutContainerFragment> aboutContainerFragmentMembersInjector;

        private AboutContainerSubcomponentFactoryImpl(AboutContainerSubcomponentFactoryBuilder builder) {
            assert builder != null;
            initialize(builder);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final AboutContainerSubcomponentFactoryBuilder builder) {
            // AboutContainerFragment is injected by AboutFragmentMembersInjector. Its only
            // dependency from the graph is the app-wide BusHolder.
            this.aboutContainerFragmentMembersInjector = AboutFragmentMembersInjector.create(provideBusHolderProvider);
        }

        /**
         * Delegates to the members injector built in initialize().
         */
        @Override
        public void inject(com.telrivan.marchantetienda.settings.AboutContainerFragment aboutContainer) {
            aboutContainerFragmentMembersInjector.injectMembers(aboutContainer);
        }
    }

    /**
     * Same shape as the About subcomponent: one members injector, fed only the BusHolder.
     */
    private final class SettingsFragmentSubcomponentFactoryImpl implements com.telrivan.marchantetienda.module.SettingsFragmentSubcomponentModule.Factory {

        private MembersInjector<com.telrivan.marchantetienda.settings.SettingsFragment> settingsFragmentMembersInjector;

        private SettingsFragmentSubcomponentFactoryImpl(SettingsFragmentSubcomponentFactoryBuilder builder) {
            assert builder != null;
            initialize(builder);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final SettingsFragmentSubcomponentFactoryBuilder builder) {
            // The BusHolder provider is the component-wide cached one.
            this.settingsFragmentMembersInjector = SettingsFragmentMembersInjector.create(provideBusHolderProvider);
        }

        @Override
        public void inject(com.telrivan.marchantetienda.settings.SettingsFragment settingsPage) {
            settingsFragmentMembersInjector.injectMembers(settingsPage);
        }
    }

    /**
     * The only way to create a component: set application(), then call build().
     */
    private static final class Builder implements AppComponent.Builder {
        /**
         * Null until build(), which supplies a new AppModule in that case. Once set, it stays for
         * later build() calls on the same builder.
         */
        private AppModule appModule;
        /**
         * Must be set before build(). application() rejects null, so a null here means it was
         * never called.
         */
        private Aplicacion application;

        /**
         * Checks run in order: default the module, then require application. For example, calling
         * build() twice on one Builder gives two components with separate cached Context,
         * SharedPreferences and BusHolder, but the same Aplicacion and AppModule.
         */
        @Override
        public AppComponent build() {
            if (appModule == null) {
                this.appModule = new AppModule();
            }
            if (application == null) {
                throw new IllegalStateException(Aplicacion.class.getCanonicalName() + " must be set");
            }
            // Passes the builder itself, and the component's initialize() reads application and
            // appModule from it.
            return new AppComponentImpl(this);
        }

        // The main application instance that this component will be injected into.

        @Override
        public AppComponent.Builder application(Aplicacion application) {
            // A null argument throws NullPointerException at once, so build() can only find
            // application null when this was never called.
            this.application = Preconditions.checkNotNull(application);
            // Returns this so that calls chain, as in builder().application(app).build().
            return this;
        }
    }
}
