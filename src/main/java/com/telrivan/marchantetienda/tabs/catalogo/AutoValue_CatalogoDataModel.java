/*
 * Immutable value for one catalog row: two ints and two strings, with value-based equality,
 * hashing and text form. The constructor throws NullPointerException on a null nombre or url, so
 * CatalogoCursorListener fails on any row whose nombre or imagen column is null.
 */
package com.telrivan.marchantetienda.tabs.catalogo;

@SuppressWarnings("all")
final class AutoValue_CatalogoDataModel extends CatalogoDataModel {

  final int id;

  final int idCatalogo;

  final String nombre;

  final String url;

  AutoValue_CatalogoDataModel(
      int id,
      int idCatalogo,
      String nombre,
      String url) {
    this.id = id;
    this.idCatalogo = idCatalogo;
    if (nombre == null) {
      throw new NullPointerException("Null catalogo_nombre");
    }
    this.nombre = nombre;
    if (url == null) {
      throw new NullPointerException("Null catalogo_url");
    }
    this.url = url;
  }

  @Override
  int id() {
    return id;
  }

  @Override
  int idCatalogo() {
    return idCatalogo;
  }

  @Override
  String nombre() {
    return nombre;
  }

  @Override
  String url() {
    return url;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CatalogoDataModel) {
      CatalogoDataModel that = (CatalogoDataModel) o;
      // Compares through the accessors, so it equals any CatalogoDataModel with the same four
      // values, not only this class.
      return (this.id == that.id())
           && (this.idCatalogo == that.idCatalogo())
           && (this.nombre.equals(that.nombre()))
           && (this.url.equals(that.url()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // For each field in turn, h is multiplied by 1000003 and then XORed with the field's hash, and
    // int overflow simply wraps. Example: an id of 2 gives 1000003 ^ 2 = 1000001 after the first
    // field.
    int h = 1;
    h *= 1000003;
    h ^= this.id;
    h *= 1000003;
    h ^= this.idCatalogo;
    h *= 1000003;
    h ^= this.nombre.hashCode();
    h *= 1000003;
    h ^= this.url.hashCode();
    return h;
  }

  @Override
  public String toString() {
    // The labels carry catalogo_ prefixes rather than the field names.
    return "CatalogoDataModel{"
        + "catalogo_id=" + id + ", "
        + "catalogo_idcatalogo=" + idCatalogo + ", "
        + "catalogo_nombre=" + nombre + ", "
        + "catalogo_url=" + url
        + "}";
  }

}
