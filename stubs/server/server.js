// Stand-in for the app's server (the real one can't be had), for runs and tests on this machine.
// It answers every request the app makes (see ServerUrls and its callers) from the state loaded
// out of a data file, and the app's requests change that state (in memory; the file stays as is):
//   node stubs/server/server.js <data.json>
// Port 3000: the REST paths (GET, JSON arrays) and the images. Port 80: the /php_script/*.php
// form POSTs, answered with a JSON object. Both on 127.0.0.1 (or the loopback address HOST). Prints "listening" when ready.
'use strict';
const http = require('http');
const fs = require('fs');
const zlib = require('zlib');

const REST_PORT = +process.env.REST_PORT || 3000;
const PHP_PORT = +process.env.PHP_PORT || 80;
const HOST = process.env.HOST || '127.0.0.1';
if (!process.argv[2]) { console.error('usage: node server.js <data.json>'); process.exit(2); }
const db = JSON.parse(fs.readFileSync(process.argv[2], 'utf8'));
for (const k of ['tenderos', 'puestos', 'catalogos', 'clientes', 'pedidos', 'avisos', 'errores']) db[k] = db[k] || [];
db.images = db.images || {};

// Column groups of the flat rows, in the order of sync/ProductSchema, ArticleSchema and OrderSchema.
const PUESTO = ['id', 'nombre', 'direccion', 'colonia', 'delegacion', 'codigop', 'pais', 'telefono', 'email', 'urlweb'];
const SETTING = ['iva', 'mensajeria', 'idpuesto', 'aprobacion', 'entrega', 'fiscal', 'pago', 'fecha', 'mensajeriaF'];
const FECHAPYA = ['anuncios', 'promociones', 'idpuesto'];
const CATALOGO = ['id', 'idpuesto', 'nombre', 'imagen', 'clave', 'estatus', 'fecha'];
// The article, price and stock groups, all read from one article.
const ARTICULO = ['id', 'clave', 'descripcion', 'idcatalogo', 'imagenurl', 'nombre',
    'preciomay', 'preciomen', 'preciovip1', 'preciovip2', 'preciovip3', 'idarticulo', 'idarticulo', 'cantidad'];
const CLIENTE = ['id', 'nombre', 'telefono', 'email', 'estatus'];
const PEDIDO = ['id', 'idcliente', 'fecha', 'estatus', 'monto', 'seq', 'idpuesto', 'tipo', 'pagodata'];
const ENVIO = ['nombre', 'calle', 'colonia', 'delegacion', 'estado', 'codigop', 'telefono'];
const FACTURA = ['nombre', 'calle', 'colonia', 'delegacion', 'estado', 'codigop', 'RFC'];
const LINEA = ['idpedido', 'idarticulo', 'cantidad', 'monto'];
const ESTATUS = ['estatus', 'fecha', 'observaciones'];

const pick = (o, keys) => Object.fromEntries(keys.map(k => [k, o[k] ?? '']));
// One flat row: the fields of each [object, keys] group numbered c1, c2, ... in turn.
function flat(groups) {
    const row = {};
    let n = 1;
    for (const [o, keys] of groups) for (const k of keys) row['c' + n++] = o[k] ?? '';
    return row;
}
const byId = (list, id) => list.find(x => x.id === +id);
const pedidosOf = idpuesto => db.pedidos.filter(p => p.idpuesto === +idpuesto);
const catalogosOf = idpuesto => db.catalogos.filter(c => c.idpuesto === +idpuesto);
// Image names in the data become absolute URLs on the host and port the app asked.
const imageUrl = (req, name) => /^https?:/.test(name) ? name :
    'http://' + (req.headers.host || '127.0.0.1:' + REST_PORT) + '/img/' + encodeURIComponent(name) + '.png';

// Catalog + article rows (ArticleSchema c1..c21; in the norelationalpc rows they follow the store and settings columns).
const articleRows = (req, c, before = []) => c.articulos.map(a => flat([...before,
    [{...c, imagen: imageUrl(req, c.imagen)}, CATALOGO],
    [{...a, idcatalogo: c.id, imagenurl: imageUrl(req, a.imagen), idarticulo: a.id}, ARTICULO]]));

function pcRows(req, idpuesto) {
    const p = byId(db.puestos, idpuesto);
    if (!p) return [];
    const head = [[p, PUESTO], [{...p.settings, idpuesto: p.id}, SETTING], [{idpuesto: p.id}, FECHAPYA]];
    return catalogosOf(p.id).filter(c => c.estatus !== 'D').sort((a, b) => a.id - b.id).flatMap(c => articleRows(req, c, head));
}

// One row per order line, the rows of a client and of an order kept together (OrderSchema c1..c34).
const pdRows = pedidos => pedidos.sort((a, b) => a.idcliente - b.idcliente || a.id - b.id).flatMap(p => p.lineas.map(l => flat([
    [byId(db.clientes, p.idcliente) || {}, CLIENTE], [p, PEDIDO],
    [p.envio ? {...p.envio, idpedido: p.id} : {idpedido: 0}, [...ENVIO, 'idpedido']],
    [p.factura ? {...p.factura, idpedido: p.id} : {idpedido: 0}, [...FACTURA, 'idpedido']],
    [{...l, idpedido: p.id}, LINEA]])));
