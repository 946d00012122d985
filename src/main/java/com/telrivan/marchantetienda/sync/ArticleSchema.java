/*
 * Builds a fixed list of 21 column specs, coded c1 to c21 in list order, and records where each of
 * four groups (catalog, article, price, stock) starts in the list and how many entries it spans.
 * Names and type tags match the last four groups of ProductSchema, with every start index 22
 * lower.
 */
package com.telrivan.marchantetienda.sync;

import java.util.ArrayList;
import java.util.List;

final class ArticleSchema {
    /**
     * Entry i carries code "c" + (i + 1), so a group's entries are columns.get(start) through
     * columns.get(start + count - 1).
     */
    List<ProductSchema.ColumnSpec> columns;

    // number of fields in each column group
    int catalogColumnCount;
    int articleColumnCount;
    int priceColumnCount;
    int stockColumnCount;

    // index of the first column of each group
    int catalogStart;
    int articleStart;
    int priceStart;
    int stockStart;

    ArticleSchema() {
        // Pre-incremented before each use, so the first entry gets c1 and the last gets c21.
        int col = 0;
        columns = new ArrayList<>();

        columns.add(new ProductSchema.ColumnSpec(1, "id", "c" + (++col))); // c1
        columns.add(new ProductSchema.ColumnSpec(1, "idpuesto", "c" + (++col)));
        columns.add(new ProductSchema.ColumnSpec(0, "nombre", "c" + (++col)));
        columns.add(new ProductSchema.ColumnSpec(0, "imagen", "c" + (++col)));
        columns.add(new ProductSchema.ColumnSpec(0, "clave", "c" + (++col)));
        columns.add(new ProductSchema.ColumnSpec(0, "estatus", "c" + (++col)));
        columns.add(new ProductSchema.ColumnSpec(0, "fecha", "c" + (++col)));

        columns.add(new ProductSchema.ColumnSpec(1, "id", "c" + (++col)));
        columns.add(new ProductSchema.ColumnSpec(0, "clave", "c" + (++col)));
        columns.add(new ProductSchema.ColumnSpec(0, "descripcion", "c" + (++col)));
        columns.add(new ProductSchema.ColumnSpec(1, "idcatalogo", "c" + (++col)));
        columns.add(new ProductSchema.ColumnSpec(0, "imagenurl", "c" + (++col)));

        columns.add(new ProductSchema.ColumnSpec(0, "nombre", "c" + (++col)));
        columns.add(new ProductSchema.ColumnSpec(2, "preciomay", "c" + (++col)));
        columns.add(new ProductSchema.ColumnSpec(2, "preciomen", "c" + (++col)));
        columns.add(new ProductSchema.ColumnSpec(2, "preciovip1", "c" + (++col)));
        columns.add(new ProductSchema.ColumnSpec(2, "preciovip2", "c" + (++col)));
        columns.add(new ProductSchema.ColumnSpec(2, "preciovip3", "c" + (++col)));
        columns.add(new ProductSchema.ColumnSpec(1, "idarticulo", "c" + (++col)));

        columns.add(new ProductSchema.ColumnSpec(1, "idarticulo", "c" + (++col)));
        columns.add(new ProductSchema.ColumnSpec(1, "cantidad", "c" + (++col)));

        // Counts follow list positions, not the blank-line blocks: the article range 7 to 12 ends
        // with nombre, and the price range 13 to 18 ends with idarticulo.
        catalogColumnCount = 7;
        articleColumnCount = 6;
        priceColumnCount = 6;
        stockColumnCount = 2;
        // Each start equals the previous start plus its count, for example priceStart 13 = 7 + 6,
        // so adding or removing an entry means shifting every later start by hand.
        catalogStart = 0;
        articleStart = 7;
        priceStart = 13;
        stockStart = 19;
    }
}
