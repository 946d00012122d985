/*
 * Robolectric tests of the order detail screen. Each test installs the store from the orders.json
 * fixture, launches the app, opens an order by tapping its row, and checks the texts and buttons
 * shown or presses them. After a dialog is confirmed, the test pops and runs the IntentServices
 * the app started: PullPedidoService uploads, GCMStatusNotify notifies the customer, and the
 * verify services check the payment. It then checks the provider rows and service extras, and,
 * after a second install, what the server kept. One StandInServer per test is stopped after it;
 * the offline test stops it midway and makes a new one, which stopServer then stops.
 */
package com.telrivan.marchantetienda.tabs.detalle;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.telrivan.marchantetienda.R;
import com.telrivan.marchantetienda.StandInServer;
import com.telrivan.marchantetienda.main.MainActivity;
import com.telrivan.marchantetienda.provider.MarchanteProvider;
import com.telrivan.marchantetienda.tools.GCMStatusNotify;
import com.telrivan.marchantetienda.tools.PullPedidoService;
import com.telrivan.marchantetienda.tools.VerifyAbonoService;
import com.telrivan.marchantetienda.tools.VerifyPaymentService;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

import static com.telrivan.marchantetienda.StandInServer.idle;
import static com.telrivan.marchantetienda.provider.MarchanteProviderTest.count;
import static com.telrivan.marchantetienda.tabs.OrdersApp.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An order's detail in the Pedidos tab, and what the store user does with it. */
@RunWith(RobolectricTestRunner.class)
public class DetalleTest {
    /**
     * The field is reassigned in the offline test, so stopServer always stops the latest server.
     */
    private StandInServer server;
    private MainActivity main;

    @Before
    public void installTheStore() throws Exception {
        // Created before install, whose sync reads the fixture from it.
        server = new StandInServer("src/test/resources/orders/orders.json");
        install();
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
    }

    /** Taps the order at that place of the list (newest first: 600 … 606) and gives its detail. */
    private View open(int position) {
        RecyclerView list = main.findViewById(R.id.rvPedido);
        // Positions follow the list's newest-first order, so open(0) is order 600 and open(6) is
        // order 606.
        tap(list, position);
        // The detail fragment is looked up under "detallexpedido"; if the tap opened nothing,
        // getView is called on null and throws.
        return shown(main, "detallexpedido").getView();
    }