const peRows = pedidos => pedidos.flatMap(p => p.historial.map(h => ({idpedido: p.id, ...pick(h, ESTATUS)})));
const pedidoItem = (id, f) => { const p = byId(db.pedidos, id); return p ? f(p) : []; };

const rest = [
    [/^\/norelationalpc\/(\d+)$/, (req, id) => pcRows(req, id)],
    [/^\/norelationalpd\/(\d+)$/, (req, id) => pdRows(pedidosOf(id))],
    [/^\/norelationalpd\/(\d+)\/(\d+)$/, (req, id, c) => pdRows(pedidosOf(id).filter(p => p.idcliente === +c))],
    [/^\/norelationalpdpedido\/(\d+)\/(\d+)$/, (req, id, n) => pdRows(pedidosOf(id).filter(p => p.id === +n))],
    [/^\/norelationalpe\/(\d+)$/, (req, id) => peRows(pedidosOf(id))],
    [/^\/norelationalpecliente\/(\d+)\/(\d+)$/, (req, id, c) => peRows(pedidosOf(id).filter(p => p.idcliente === +c))],
    [/^\/norelationalpepedido\/(\d+)\/(\d+)$/, (req, id, n) => peRows(pedidosOf(id).filter(p => p.id === +n))],
    [/^\/catalogo\/(\d+)\/[^/]*$/, (req, id) => catalogosOf(id).map(c => pick(c, ['id', 'estatus', 'fecha']))],
    [/^\/norelationalcp\/(\d+)$/, (req, id) => { const c = byId(db.catalogos, id); return c ? articleRows(req, c) : []; }],
    [/^\/pedidoseqtienda\/(\d+)$/, (req, id) => pedidosOf(id).sort((a, b) => a.id - b.id).map(p => pick(p, ['id', 'seq']))],
    [/^\/settings\/(\d+)$/, (req, id) => { const p = byId(db.puestos, id); return p ? [{idpuesto: p.id, ...p.settings}] : []; }],
    [/^\/pedido\/(\d+)$/, (req, id) => pedidoItem(id, p => [pick(p, PEDIDO)])],
    [/^\/clienteid\/(\d+)$/, (req, id) => { const c = byId(db.clientes, id); return c ? [pick(c, CLIENTE)] : []; }],
    [/^\/detalle\/(\d+)$/, (req, id) => pedidoItem(id, p => p.lineas.map(l => pick(l, LINEA.slice(1))))],
    [/^\/estatus\/(\d+)$/, (req, id) => pedidoItem(id, p => p.historial.map(h => pick(h, ESTATUS)))],
    [/^\/direccionp\/(\d+)$/, (req, id) => pedidoItem(id, p => p.envio ? [pick(p.envio, ENVIO)] : [])],
    [/^\/direccionfp\/(\d+)$/, (req, id) => pedidoItem(id, p => p.factura ? [pick(p.factura, FACTURA)] : [])],
    [/^\/marchantedata$/, () => [{versionT: String(db.versionT)}]],
];

// Dates the app keeps as dd/MMM/yyyy (English months) go back to the server as yyyy-MM-dd.
const MONTHS = ['Jan', 'Feb', 'Mar', 'Apr', 'May', 'Jun', 'Jul', 'Aug', 'Sep', 'Oct', 'Nov', 'Dec'];
const isoDate = s => (s || '').replace(/^(\d\d)\/(\w{3})\/(\d{4})/, (m, d, mon, y) =>
    MONTHS.includes(mon) ? `${y}-${String(MONTHS.indexOf(mon) + 1).padStart(2, '0')}-${d}` : m);
const OK = {estatus: 'ok'}, ERROR = {estatus: 'error'};

