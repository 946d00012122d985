/*
 * Defines and opens the app's local SQLite store: the constructor fixes the file name and schema
 * version 2, onCreate builds the tables, indexes and views for a new file, and onUpgrade moves a
 * version 1 file to version 2. SQLiteOpenHelper decides which of these runs when the database is
 * first opened, then calls onOpen, which turns on foreign key enforcement for the connection.
 * Customers, orders, order lines, status history and addresses are linked by key, as are stores,
 * catalogs, articles, prices and stock. Several read-only views join these tables for listing.
 */
package com.telrivan.marchantetienda.provider;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Helper para crear y acceder a la base de datos
 */
public final class MarchanteDatabaseHelper extends SQLiteOpenHelper {

    /**
     * A null factory gives the default cursor. Raising the version number makes SQLiteOpenHelper
     * call onUpgrade on existing files with their stored version, so onUpgrade needs a branch for
     * each new step.
     */
    public MarchanteDatabaseHelper(Context ctx) {
        super(ctx, "marchante", null, 2);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onOpen(SQLiteDatabase db) {
        // SQLite leaves foreign key enforcement off for each new connection. This runs on every
        // open, after onCreate and onUpgrade (so that rebuilding pedido in onUpgrade cascades
        // nothing), and without it none of the ON DELETE and ON UPDATE CASCADE clauses below take
        // effect.
        db.setForeignKeyConstraintsEnabled(true);
    }

    /**
     * {@inheritDoc}
     */
    @Override
	public void onCreate(SQLiteDatabase db) {
        // Columns declared with no type, such as nombre and email, get no type affinity, so SQLite
        // stores whatever value type is bound. _id is the local row key; id is a separate key that
        // pedido points to.
        db.execSQL("CREATE TABLE if not exists cliente (_id integer PRIMARY KEY autoincrement," +
				" id integer not null,nombre not null," +
				" email not null, telefono not null," +
				"estatus not null" +
				");");
        // Besides rejecting duplicate ids, this unique index makes cliente.id a valid parent key.
        // SQLite reports a foreign key mismatch on writes to pedido if the referenced column is
        // neither a primary key nor uniquely indexed.
        db.execSQL("CREATE UNIQUE INDEX if not exists id_UNIQUE ON cliente(id ASC);");
        // No two customers can share an email; inserting an email that already exists fails with a
        // constraint error.
        db.execSQL("CREATE UNIQUE INDEX if not exists email_UNIQUE ON cliente(email ASC);");

        // id is nullable, so an order can exist locally before it receives one, but rows in
        // estatus, detalle and the address tables can only point at orders that have an id.
        // "integer unsigned" still gets INTEGER affinity; SQLite does not enforce the unsigned
        // part. puesto is referenced before it is created, which SQLite accepts because foreign
        // keys are checked when rows are written.
        db.execSQL("CREATE TABLE if not exists pedido (_id integer PRIMARY KEY autoincrement, " +
				"id integer null, " +
				"idcliente integer not null, " +
				"fecha null, " +
				"monto real null," +
				"estatus null, " +
				"seq integer not null, " +
				"idpuesto integer not null, " +
				"sendflag integer not null default 1, " +
				"tipo integer unsigned not null default 0, " +
				"pagodata not null default '', " +
				"verificacion integer unsigned not null default 0, " +
				"FOREIGN KEY (idcliente) " +
				"REFERENCES cliente(id) ON DELETE CASCADE, " +
				"FOREIGN KEY (idpuesto) " +
				"REFERENCES puesto(id) ON DELETE CASCADE);");
        db.execSQL("CREATE INDEX if not exists fk_pedido_cliente1_idx ON pedido(idcliente ASC);");
        db.execSQL("CREATE INDEX if not exists idp ON pedido(idpuesto);");
        // SQLite treats NULLs as distinct in a unique index, so any number of orders may lack an
        // id. The index also makes pedido.id usable as the parent key for estatus, detalle,
        // direccion and direccion_fpedido.
        db.execSQL("CREATE UNIQUE INDEX if not exists idp_UNIQUE ON pedido(id);");

		// Inner join on cliente.id, so an order whose customer row is absent does not appear. Adds
		// the customer name to the order columns.
		db.execSQL("CREATE VIEW if not exists pedidoview AS SELECT pedido._id as _id, " +
				"pedido.id as id, " +
				"pedido.idcliente as idcliente, " +
				"pedido.fecha as fecha, " +
				"pedido.monto as monto, " +
				"pedido.estatus as estatus, " +
				"pedido.seq as seq, " +
				"pedido.idpuesto as idpuesto, " +
				"pedido.tipo as tipo, " +
				"pedido.pagodata as pagodata, " +
				"pedido.verificacion as verificacion, " +
				"pedido.sendflag as sendflag, " +
				"cliente.nombre as nombre " +
				"FROM pedido, cliente WHERE cliente.id = pedido.idcliente;");

        db.execSQL("CREATE TABLE if not exists estatus (id integer PRIMARY KEY autoincrement, " +
				"estatus not null," +
				"fecha not null, " +
				"observaciones null," +
				"idpedido integer not null," +
				"FOREIGN KEY (idpedido) " +
				"REFERENCES pedido(id) ON DELETE CASCADE);");
        // Unique on the pair, so each status value is recorded at most once per order; a second
        // insert of the same pair fails.
        db.execSQL("CREATE UNIQUE INDEX if not exists fk_estatus_pedido1_idx ON estatus(idpedido, estatus ASC);");

        db.execSQL("CREATE TABLE if not exists detalle (_id integer PRIMARY KEY autoincrement, " +
				"idarticulo integer not null, " +
				"cantidad integer not null," +
				"monto real not null," +
				"idpedido integer not null," +
				"FOREIGN KEY (idpedido) " +
				"REFERENCES pedido(id) ON DELETE CASCADE);");
        // Allows one line per article per order; a second insert for the same pair fails under the
        // default conflict handling.
        db.execSQL("CREATE UNIQUE INDEX if not exists fk_detalle_pedido1_idx ON detalle(idpedido,idarticulo ASC);");

        // id is the declared primary key, which serves as the parent key for pedido, setting and
        // catalogo without a separate index.
        db.execSQL("CREATE TABLE if not exists puesto (" +
				"id integer not null," +
				"nombre not null, " +
				"direccion, " +
				"colonia, " +
				"delegacion, " +
				"codigop, " +
				"pais, " +
				"telefono," +
				"email," +
				"urlweb, " +
				"PRIMARY KEY (id));");

        // idpuesto as primary key allows one settings row per store, and that row is deleted
        // together with the store.
        db.execSQL("CREATE TABLE if not exists setting (" +
				"idpuesto integer PRIMARY KEY not null, " +
				"iva integer not null, " +
				"mensajeria real not null, " +
				"mensajeriaF real not null, " +
				"fecha null, " +
				"aprobacion integer unsigned default 1, " +
				"entrega integer unsigned not null default 6, " +
				"fiscal integer unsigned not null default 16, " +
				"pago integer unsigned not null default 40, " +
				"FOREIGN KEY (idpuesto) " +
				"REFERENCES puesto(id) ON DELETE CASCADE);");

        db.execSQL("CREATE TABLE if not exists catalogo (_id integer PRIMARY KEY autoincrement, id integer not null, " +
				"idpuesto integer not null, " +
				"nombre not null, " +
				"imagen null, " +
				"clave null, " +
				"estatus null, " +
				"fecha null, " +
				"FOREIGN KEY (idpuesto) " +
				"REFERENCES puesto(id) ON DELETE CASCADE);");
        // id alone is unique across all stores, which makes catalogo.id usable as the parent key
        // for articulos.
        db.execSQL("CREATE UNIQUE INDEX if not exists idc_UNIQUE ON catalogo(id ASC);");
        db.execSQL("CREATE UNIQUE INDEX if not exists idc2_UNIQUE ON catalogo(id, idpuesto);");

        db.execSQL("CREATE TABLE if not exists articulos (_id integer PRIMARY KEY autoincrement, id integer not null, " +
                "clave null," +
				"descripcion null, " +
				"idcatalogo integer not null," +
				"imagenurl null," +
				"nombre not null, " +
                "FOREIGN KEY (idcatalogo) " +
                "REFERENCES catalogo(id) ON DELETE CASCADE);");
        // Makes articulos.id usable as the parent key for precio_articulo and inventario.
        db.execSQL("CREATE UNIQUE INDEX if not exists ida_UNIQUE ON articulos(id ASC);");
        db.execSQL("CREATE UNIQUE INDEX if not exists ida2_UNIQUE ON articulos(id, idcatalogo);");

        // The primary key on idarticulo keeps at most one price row per article; only preciomen is
        // required.
        db.execSQL("CREATE TABLE if not exists precio_articulo (" +
				"idarticulo integer not null," +
				"preciomen real not null, " +
				"preciomay real, " +
				"preciovip1 real, " +
				"preciovip2 real, " +
				"preciovip3 real, " +
				"PRIMARY KEY (idarticulo), " +
				"FOREIGN KEY (idarticulo) " +
				"REFERENCES articulos(id) ON DELETE CASCADE);");

        db.execSQL("CREATE TABLE if not exists inventario (" +
				"idarticulo integer not null," +
				"cantidad integer not null," +
				"PRIMARY KEY (idarticulo), " +
				"FOREIGN KEY (idarticulo) " +
				"REFERENCES articulos(id) ON DELETE CASCADE);");

        // Has no foreign key, so entries stay when their article is deleted; the promociones view
        // omits them because its join needs a matching article.
        db.execSQL("CREATE TABLE if not exists prom_principal (" +
				"idarticulo integer not null, " +
				"PRIMARY KEY (idarticulo));");

        // Has no primary key, so an order may carry several address rows; the index on idpedido
        // serves lookups and the cascading delete.
        db.execSQL("CREATE TABLE if not exists direccion (" +
				"idpedido integer not null, " +
				"nombre null, "+
				"calle null, "+
				"colonia null, "+
				"delegacion null, "+
				"estado null, "+
				"codigop null, "+
				"telefono null, "+
				"FOREIGN KEY (idpedido) " +
				"REFERENCES pedido(id) ON DELETE CASCADE);");
		db.execSQL("CREATE INDEX if not exists idirp1 ON direccion(idpedido);");

		db.execSQL("CREATE TABLE if not exists direccion_fpedido (" +
				"idpedido integer not null, " +
				"RFC null, " +
				"nombre null, "+
				"calle null, "+
				"colonia null, "+
				"delegacion null, "+
				"estado null, "+
				"codigop null, "+
				"FOREIGN KEY (idpedido) " +
				"REFERENCES pedido(id) ON DELETE CASCADE);");
		db.execSQL("CREATE INDEX if not exists idirfp1 ON direccion_fpedido(idpedido);");

        // Unlike pedido, this table references cliente._id, the local row key. If that _id
        // changes, ON UPDATE CASCADE rewrites idcliente, and deleting the customer deletes these
        // rows.
        db.execSQL("CREATE TABLE if not exists direccion_fiscal (idcliente integer not null, " +
                "RFC null, " +
                "nombre null, "+
                "calle null, "+
                "colonia null, "+
                "delegacion null, "+
                "estado null, "+
                "codigop null, "+
                "FOREIGN KEY (idcliente) " +
                "REFERENCES cliente(_id) ON UPDATE CASCADE ON DELETE CASCADE);");
        db.execSQL("CREATE INDEX if not exists idirf1 ON direccion_fiscal(idcliente ASC);");

		db.execSQL("CREATE TABLE if not exists direccion_cliente (idcliente integer not null, " +
				"nombre null, "+
				"calle null, "+
				"colonia null, "+
				"delegacion null, "+
				"estado null, "+
				"codigop null, "+
				"telefono null, "+
				"FOREIGN KEY (idcliente) " +
				"REFERENCES cliente(_id) ON UPDATE CASCADE ON DELETE CASCADE);");
		db.execSQL("CREATE INDEX if not exists idirc1 ON direccion_cliente(idcliente ASC);");

        // Inner joins across four tables: an article appears only when it has an inventory row, a
        // price row and a catalog. idpuesto comes from the catalog.
        db.execSQL("CREATE VIEW if not exists articulosq AS SELECT articulos._id as _id, " +
                "articulos.id as id, " +
                "articulos.clave as clave, " +
                "articulos.descripcion as descripcion, " +
                "articulos.idcatalogo as idcatalogo, " +
                "catalogo.idpuesto as idpuesto, " +
                "articulos.imagenurl as imagenurl, " +
                "articulos.nombre as nombre, " +
                "inventario.cantidad as cantidad, " +
                "precio_articulo.preciomen as preciomen, " +
                "precio_articulo.preciomay as preciomay, " +
                "precio_articulo.preciovip1 as preciovip1, " +
                "precio_articulo.preciovip2 as preciovip2, " +
                "precio_articulo.preciovip3 as preciovip3 " +
                "FROM articulos, inventario, precio_articulo, catalogo " +
                "WHERE articulos.id = inventario.idarticulo " +
                "and precio_articulo.idarticulo = articulos.id " +
                "and catalogo.id = articulos.idcatalogo;");

		// Selects the articulosq rows whose id is listed in prom_principal; the view has no _id
		// column.
		db.execSQL("CREATE VIEW if not exists promociones AS SELECT articulosq.id as id, " +
				"articulosq.clave as clave, " +
				"articulosq.descripcion as descripcion, " +
				"articulosq.idcatalogo as idcatalogo, " +
				"articulosq.idpuesto as idpuesto, " +
				"articulosq.imagenurl as imagenurl, " +
				"articulosq.nombre as nombre, " +
				"articulosq.cantidad as cantidad, " +
				"articulosq.preciomen as preciomen, " +
				"articulosq.preciomay as preciomay, " +
				"articulosq.preciovip1 as preciovip1, " +
				"articulosq.preciovip2 as preciovip2, " +
				"articulosq.preciovip3 as preciovip3 " +
				"FROM articulosq, prom_principal " +
				"WHERE articulosq.id = prom_principal.idarticulo;");

        // Exposes detalle.idarticulo as id and adds article data; an order line whose article is
        // missing from articulosq is left out.
        db.execSQL("CREATE VIEW if not exists detalleview AS SELECT detalle._id as _id, " +
				"detalle.idarticulo as id, " +
				"detalle.cantidad as cantidad, " +
				"detalle.monto as monto, " +
				"detalle.idpedido as idpedido, " +
				"articulosq.idpuesto as idpuesto, " +
				"articulosq.imagenurl as imagenurl, " +
				"articulosq.descripcion as descripcion, " +
				"articulosq.preciomen as preciomen, " +
				"articulosq.preciomay as preciomay, " +
				"articulosq.nombre as nombre " +
                "FROM detalle, articulosq " +
                "WHERE articulosq.id = detalle.idarticulo;");

		// Keyed by user and fecha, so two errors with the same pair cannot both be stored.
		// e_syncpendiente defaults to 1 for new rows.
		db.execSQL("CREATE TABLE if not exists errores (id_usuario integer not null, " +
				"fecha not null, " +
				"stacktrace not null, " +
				"brand null, " +
				"device null, " +
				"model null, " +
				"id null, " +
				"product null, " +
				"sdk null, " +
				"lanzamiento null, " +
				"incremental null, " +
				"marchanteversion null, " +
				"e_syncpendiente integer default 1, " +
				"PRIMARY KEY (id_usuario, fecha));");
    }

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Only the step from 1 to 2 is handled; for any other pair the method returns without
		// changes. The constructor always requests version 2.
		if( newVersion == 2 ){
			if( oldVersion == 1 ){
				// ADD COLUMN fills existing rows with the column default. Settings kept from
				// version 1 therefore get aprobacion 1, entrega 11, fiscal 20, pago 44 and
				// mensajeriaF 0. SQLite requires a non-null default when adding a not null column,
				// which mensajeriaF has.
				db.execSQL("ALTER TABLE setting add column aprobacion integer unsigned default 1");
				db.execSQL("ALTER TABLE setting add column entrega integer unsigned default 11");
				db.execSQL("ALTER TABLE setting add column fiscal integer unsigned default 20");
				db.execSQL("ALTER TABLE setting add column pago integer unsigned default 44");
				db.execSQL("ALTER TABLE setting add column fecha null");
				db.execSQL("ALTER TABLE setting add column mensajeriaF real not null default 0");
				// These columns are added to the old table first so that the copy below can select
				// them.
				db.execSQL("ALTER TABLE pedido add column tipo integer unsigned not null default 0");
				db.execSQL("ALTER TABLE pedido add column pagodata not null default ''");
				db.execSQL("ALTER TABLE pedido add column verificacion integer unsigned not null default 0");

				// Uses the same definition as in onCreate under a temporary name, so the rows can
				// be copied before the old table is dropped.
				db.execSQL("CREATE TABLE if not exists pedidov2 (_id integer PRIMARY KEY autoincrement, " +
						"id integer null, " +
						"idcliente integer not null, " +
						"fecha null, " +
						"monto real null," +
						"estatus null, " +
						"seq integer not null, " +
						"idpuesto integer not null, " +
						"sendflag integer not null default 1, " +
						"tipo integer unsigned not null default 0, " +
						"pagodata not null default '', " +
						"verificacion integer unsigned not null default 0, " +
						"FOREIGN KEY (idcliente) " +
						"REFERENCES cliente(id) ON DELETE CASCADE, " +
						"FOREIGN KEY (idpuesto) " +
						"REFERENCES puesto(id) ON DELETE CASCADE);");
				// After the rename these indexes keep their v2 names, which differ from the names
				// onCreate uses for a new file.
				db.execSQL("CREATE INDEX if not exists fk_pedido_cliente1_idxv2 ON pedidov2(idcliente ASC);");
				db.execSQL("CREATE INDEX if not exists idpv2 ON pedidov2(idpuesto);");
				db.execSQL("CREATE UNIQUE INDEX if not exists idp_UNIQUEv2 ON pedidov2(id);");
				// Copies _id and id explicitly, so the keys referenced by estatus, detalle and the
				// address tables stay the same after the rebuild.
				db.execSQL("INSERT INTO pedidov2(_id, id, idcliente, fecha, monto,estatus, seq, idpuesto, sendflag, tipo, pagodata, verificacion) SELECT _id, id, idcliente, fecha, monto,estatus, seq, idpuesto, sendflag, tipo, pagodata, verificacion FROM pedido");
				// The view is dropped before the table and recreated after the rename, so it reads
				// from the rebuilt pedido.
				db.execSQL("DROP VIEW pedidoview");
				db.execSQL("DROP TABLE pedido");
				db.execSQL("ALTER TABLE pedidov2 RENAME TO pedido");
				db.execSQL("CREATE VIEW if not exists pedidoview AS SELECT pedido._id as _id, " +
						"pedido.id as id, " +
						"pedido.idcliente as idcliente, " +
						"pedido.fecha as fecha, " +
						"pedido.monto as monto, " +
						"pedido.estatus as estatus, " +
						"pedido.seq as seq, " +
						"pedido.idpuesto as idpuesto, " +
						"pedido.tipo as tipo, " +
						"pedido.pagodata as pagodata, " +
						"pedido.verificacion as verificacion, " +
						"pedido.sendflag as sendflag, " +
						"cliente.nombre as nombre " +
						"FROM pedido, cliente WHERE cliente.id = pedido.idcliente;");

				// Gives upgraded files the same errores table as new ones; if not exists leaves an
				// existing table untouched.
				db.execSQL("CREATE TABLE if not exists errores (id_usuario integer not null, " +
						"fecha not null, " +
						"stacktrace not null, " +
						"brand null, " +
						"device null, " +
						"model null, " +
						"id null, " +
						"product null, " +
						"sdk null, " +
						"lanzamiento null, " +
						"incremental null, " +
						"marchanteversion null, " +
						"e_syncpendiente integer default 1, " +
						"PRIMARY KEY (id_usuario, fecha));");
			}
		}
    }
}
