/*
 * Holds every server endpoint as a string built once, when the class loads. serverHost comes from
 * the "marchante.server" system property and falls back to a built-in host. The REST-style paths
 * add port 3000, while the PHP scripts hang off the bare host, and the request services read these
 * constants as they stand.
 */
package com.telrivan.marchantetienda.tools;

public final class ServerUrls {
    private static final String port;
    private static final String serverHostWithPort;
    private static final String phpBaseUrl;
    /**
     * The comparison of two different literals is always false, so the fallback is always the
     * second host. This field is initialised at its declaration, which Java runs before the static
     * block below because it appears earlier in the class. If it were moved after the block it
     * would still be null there, and every URL would start with "null".
     */
    static final String serverHost = System.getProperty("marchante.server",
        "release".contentEquals("debug") ?
        "https://debug-server.example" :
        "https://server.example");
    public static final String catalogoUrl;
    static final String clienteIdUrl;
    static final String detalleUrl;
    static final String estatusUrl;
    static final String direccionFpUrl;
    static final String pedidoSeqUrl;
    static final String pedidoUrl;
    static final String direccionPUrl;
    static final String settingsUrl;
    public static final String norelationalPcUrl;
    public static final String norelationalPdUrl;
    public static final String norelationalPdPedidoUrl;
    public static final String norelationalPeUrl;
    public static final String norelationalPeClienteUrl;
    public static final String norelationalPePedidoUrl;
    public static final String norelationalCpUrl;
    static final String marchanteDataUrl;

    //scripts
    static final String  updatePedidoScriptUrl;
    static final String  loginScriptUrl;
    static final String  gcmStatusScriptUrl;
    static final String  cchainScriptUrl;
    public static final String  gcmScriptUrl;
    static final String  pedidoAccScriptUrl;
    static final String  pedidoAccaScriptUrl;
    static final String  errorLogScriptUrl;


    static{
        // Both branches are "3000", so the port never varies.
        port = "release".contentEquals("debug") ? "3000":"3000";
        serverHostWithPort = serverHost+":"+port;
        catalogoUrl = serverHostWithPort+"/catalogo";
        clienteIdUrl = serverHostWithPort+"/clienteid";
        detalleUrl = serverHostWithPort+"/detalle";
        estatusUrl = serverHostWithPort+"/estatus";
        direccionFpUrl = serverHostWithPort+"/direccionfp";
        pedidoSeqUrl = serverHostWithPort+"/pedidoseqtienda";
        pedidoUrl = serverHostWithPort+"/pedido";
        direccionPUrl = serverHostWithPort+"/direccionp";
        settingsUrl = serverHostWithPort+"/settings";
        // These six end in a slash, unlike the others, so whatever is appended follows a separator
        // directly.
        norelationalPcUrl = serverHostWithPort+"/norelationalpc/";
        norelationalPdUrl = serverHostWithPort+"/norelationalpd/";
        norelationalPdPedidoUrl = serverHostWithPort+"/norelationalpdpedido/";
        norelationalPeUrl = serverHostWithPort+"/norelationalpe/";
        norelationalPeClienteUrl = serverHostWithPort+"/norelationalpecliente/";
        norelationalPePedidoUrl = serverHostWithPort+"/norelationalpepedido/";
        norelationalCpUrl = serverHostWithPort+"/norelationalcp";
        // PHP scripts use the host without the port, so they reach the default port for the
        // scheme.
        phpBaseUrl = serverHost;
        updatePedidoScriptUrl = phpBaseUrl+"/php_script/marchante_update_pedido_v25.php";
        loginScriptUrl = phpBaseUrl+"/php_script/tienda_login_v25.php";
        gcmStatusScriptUrl =phpBaseUrl+"/php_script/tienda_gcm_statusnotify.php";
        cchainScriptUrl = phpBaseUrl+"/php_script/tienda_cchain.php";
        gcmScriptUrl = phpBaseUrl+"/php_script/tiendamarchante_gcm.php";
        pedidoAccScriptUrl = phpBaseUrl+"/php_script/tienda_pedido_acc_v25.php";
        pedidoAccaScriptUrl = phpBaseUrl+"/php_script/tienda_pedido_acca_v25.php";
        errorLogScriptUrl = phpBaseUrl+"/php_script/alta_errores_tienda.php";
        marchanteDataUrl = serverHostWithPort + "/marchantedata";
    }
}
