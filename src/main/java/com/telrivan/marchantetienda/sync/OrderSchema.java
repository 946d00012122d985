/*
 * Builds a fixed list of 34 column specs, coded c1 to c34 in list order, and records the start
 * index and entry count of five groups: client, order, shipping, billing and order lines. The
 * groups are contiguous and together cover every entry, 5 + 9 + 8 + 8 + 4 = 34, so a group's
 * entries are columns.get(start) through columns.get(start + count - 1).
 */
package com.telrivan.marchantetienda.sync;

import java.util.ArrayList;
import java.util.List;

final class OrderSchema {
    List<ProductSchema.ColumnSpec> columns;

    // number of fields in each column group
    int clientColumnCount;
    int orderColumnCount;
    int shippingColumnCount;
    int billingColumnCount;
    int lineColumnCount;

    // index of the first column of each group
    int clientStart;
    int orderStart;
    int shippingStart;
    int billingStart;
    int lineStart;

    OrderSchema() {
        // Pre-incremented before each use, so codes run c1 to c34 with no gaps.
        int col = 0;
        columns = new ArrayList<>();

        columns.add(new ProductSchema.ColumnSpec(1, "id", "c" + (++col))); // c1
        columns.add(new ProductSchema.ColumnSpec(0, "nombre", "c" + (++col)));
        columns.add(new ProductSchema.ColumnSpec(0, "telefono", "c" + (++col)));
        columns.add(new ProductSchema.ColumnSpec(0, "email", "c" + (++col)));
        columns.add(new ProductSchema.ColumnSpec(0, "estatus", "c" + (++col)));

        // The order range 5 to 13 spans this block and the next one, ending with pagodata.
        columns.add(new ProductSchema.ColumnSpec(1, "id", "c" + (++col)));
        columns.add(new ProductSchema.ColumnSpec(1, "idcliente", "c" + (++col)));
        columns.add(new ProductSchema.ColumnSpec(3, "fecha", "c" + (++col)));
        columns.add(new ProductSchema.ColumnSpec(0, "estatus", "c" + (++col)));
        columns.add(new ProductSchema.ColumnSpec(2, "monto", "c" + (++col)));

        columns.add(new ProductSchema.ColumnSpec(1, "seq", "c" + (++col)));
        columns.add(new ProductSchema.ColumnSpec(1, "idpuesto", "c" + (++col)));
        columns.add(new ProductSchema.ColumnSpec(1, "tipo", "c" + (++col)));
        columns.add(new ProductSchema.ColumnSpec(0, "pagodata", "c" + (++col)));

        columns.add(new ProductSchema.ColumnSpec(0, "nombre", "c" + (++col)));
        columns.add(new ProductSchema.ColumnSpec(0, "calle", "c" + (++col)));
        columns.add(new ProductSchema.ColumnSpec(0, "colonia", "c" + (++col)));
        columns.add(new ProductSchema.ColumnSpec(0, "delegacion", "c" + (++col)));
        columns.add(new ProductSchema.ColumnSpec(0, "estado", "c" + (++col)));
        columns.add(new ProductSchema.ColumnSpec(0, "codigop", "c" + (++col)));
        columns.add(new ProductSchema.ColumnSpec(0, "telefono", "c" + (++col)));

        // At index 21 this idpedido is the last column of the shipping range 14 to 21, not the
        // first of billing.
        columns.add(new ProductSchema.ColumnSpec(1, "idpedido", "c" + (++col)));
        columns.add(new ProductSchema.ColumnSpec(0, "nombre", "c" + (++col)));
        columns.add(new ProductSchema.ColumnSpec(0, "calle", "c" + (++col)));
        columns.add(new ProductSchema.ColumnSpec(0, "colonia", "c" + (++col)));
        columns.add(new ProductSchema.ColumnSpec(0, "delegacion", "c" + (++col)));
        columns.add(new ProductSchema.ColumnSpec(0, "estado", "c" + (++col)));
        columns.add(new ProductSchema.ColumnSpec(0, "codigop", "c" + (++col)));
        columns.add(new ProductSchema.ColumnSpec(0, "RFC", "c" + (++col)));

        // Index 29 closes the billing range 22 to 29; the next idpedido at index 30 opens the line
        // range 30 to 33.
        columns.add(new ProductSchema.ColumnSpec(1, "idpedido", "c" + (++col)));
        columns.add(new ProductSchema.ColumnSpec(1, "idpedido", "c" + (++col)));
        columns.add(new ProductSchema.ColumnSpec(1, "idarticulo", "c" + (++col)));
        columns.add(new ProductSchema.ColumnSpec(1, "cantidad", "c" + (++col)));
        columns.add(new ProductSchema.ColumnSpec(2, "monto", "c" + (++col)));

        // Each start is the previous start plus its count, for example shippingStart 14 =
        // orderStart 5 + 9, so adding or removing an entry means shifting every later start by
        // hand.
        clientColumnCount = 5;
        orderColumnCount = 9;
        shippingColumnCount = 8;
        billingColumnCount = 8;
        lineColumnCount = 4;
        clientStart = 0;
        orderStart = 5;
        shippingStart = 14;
        billingStart = 22;
        lineStart = 30;
    }
}
