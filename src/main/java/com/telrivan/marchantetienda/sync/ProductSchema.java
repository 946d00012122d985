/*
 * Builds a fixed list of 43 column specs, coded c1 to c43 in list order, and records where six
 * groups begin and how many entries each counts: store, settings, catalog, article, price and
 * stock. ColumnSpec pairs a numeric type tag with a field name and that positional code, and
 * ArticleSchema and OrderSchema reuse it for their own lists. The last four groups carry the same
 * names and tags that ArticleSchema lists, each starting 22 positions later.
 */
package com.telrivan.marchantetienda.sync;

import java.util.ArrayList;
import java.util.List;

final class ProductSchema {

    /**
     * Plain holder with package-level mutable fields and no validation; in the three schema lists
     * type takes values 0 to 3 and code is "c" plus the one-based list position.
     */
    static final class ColumnSpec {
        int type;
        String name;
        String code;

        ColumnSpec (int type, String name, String code) {
            this.type = type;
            this.name = name;
            this.code = code;
        }
    }

    List<ColumnSpec> columns;

    // number of fields in each column group
    int storeColumnCount;
    int settingsColumnCount;
    int catalogColumnCount;
    int articleColumnCount;
    int priceColumnCount;
    int stockColumnCount;

    // index of the first column of each group
    int storeStart;
    int settingsStart;
    int catalogStart;
    int articleStart;
    int priceStart;
    int stockStart;

    ProductSchema() {
        // Pre-incremented before each use, so the first entry is c1 and the forty-third is c43.
        int col = 0;
        columns = new ArrayList<>();

        columns.add(new ColumnSpec(1, "id", "c" + (++col))); // c1
        columns.add(new ColumnSpec(0, "nombre", "c" + (++col)));
        columns.add(new ColumnSpec(0, "direccion", "c" + (++col)));
        columns.add(new ColumnSpec(0, "colonia", "c" + (++col)));
        columns.add(new ColumnSpec(0, "delegacion", "c" + (++col)));
        columns.add(new ColumnSpec(0, "codigop", "c" + (++col)));
        columns.add(new ColumnSpec(0, "pais", "c" + (++col)));
        columns.add(new ColumnSpec(0, "telefono", "c" + (++col)));
        columns.add(new ColumnSpec(0, "email", "c" + (++col)));
        columns.add(new ColumnSpec(0, "urlweb", "c" + (++col)));

        // This block holds twelve entries, indices 10 to 21, while settingsColumnCount is 9, so
        // the range from settingsStart ends at index 18 and the three FECHAPYA columns at 19 to 21
        // lie outside every group's counted range.
        columns.add(new ColumnSpec(1, "iva", "c" + (++col)));
        columns.add(new ColumnSpec(2, "mensajeria", "c" + (++col)));
        columns.add(new ColumnSpec(1, "idpuesto", "c" + (++col)));
        columns.add(new ColumnSpec(1, "aprobacion", "c" + (++col)));
        columns.add(new ColumnSpec(1, "entrega", "c" + (++col)));
        columns.add(new ColumnSpec(1, "fiscal", "c" + (++col)));
        columns.add(new ColumnSpec(1, "pago", "c" + (++col)));
        columns.add(new ColumnSpec(3, "fecha", "c" + (++col)));
        columns.add(new ColumnSpec(2, "mensajeriaF", "c" + (++col)));
        columns.add(new ColumnSpec(3, "FECHAPYA_ANUNCIOS", "c" + (++col)));
        columns.add(new ColumnSpec(3, "FECHAPYA_PROMOCIONES", "c" + (++col)));
        columns.add(new ColumnSpec(1, "FECHAPYA_IDPUESTO", "c" + (++col)));

        columns.add(new ColumnSpec(1, "id", "c" + (++col)));
        columns.add(new ColumnSpec(1, "idpuesto", "c" + (++col)));
        columns.add(new ColumnSpec(0, "nombre", "c" + (++col)));
        columns.add(new ColumnSpec(0, "imagen", "c" + (++col)));
        columns.add(new ColumnSpec(0, "clave", "c" + (++col)));
        columns.add(new ColumnSpec(0, "estatus", "c" + (++col)));
        columns.add(new ColumnSpec(0, "fecha", "c" + (++col)));

        columns.add(new ColumnSpec(1, "id", "c" + (++col)));
        columns.add(new ColumnSpec(0, "clave", "c" + (++col)));
        columns.add(new ColumnSpec(0, "descripcion", "c" + (++col)));
        columns.add(new ColumnSpec(1, "idcatalogo", "c" + (++col)));
        columns.add(new ColumnSpec(0, "imagenurl", "c" + (++col)));

        // Index 34: by the counts this nombre closes the article range 29 to 34, and idarticulo at
        // index 40 closes the price range 35 to 40.
        columns.add(new ColumnSpec(0, "nombre", "c" + (++col)));
        columns.add(new ColumnSpec(2, "preciomay", "c" + (++col)));
        columns.add(new ColumnSpec(2, "preciomen", "c" + (++col)));
        columns.add(new ColumnSpec(2, "preciovip1", "c" + (++col)));
        columns.add(new ColumnSpec(2, "preciovip2", "c" + (++col)));
        columns.add(new ColumnSpec(2, "preciovip3", "c" + (++col)));
        columns.add(new ColumnSpec(1, "idarticulo", "c" + (++col)));

        columns.add(new ColumnSpec(1, "idarticulo", "c" + (++col)));
        columns.add(new ColumnSpec(1, "cantidad", "c" + (++col)));

        storeColumnCount = 10;
        settingsColumnCount = 9;
        catalogColumnCount = 7;
        articleColumnCount = 6;
        priceColumnCount = 6;
        stockColumnCount = 2;
        // Starts are list positions: catalogStart is 22 although settingsStart +
        // settingsColumnCount is 19, while the later starts follow start + count, for example
        // priceStart 35 = 29 + 6.
        storeStart = 0;
        settingsStart = 10;
        catalogStart = 22;
        articleStart = 29;
        priceStart = 35;
        stockStart = 41;
    }
}
