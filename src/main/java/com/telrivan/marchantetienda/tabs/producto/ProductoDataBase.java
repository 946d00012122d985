/*
 * AutoValue-annotated shape of a product row. ProductoDataModel implements its six getters and
 * accepts any instance of this type in equals.
 */
package com.telrivan.marchantetienda.tabs.producto;

import com.google.auto.value.AutoValue;

@AutoValue
abstract class ProductoDataBase{
    
    abstract int getId();

    abstract int getIdArticulo();

    abstract int getIdCatalogo();

    abstract String getImageUrl();

    abstract String getNombre();

    abstract float getPrecio();

}
