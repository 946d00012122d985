/*
 * Root Dagger component of the app: its builder takes the Aplicacion instance as a binding, the
 * listed modules add the dagger.android injector maps and one subcomponent declaration per screen
 * class, and inject fills the @Inject members of an Aplicacion. Build it by calling
 * application(...) and then build(), and call inject only after that.
 */
package com.telrivan.marchantetienda.component;

import com.telrivan.marchantetienda.Aplicacion;
import com.telrivan.marchantetienda.module.AppModule;
import com.telrivan.marchantetienda.module.CatalogoSubcomponentModule;
import com.telrivan.marchantetienda.module.ClienteSubcomponentModule;
import com.telrivan.marchantetienda.module.ClientesContainerSubcomponentModule;
import com.telrivan.marchantetienda.module.DetalleItemSubcomponentModule;
import com.telrivan.marchantetienda.module.DetalleSubcomponentModule;
import com.telrivan.marchantetienda.module.LoginSubcomponentModule;
import com.telrivan.marchantetienda.module.PedidoClienteSubcomponentModule;
import com.telrivan.marchantetienda.module.PedidoTodosSubcomponentModule;
import com.telrivan.marchantetienda.module.PedidosTabSubcomponentModule;
import com.telrivan.marchantetienda.module.PrincipalesSubcomponentModule;
import com.telrivan.marchantetienda.module.ProductoSubcomponentModule;
import com.telrivan.marchantetienda.module.SettingsFragmentSubcomponentModule;
import com.telrivan.marchantetienda.module.AboutContainerSubcomponentModule;
import com.telrivan.marchantetienda.module.CatalogosContainerSubcomponentModule;
import com.telrivan.marchantetienda.module.TiendaTabsSubcomponentModule;
import dagger.BindsInstance;
import dagger.Component;
import dagger.android.AndroidInjectionModule;
import dagger.android.support.AndroidSupportInjectionModule;

/**
 * Each SubcomponentModule listed here makes its subcomponent a child of this component, so that
 * subcomponent can use any binding in this graph, including the bound Aplicacion. The two
 * injection modules declare the injector maps for framework and support-library types.
 */
@Component(modules = {AppModule.class,
        AndroidInjectionModule.class,
        AndroidSupportInjectionModule.class,
        LoginSubcomponentModule.class,
        PrincipalesSubcomponentModule.class,
        ClientesContainerSubcomponentModule.class,
        PedidoClienteSubcomponentModule.class,
        PedidoTodosSubcomponentModule.class,
        PedidosTabSubcomponentModule.class,
        SettingsFragmentSubcomponentModule.class,
        CatalogosContainerSubcomponentModule.class,
        CatalogoSubcomponentModule.class,
        ProductoSubcomponentModule.class,
        DetalleSubcomponentModule.class,
        DetalleItemSubcomponentModule.class,
        TiendaTabsSubcomponentModule.class,
        AboutContainerSubcomponentModule.class,
        ClienteSubcomponentModule.class})
public interface AppComponent {

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder application(Aplicacion application);

        AppComponent build();
    }

    void inject(Aplicacion aplicacion);
}
