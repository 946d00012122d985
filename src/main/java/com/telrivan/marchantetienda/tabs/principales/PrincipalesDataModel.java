/*
 * Immutable product record for one pager page, exposing its six values through the ProductoValues
 * getters. The constructor rejects a null description, image URL or name with
 * NullPointerException, so equals, hashCode and toString can use those fields without null checks.
 */
package com.telrivan.marchantetienda.tabs.principales;

final class PrincipalesDataModel extends ProductoValues {
    final String description;
    final float price;
    final String imageUrl;
    final String name;
    private final int id;
    private final int puestoId;

    /**
     * Takes arguments in the order description, price, imageUrl, name, id, idPuesto; price and the
     * two ints are stored without checks.
     */
    PrincipalesDataModel(String description, float price, String imageUrl, String name, int id, int idPuesto) {
        if (description == null) {
            throw new NullPointerException("Null articulosq_descripcion");
        }
        this.description = description;
        this.price = price;
        if (imageUrl == null) {
            throw new NullPointerException("Null articulosq_imagenurl");
        }
        this.imageUrl = imageUrl;
        if (name == null) {
            throw new NullPointerException("Null articulosq_nombre");
        }
        this.name = name;
        this.id = id;
        this.puestoId = idPuesto;
    }

    @Override
    final String getDescripcion() {
        return description;
    }

    @Override
    final float getPrecioMenudeo() {
        return price;
    }

    @Override
    final String getImagenUrl() {
        return imageUrl;
    }

    @Override
    final String getNombre() {
        return name;
    }

    @Override
    final int getId() {
        return id;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any ProductoValues and compares through its getters, so an instance of another
        // subclass with the same six values counts as equal from this side.
        if (o instanceof ProductoValues) {
            ProductoValues that = (ProductoValues) o;
            // Float.floatToIntBits makes two NaN prices equal and tells 0.0f from -0.0f, the same
            // bit pattern hashCode mixes in.
            return description.equals(that.getDescripcion())
                    && Float.floatToIntBits(price) == Float.floatToIntBits(that.getPrecioMenudeo())
                    && imageUrl.equals(that.getImagenUrl())
                    && name.equals(that.getNombre())
                    && id == that.getId()
                    && puestoId == that.getIdPuesto();
        }
        return false;
    }

    @Override
    final int getIdPuesto() {
        return puestoId;
    }

    @Override
    public int hashCode() {
        // Each step XORs in one field and multiplies by 1000003, in the same field order that
        // equals compares, so two equal PrincipalesDataModel instances hash alike.
        return (((((description.hashCode() ^ 1000003) * 1000003 ^ Float.floatToIntBits(price)) * 1000003
                ^ imageUrl.hashCode()) * 1000003 ^ name.hashCode()) * 1000003 ^ id) * 1000003 ^ puestoId;
    }

    @Override
    public String toString() {
        // The labels use the column-style names from the constructor's null messages, not the Java
        // field names.
        return "PrincipalesDataModel{articulosq_descripcion=" + description + ", articulosq_preciomen=" + price
                + ", articulosq_imagenurl=" + imageUrl + ", articulosq_nombre=" + name + ", articulosq_id=" + id
                + ", articulosq_idpuesto=" + puestoId + "}";
    }
}