const scripts = {
    // The app's copy of an order, with its whole status history.
    'marchante_update_pedido_v25.php': f => {
        const p = byId(db.pedidos, f.idpedido);
        if (!p) return ERROR;
        const historial = {};
        for (let i = 0; f[`estatuse[${i}]`] !== undefined; i++)
            historial[f[`estatuse[${i}]`]] = {estatus: f[`estatuse[${i}]`], fecha: isoDate(f[`fechae[${i}]`]), observaciones: f[`observaciones[${i}]`] ?? ''};
        Object.assign(p, {seq: parseInt(f.sequence, 10) || 0, estatus: f.estatusp ?? p.estatus, fecha: isoDate(f.fechap) || p.fecha,
            monto: f.monto ? parseFloat(f.monto) : p.monto, pagodata: f.pagodata ?? '', historial: Object.values(historial)});
        return OK;
    },
    // Status notice for the customer; kept in a log (a repeated POST is logged once).
    'tienda_gcm_statusnotify.php': f => {
        const aviso = {idpedido: +f.idpedido, code: +f.code, sequence: f.sequence ?? '', mensaje: f.mensaje ?? ''};
        if (!db.avisos.some(a => ['idpedido', 'code', 'sequence', 'mensaje'].every(k => a[k] === aviso[k])))
            db.avisos.push({...aviso, time: new Date().toISOString()});
        return OK;
    },
    // The order's card payment id, and the order's deposit detail.
    'tienda_pedido_acc_v25.php': f => { const p = byId(db.pedidos, f.id); return p && p.pagoTarjeta ? {...OK, detalle: p.pagoTarjeta} : ERROR; },
    'tienda_pedido_acca_v25.php': f => { const p = byId(db.pedidos, f.id); return p && p.abono ? {...OK, detalle: p.abono} : ERROR; },
    // Password change.
    'tienda_cchain.php': f => { const t = byId(db.tenderos, f.id); if (!t || !f.cadena) return ERROR; t.password = f.cadena; return OK; },
    // Login; the push token sent with it is stored.
    'tienda_login_v25.php': f => {
        const t = db.tenderos.find(t => t.email.toLowerCase() === (f.email || '').toLowerCase() && t.password === f.passwd);
        if (!t) return ERROR;
        if (f.gcmid) t.token = f.gcmid;
        return {...OK, tendero: t.id, puesto: t.idpuesto, nombre: t.nombre};
    },
    // Push token of a store user.
    'tiendamarchante_gcm.php': f => { const t = byId(db.tenderos, f.idtendero); if (!t || !f.regid) return ERROR; t.token = f.regid; return OK; },
    // Crash report, one per user and time.
    'alta_errores_tienda.php': f => {
        db.errores = db.errores.filter(e => !(e.id_usuario === f.id_usuario && e.fecha === f.fecha));
        db.errores.push(f);
        return OK;
    },
};

// Images: a "#rrggbb" colour in the data gives a small solid PNG; anything else is base64 PNG data.
function crc32(buf) {
    let c = ~0;
    for (const b of buf) { c ^= b; for (let k = 0; k < 8; k++) c = (c >>> 1) ^ (0xEDB88320 & -(c & 1)); }
    return ~c >>> 0;
}
function solidPng(hex, size = 32) {
    const rgb = [1, 3, 5].map(i => parseInt(hex.slice(i, i + 2), 16));
    const raw = Buffer.alloc((size * 3 + 1) * size);
    for (let y = 0; y < size; y++) for (let x = 0; x < size; x++) raw.set(rgb, y * (size * 3 + 1) + 1 + x * 3);
    const chunk = (type, data) => {
        const td = Buffer.concat([Buffer.from(type), data]), out = Buffer.alloc(td.length + 8);
        out.writeUInt32BE(data.length, 0); td.copy(out, 4); out.writeUInt32BE(crc32(td), td.length + 4);
        return out;
    };
    const ihdr = Buffer.alloc(13);
    ihdr.writeUInt32BE(size, 0); ihdr.writeUInt32BE(size, 4); ihdr.set([8, 2, 0, 0, 0], 8);
    return Buffer.concat([Buffer.from([137, 80, 78, 71, 13, 10, 26, 10]), chunk('IHDR', ihdr),
        chunk('IDAT', zlib.deflateSync(raw)), chunk('IEND', Buffer.alloc(0))]);
}

function send(res, status, body, type = 'application/json; charset=utf-8') {
    res.writeHead(status, {'Content-Type': type, 'Cache-Control': 'no-cache'});
    res.end(typeof body === 'string' || Buffer.isBuffer(body) ? body : JSON.stringify(body));
}

const restServer = http.createServer((req, res) => {
    const path = new URL(req.url, 'http://x').pathname.replace(/\/+/g, '/');
    const img = /^\/img\/([^/]+)\.png$/.exec(path);
    if (req.method === 'GET' && img) {
        const data = db.images[decodeURIComponent(img[1])];
        if (data === undefined) return send(res, 404, ERROR);
        return send(res, 200, data.startsWith('#') ? solidPng(data) : Buffer.from(data, 'base64'), 'image/png');
    }
    for (const [re, handler] of rest) {
        const m = re.exec(path);
        if (req.method === 'GET' && m) return send(res, 200, handler(req, ...m.slice(1)));
    }
    send(res, 404, ERROR);
});

const phpServer = http.createServer((req, res) => {
    const m = /^\/php_script\/([\w.]+)$/.exec(new URL(req.url, 'http://x').pathname);
    const script = m && Object.hasOwn(scripts, m[1]) && scripts[m[1]];
    if (req.method !== 'POST' || !script) return send(res, 404, ERROR);
    let body = '';
    req.setEncoding('utf8');
    req.on('data', d => body += d);
    req.on('end', () => send(res, 200, script(Object.fromEntries(new URLSearchParams(body)))));
});

let ready = 0;
const up = () => { if (++ready === 2) console.log('listening'); };
restServer.listen(REST_PORT, HOST, up);
phpServer.listen(PHP_PORT, HOST, up);
