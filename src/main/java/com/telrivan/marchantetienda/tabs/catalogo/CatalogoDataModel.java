/*
 * Abstract value type for a catalog row; AutoValue_CatalogoDataModel implements its four
 * accessors.
 */
package com.telrivan.marchantetienda.tabs.catalogo;

import com.google.auto.value.AutoValue;

@AutoValue
abstract class CatalogoDataModel {
    abstract int id();
    abstract int idCatalogo();
    abstract String nombre();
    abstract String url();
}
