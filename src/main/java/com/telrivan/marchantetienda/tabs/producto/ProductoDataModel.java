/*
 * Product row for the Producto list, built by ProductoCursorListener from cursor columns. Every
 * field is final. It implements ProductoDataBase's getters itself, and equals, hashCode and
 * toString cover all six fields. RVProducto reads id, nombre, precio and imageUrl straight from
 * the fields.
 */
package com.telrivan.marchantetienda.tabs.producto;

final class ProductoDataModel extends ProductoDataBase {

    /**
     * The row's _id. RVProducto.getItemId returns it, and the stable ids that Producto enables
     * rely on it.
     */
    final int id;
    private final int idArticulo;
    private final int idCatalogo;
    final String imageUrl;
    final String nombre;
    final float precio;

    ProductoDataModel(int articulosq_id, int articulosq_idarticulo, int articulosq_idcatalogo, String articulosq_imagenurl, String articulosq_nombre, float articulosq_preciomen){
        this.id = articulosq_id;
        this.idArticulo = articulosq_idarticulo;
        this.idCatalogo = articulosq_idcatalogo;
        // Image url and name must be non-null, so equals and hashCode can call their methods
        // without null checks.
        if (articulosq_imagenurl == null) {
            throw new NullPointerException("Null articulosq_imagenurl");
        }
        this.imageUrl = articulosq_imagenurl;
        if (articulosq_nombre == null) {
            throw new NullPointerException("Null articulosq_nombre");
        }
        this.nombre = articulosq_nombre;
        this.precio = articulosq_preciomen;
    }

    @Override
    final int getId() {
        return id;
    }

    @Override
    final int getIdArticulo() {
        return idArticulo;
    }

    @Override
    final int getIdCatalogo() {
        return idCatalogo;
    }

    @Override
    final String getImageUrl() {
        return imageUrl;
    }

    @Override
    final String getNombre() {
        return nombre;
    }

    @Override
    public final boolean equals(Object o) {
        boolean equal = true;
        if (o != this) {
            // Any ProductoDataBase with the same six values counts as equal, not only a
            // ProductoDataModel.
            if (o instanceof ProductoDataBase) {
                ProductoDataBase other = (ProductoDataBase) o;
                // Price is compared by bit pattern. So NaN equals NaN, while 0.0f and -0.0f
                // differ, matching how hashCode mixes the price.
                if (id != other.getId() || idArticulo != other.getIdArticulo() || idCatalogo != other.getIdCatalogo()
                        || !imageUrl.equals(other.getImageUrl()) || !nombre.equals(other.getNombre())
                        || Float.floatToIntBits(precio) != Float.floatToIntBits(other.getPrecio())) {
                    equal = false;
                }
            } else {
                equal = false;
            }
        }
        return equal;
    }

    @Override
    final float getPrecio() {
        return precio;
    }

    @Override
    public final int hashCode() {
        // Folds the six fields in the same order that equals checks them, multiplying and xoring
        // at each step, so equal objects give equal hashes. Int overflow here just wraps around.
        return (((((id ^ 0xf4243) * 1000003 ^ idArticulo) * 1000003 ^ idCatalogo) * 1000003 ^ imageUrl.hashCode())
                * 1000003 ^ nombre.hashCode()) * 1000003 ^ Float.floatToIntBits(precio);
    }

    @Override
    public final String toString() {
        return "ProductoDataModel{articulosq_id=" + id + ", articulosq_idarticulo=" + idArticulo
                + ", articulosq_idcatalogo=" + idCatalogo + ", articulosq_imagenurl=" + imageUrl
                + ", articulosq_nombre=" + nombre + ", articulosq_preciomen=" + precio + "}";
    }
}
