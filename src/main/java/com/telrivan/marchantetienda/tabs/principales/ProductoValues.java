/*
 * Abstract value type whose six getters AutoValue implements: description, price, image url, name,
 * id and idpuesto.
 */
package com.telrivan.marchantetienda.tabs.principales;

import com.google.auto.value.AutoValue;

@AutoValue
abstract class ProductoValues{

    abstract String getDescripcion();

    abstract float getPrecioMenudeo();

    abstract String getImagenUrl();

    abstract String getNombre();

    abstract int getId();

    abstract int getIdPuesto();

}
