/*
 * Immutable value for one item row of an order: id, name, image URL, price and quantity. Equality
 * and hash code cover all five fields, and name and image URL are never null.
 */
package com.telrivan.marchantetienda.tabs.detalle_item;

final class DetalleItemModel extends DetalleItemValue {

  final int id;
  final String nombre;
  final String imagenUrl;
  final float monto;
  final int cantidad;

  DetalleItemModel(
          int id,
          String nombre,
          String imagenUrl,
          float monto,
          int cantidad) {
    this.id = id;
    // A null name or image URL column from the cursor makes construction throw, which stops the
    // whole row list being built in DetalleItemsCursorConsumer.
    if (nombre == null) {
      throw new NullPointerException("Null detalle_view_nombre");
    }
    this.nombre = nombre;
    if (imagenUrl == null) {
      throw new NullPointerException("Null detalle_view_imagenurl");
    }
    this.imagenUrl = imagenUrl;
    this.monto = monto;
    this.cantidad = cantidad;
  }

  @Override
  final int id() {
    return id;
  }

  @Override
  final String nombre(){
    return nombre;
  }

  @Override
  final String imagenUrl() {
    return imagenUrl;
  }

  @Override
  final float monto() {
    return monto;
  }

  @Override final int cantidad(){
    return cantidad;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Comparison goes through the DetalleItemValue accessors, so any DetalleItemValue with the
    // same five values counts as equal.
    if (o instanceof DetalleItemValue) {
      DetalleItemValue that = (DetalleItemValue) o;
      // Prices are compared by bit pattern, as Float.equals does: NaN equals NaN, while 0.0f and
      // -0.0f differ.
      return (this.id == that.id())
              && (this.nombre.equals(that.nombre()))
              && (this.imagenUrl.equals(that.imagenUrl()))
              && (Float.floatToIntBits(this.monto) == Float.floatToIntBits(that.monto()))
              && (this.cantidad == that.cantidad());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Multiplies by 1000003 and xors in each field, in the same order equals checks them, so equal
    // objects always get equal hashes; int overflow just wraps.
    int h = 1;
    h *= 1000003;
    h ^= id;
    h *= 1000003;
    h ^= nombre.hashCode();
    h *= 1000003;
    h ^= imagenUrl.hashCode();
    h *= 1000003;
    h ^= Float.floatToIntBits(monto);
    h *= 1000003;
    h ^= cantidad;
    return h;
  }

  @Override
  public final String toString() {
    return "DetalleItemDataModel{"
            + "detalle_view_id=" + id + ", "
            + "detalle_view_nombre=" + nombre + ", "
            + "detalle_view_imagenurl=" + imagenUrl + ", "
            + "detalle_view_monto=" + monto + ", "
            + "detalle_view_cantidad=" + cantidad
            + "}";
  }
}
