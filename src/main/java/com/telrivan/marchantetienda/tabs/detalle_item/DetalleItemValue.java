/*
 * Accessor contract for one item row; DetalleItemModel implements it, and its equals compares
 * another object only through these methods.
 */
package com.telrivan.marchantetienda.tabs.detalle_item;

import com.google.auto.value.AutoValue;

@AutoValue
abstract class DetalleItemValue {

  abstract int id();

  abstract String nombre();

  abstract String imagenUrl();

  abstract float monto();

  abstract int cantidad();

}