    /** The customer and status of each row that shows the pending-upload icon. */
    private static String pending(RecyclerView list) {
        StringBuilder rows = new StringBuilder();
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            View row = row(list, position);
            // Entries are joined with no separator, so an empty result means no row is pending,
            // and one pending row reads "name: status".
            if (shows(row, R.id.ivNetwork)) rows.append(text(row, R.id.tvNombrePedido)).append(": ").append(text(row, R.id.tvPedidoStatus));
        }
        return rows.toString();
    }

    private static boolean shows(View screen, int id) {
        return screen.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static void click(View screen, int id) {
        screen.findViewById(id).performClick();
        idle();
    }

    private static void clickDialogButton(int which) {
        // The buttons of the dialog opened most recently; which is a constant such as
        // AlertDialog.BUTTON_POSITIVE.
        ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
        idle();
    }

    @Test
    public void openingAnOrderShowsItsAmountsIndicationsAndObservations() {
        main = launch();
        View detail = open(0);
        assertEquals("$40.00", text(detail, R.id.tvtotalfinaldetalle));
        assertEquals("$40.00", text(detail, R.id.tvtotaldetalle));
        assertEquals("$6.40", text(detail, R.id.tvivadetalle));
        assertEquals("$50.00", text(detail, R.id.tvenviodetalle));
        // Only the start of the text is checked: the item count and the delivery line.
        assertTrue(text(detail, R.id.tvDetalles).startsWith("Cantidad de Artículos: 3\nEnvío a Domicilio (Cd México)"));
        assertTrue(shows(detail, R.id.llObsDetalle));
        assertEquals("Sin hielo", text(detail, R.id.tvDetalleObs1));
    }

    @Test
    public void theButtonsFollowTheStatusTypeAndPayment() {
        set("id=602", "verificacion", 1); // card, pickup, verified
        set("id=603", "estatus", "S", "tipo", 24); // sent, delivery
        set("id=605", "verificacion", 1); // delivery, verified
        main = launch();
        int[] buttons = {R.id.btEnviarPedido, R.id.btRechazarPedido, R.id.btVerificarPago, R.id.btPedidoEnviado,
                R.id.btCierraPedido, R.id.btDireccionEnvio, R.id.btInformacionFiscal, R.id.btDetallePedido};
        String[] expected = {
                "accept reject address billing items", // 600 E, delivery, invoice
                "accept reject items", // 601 E, pickup
                "close items", // 602 R, card verified, pickup
                "close address items", // 603 S, delivery
                "verify items", // 604 R, deposit not verified
                "shipped address items", // 605 R, delivery, verified
                "close items"}; // 606 K, pickup, cash
        String[] names = {"accept", "reject", "verify", "shipped", "close", "address", "billing", "items"};
        for (int position = 0; position < expected.length; position++) {
            View detail = open(position);
            StringBuilder shown = new StringBuilder();
            // Visible button names are joined with single spaces in the array's order, so each
            // expected string lists them in that same order.
            for (int i = 0; i < buttons.length; i++) if (shows(detail, buttons[i])) shown.append(shown.length() > 0 ? " " : "").append(names[i]);
            assertEquals("order at " + position, expected[position], shown.toString());
            // Going back to the list lets the next open() tap a row again.
            main.onBackPressed();
            idle();
        }
    }

    @Test
    public void theItemsShippingAddressAndBillingDataOfAnOrder() throws Exception {
        main = launch();
        // Passing null restores the default io scheduler that launch replaced with trampoline, so
        // the items query really runs on another thread and the test must use idleUntil.
        RxJavaPlugins.setIoSchedulerHandler(null); // the items' query runs on a thread of its own, as on a phone
        click(open(0), R.id.btDetallePedido);
        View items = shown(main, "detalleitemxpedido").getView();
        assertEquals("$40.00", text(items, R.id.tvMontoDetalleItems));
        RecyclerView rows = items.findViewById(R.id.rvDetalle);
        // Waits for the worker-thread query to fill the adapter with this order's two items.
        StandInServer.idleUntil(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals("Refresco", text(row(rows, 0), R.id.tvDetalleItemNombre));
        assertEquals("2", text(row(rows, 0), R.id.tvDetalleItemCantidad));
        assertEquals("$30.00", text(row(rows, 0), R.id.tvDetalleItemMonto));
        // "items" is the name of the adapter's row list field, which the helper swaps out.
        assertRereadOnMainThread(rows, "items");
        main.onBackPressed();
        idle();

        click(shown(main, "detallexpedido").getView(), R.id.btDireccionEnvio);
        assertEquals("Reforma 5", text(shown(main, "direccionpedido").getView(), R.id.tvDirCalle));
        main.onBackPressed();
        idle();
        click(shown(main, "detallexpedido").getView(), R.id.btInformacionFiscal);
        assertEquals("PEAA800101XXX", text(shown(main, "informacionfiscal").getView(), R.id.tvIFRFC));
    }

    @Test
    public void acceptingAnOrderSetsItsAmountUploadsItAndNotifiesTheCustomer() throws Exception {
        main = launch();
        click(open(0), R.id.btEnviarPedido);
        AlertDialog amount = ShadowAlertDialog.getLatestAlertDialog();
        Locale device = Locale.getDefault();
        // Set only around the confirm click, so the amount is read and written under this locale,
        // then restored at once so later tests keep the device locale.
        Locale.setDefault(new Locale("es", "ES")); // a phone whose own currency is not written with $
        ((EditText) amount.findViewById(R.id.etConfirmMonto)).setText("3500");
        ((EditText) amount.findViewById(R.id.etMensajeCliente)).setText("Llega mañana");
        clickDialogButton(AlertDialog.BUTTON_POSITIVE);
        Locale.setDefault(device);
        // The app's write is asynchronous, so the test waits for the status row; the typed 3500 is
        // then expected as monto 35 with seq 1, and sendflag 0 until the upload.
        StandInServer.idleUntil(() -> count(MarchanteProvider.estatusUri, "idpedido=600 and estatus='K' and observaciones='Llega mañana'") == 1);
        assertEquals(1, count(MarchanteProvider.pedidoUri, "id=600 and estatus='K' and monto=35 and seq=1 and sendflag=0"));

        // The BOOLEAN extra is expected as 2 for accepting; rejecting, shipping and closing expect
        // 4, 6 and 8.
        Intent pull = runService(PullPedidoService.class);
        assertEquals(2, pull.getIntExtra("com.telrivan.marchante.tools.pullpedidoservice.BOOLEAN", 0));
        // After the service runs, sendflag 1 marks the order as uploaded.
        assertEquals(1, count(MarchanteProvider.pedidoUri, "id=600 and sendflag=1")); // uploaded
        Intent notice = runService(GCMStatusNotify.class);
        assertEquals(600, notice.getIntExtra("gcmidpedido", 0));
        assertEquals(0, notice.getIntExtra("gcmcode", -1));
        assertEquals("1", notice.getStringExtra("gcmseq"));
        assertEquals("Llega mañana", notice.getStringExtra("gcmmsg"));

        // back on the list, which shows the accepted order
        assertNull(shown(main, "detallexpedido"));
        RecyclerView list = main.findViewById(R.id.rvPedido);
        StandInServer.idleUntil(() -> rowWith(list, R.id.tvPedidoMonto, "$35.00") != null);
        assertEquals("Aprobado", text(rowWith(list, R.id.tvPedidoMonto, "$35.00"), R.id.tvPedidoStatus));
        // Empty: once uploaded, no row shows the pending icon.
        assertEquals("", pending(list));
        // the server has it: a new install brings it back so
        install();
        assertEquals(1, count(MarchanteProvider.pedidoUri, "id=600 and estatus='K' and monto=35 and seq=1"));
        assertEquals(1, count(MarchanteProvider.estatusUri, "idpedido=600 and estatus='K' and observaciones='Llega mañana'"));
    }

    @Test
    public void rejectingAnOrderNeedsAReasonThenUploadsItAndNotifiesTheCustomer() throws Exception {
        main = launch();
        click(open(1), R.id.btRechazarPedido);
        AlertDialog reason = ShadowAlertDialog.getLatestAlertDialog();
        EditText motivo = reason.findViewById(R.id.etMotivoRechazo);
        clickDialogButton(AlertDialog.BUTTON_POSITIVE);
        // A blank reason keeps the dialog open and puts the motivoenblanco error on the field.
        assertTrue(reason.isShowing());
        assertEquals(app().getString(R.string.motivoenblanco), motivo.getError().toString());

        motivo.setText("Sin existencias");
        clickDialogButton(AlertDialog.BUTTON_POSITIVE);
        assertFalse(reason.isShowing());
        StandInServer.idleUntil(() -> count(MarchanteProvider.pedidoUri, "id=601 and estatus='Z' and monto=10 and sendflag=0") == 1);
        // Rejecting expects estatus Z and BOOLEAN 4, and the notice carries gcmcode 1 with the
        // reason as its message.
        assertEquals(4, runService(PullPedidoService.class).getIntExtra("com.telrivan.marchante.tools.pullpedidoservice.BOOLEAN", 0));
        Intent notice = runService(GCMStatusNotify.class);
        assertEquals(1, notice.getIntExtra("gcmcode", -1));
        assertEquals("Sin existencias", notice.getStringExtra("gcmmsg"));
        install();
        assertEquals(1, count(MarchanteProvider.pedidoUri, "id=601 and estatus='Z' and seq=1"));
        assertEquals(1, count(MarchanteProvider.estatusUri, "idpedido=601 and estatus='Z' and observaciones='Sin existencias'"));
    }

    @Test
    public void verifyingACardPaymentComparesTheServersPaymentId() throws Exception {
        main = launch();
        click(open(2), R.id.btVerificarPago);
        Intent verify = runService(VerifyPaymentService.class);
        // The vicode extra holds the payment id the service compares; on a match it is stored as
        // pagodata and verificacion becomes 1.
        assertEquals("ch_1", verify.getStringExtra("vicode"));
        assertEquals(1, count(MarchanteProvider.pedidoUri, "id=602 and verificacion=1 and pagodata='ch_1'"));
        assertEquals(app().getString(R.string.verificacionexitosa), ShadowToast.getTextOfLatestToast());
        main.onBackPressed();
        idle();

        // Order 603's payment id on the server differs, so verificacion stays 0 and the failure
        // toast shows.
        click(open(3), R.id.btVerificarPago); // the server holds another payment id
        runService(VerifyPaymentService.class);
        assertEquals(1, count(MarchanteProvider.pedidoUri, "id=603 and verificacion=0"));
        assertEquals(app().getString(R.string.verificacionfallida), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void verifyingADepositStoresItsDetailAndDropsThePaymentNotice() throws Exception {
        main = launch();
        click(open(4), R.id.btVerificarPago);
        runService(VerifyAbonoService.class);
        assertEquals(1, count(MarchanteProvider.pedidoUri, "id=604 and verificacion=1 and pagodata='Depósito 4411'"));
        // Verifying a deposit deletes the order's R status row and leaves its E row.
        assertEquals(0, count(MarchanteProvider.estatusUri, "idpedido=604 and estatus='R'"));
        assertEquals(1, count(MarchanteProvider.estatusUri, "idpedido=604 and estatus='E'"));
        assertEquals(app().getString(R.string.verificacionexitosa), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void notifyingShippedWithTheGuideNumber() throws Exception {
        set("id=605", "verificacion", 1);
        main = launch();
        View detail = open(5);
        assertEquals(app().getString(R.string.detalle_guia), text(detail, R.id.tvTituloMsgCliente));
        ((EditText) detail.findViewById(R.id.etMensajeC)).setText("GUIA-123");
        click(detail, R.id.btPedidoEnviado);
        clickDialogButton(AlertDialog.BUTTON_POSITIVE);
        // The guide number typed into etMensajeC becomes the notice message, with gcmcode 7 and
        // seq 5.
        assertEquals(6, runService(PullPedidoService.class).getIntExtra("com.telrivan.marchante.tools.pullpedidoservice.BOOLEAN", 0));
        Intent notice = runService(GCMStatusNotify.class);
        assertEquals(7, notice.getIntExtra("gcmcode", -1));
        assertEquals("5", notice.getStringExtra("gcmseq"));
        assertEquals("GUIA-123", notice.getStringExtra("gcmmsg"));
        assertNull(shown(main, "detallexpedido"));
        install();
        assertEquals(1, count(MarchanteProvider.pedidoUri, "id=605 and estatus='S' and seq=5"));
        assertEquals(1, count(MarchanteProvider.estatusUri, "idpedido=605 and estatus='S' and observaciones='GUIA-123'"));
    }

    @Test
    public void closingAnOrder() throws Exception {
        main = launch();
        click(open(6), R.id.btCierraPedido);
        clickDialogButton(AlertDialog.BUTTON_POSITIVE);
        // Closing expects BOOLEAN 8, gcmcode 2 and seq 6, and the order ends as estatus T.
        assertEquals(8, runService(PullPedidoService.class).getIntExtra("com.telrivan.marchante.tools.pullpedidoservice.BOOLEAN", 0));
        Intent notice = runService(GCMStatusNotify.class);
        assertEquals(2, notice.getIntExtra("gcmcode", -1));
        assertEquals("6", notice.getStringExtra("gcmseq"));
        assertNull(shown(main, "detallexpedido"));
        install();
        assertEquals(1, count(MarchanteProvider.pedidoUri, "id=606 and estatus='T' and seq=6"));
    }

    @Test
    public void aFailedUpdateShowsItsErrorAndLeavesTheButtonUsable() {
        main = launch();
        View detail = open(6);
        // The row is deleted while its detail is open, so the close update matches no row.
        app().getContentResolver().delete(MarchanteProvider.pedidoUri, "id=606", null); // gone meanwhile
        click(detail, R.id.btCierraPedido);
        // The button is disabled while its confirm dialog is open, and is enabled again once the
        // error dialog shows.
        assertFalse(detail.findViewById(R.id.btCierraPedido).isEnabled());
        clickDialogButton(AlertDialog.BUTTON_POSITIVE);
        assertEquals(app().getString(R.string.error_actualiza_pedido),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertTrue(detail.findViewById(R.id.btCierraPedido).isEnabled());
    }

    @Test
    public void anUploadThatFailsSaysWhyAndLeavesTheOrderPending() throws Exception {
        main = launch();
        click(open(1), R.id.btEnviarPedido);
        clickDialogButton(AlertDialog.BUTTON_POSITIVE);
        // Stopped after confirming but before the upload runs, so PullPedidoService fails to reach
        // it.
        server.stop();
        // The service is built here, not through runService, so the same instance can be run again
        // once the server is back.
        PullPedidoService pull = Robolectric.buildIntentService(PullPedidoService.class).create().get();
        StandInServer.runService(pull, started(PullPedidoService.class));
        idle();
        // The error dialog shows error_internet followed by the code " PP040".
        assertEquals(app().getString(R.string.error_internet) + " PP040",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertNull(shown(main, "detallexpedido"));
        RecyclerView list = main.findViewById(R.id.rvPedido);
        // The list reloads asynchronously; exactly one row, order 601, shows the pending icon, as
        // accepted but not uploaded.
        StandInServer.idleUntil(() -> pending(list).equals("Beto Ruiz: Se recogerá en tienda"));
        assertEquals(1, count(MarchanteProvider.pedidoUri, "id=601 and estatus='K' and sendflag=0"));

        // back online, the next plain pull, queued on the same service, uploads it and notifies the customer
        server = new StandInServer("src/test/resources/orders/orders.json");
        // A plain pull intent carries only npuesto 7, the same extra the list's refresh sends, and
        // still uploads the pending order.
        StandInServer.runService(pull, new Intent(app(), PullPedidoService.class).putExtra("npuesto", 7));
        idle();
        assertEquals(1, count(MarchanteProvider.pedidoUri, "id=601 and estatus='K' and sendflag=1"));
        // Accepting gives gcmcode 0, as in the first upload test.
        assertEquals(0, runService(GCMStatusNotify.class).getIntExtra("gcmcode", -1));
    }
}
