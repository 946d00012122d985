/*
 * Shows a list of orders in a RecyclerView, turning each row's status letter and purchase type
 * into a status caption, an action message and a background drawable. The constructor fills three
 * lookups keyed by the first character of ultimoEstatus. onBindViewHolder reads config.table for
 * the row's tipo and uses the int array it returns to choose entries inside those lookups. Rows
 * live in the items list, which other code fills, and a message sent to ReloadHandler refreshes
 * every row through notifyDataSetChanged.
 */
package com.telrivan.marchantetienda.tabs.pedido;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telrivan.marchantetienda.R;
import com.telrivan.marchantetienda.tools.AppUtils;
import com.telrivan.marchantetienda.tools.LookupTable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class PedidoAdapter extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater inflater;
    List<PedidoDataModel> items;
    /**
     * Built in the field initializer with the no-argument Handler constructor, so it is tied to
     * the Looper of the thread that constructs the adapter, and its messages are handled on that
     * thread.
     */
    ReloadHandler handler = new ReloadHandler(this);

    /**
     * Holds the per-type int arrays that onBindViewHolder reads at elements 1 and 3.
     */
    private LookupTable config = new LookupTable();
    /**
     * statusTexts and imageNames are indexed by the status letter and then by element 1 of the
     * type's array. actionTexts uses the same letter but takes the sum of elements 1 and 3 as its
     * inner key.
     */
    private HashMap<String,HashMap<Integer,String>> statusTexts;
    private HashMap<String,HashMap<Integer,String>> actionTexts;

    private HashMap<String,HashMap<Integer,String>> imageNames;

    public PedidoAdapter(Context context) {
        super();
        // Each of the eight letters U, D, E, K, R, S, T and Z gets inner keys 1, 4 and 6. An
        // unknown letter makes statusTexts.get(key) null, so the chained get throws
        // NullPointerException; an unknown inner key just yields null.
        HashMap<String,HashMap<Integer,String>> status = new HashMap<>();
        HashMap<Integer,String> mapStatus = new HashMap<>();
        mapStatus.put(1,"Eliminado por cliente");
        mapStatus.put(4,"Eliminado por cliente");
        mapStatus.put(6,"Eliminado por cliente");
        status.put("U", mapStatus);

        mapStatus = new HashMap<>();
        mapStatus.put(1,"En elaboración");
        mapStatus.put(4,"En elaboración");
        mapStatus.put(6,"En elaboración");
        status.put("D", mapStatus);

        mapStatus = new HashMap<>();
        mapStatus.put(1,"Recibido para aprobación");
        mapStatus.put(4,"Recibido para aprobación");
        mapStatus.put(6,"Recibido para aprobación");
        status.put("E", mapStatus);

        // Only K, R and S give inner key 1 a different caption from keys 4 and 6.
        mapStatus = new HashMap<>();
        mapStatus.put(1,"Se recogerá en tienda");
        mapStatus.put(4,"Aprobado");
        mapStatus.put(6,"Aprobado");
        status.put("K", mapStatus);

        mapStatus = new HashMap<>();
        mapStatus.put(1,"Se recogerá en tienda");
        mapStatus.put(4,"Enviar Pedido");
        mapStatus.put(6,"Enviar Pedido");
        status.put("R", mapStatus);

        mapStatus = new HashMap<>();
        mapStatus.put(1,"Recoger en Tienda");
        mapStatus.put(4,"Pedido Enviado");
        mapStatus.put(6,"Pedido Enviado");
        status.put("S", mapStatus);

        mapStatus = new HashMap<>();
        mapStatus.put(1,"Atendido");
        mapStatus.put(4,"Atendido");
        mapStatus.put(6,"Atendido");
        status.put("T", mapStatus);

        mapStatus = new HashMap<>();
        mapStatus.put(1,"No se puede atender");
        mapStatus.put(4,"No se puede atender");
        mapStatus.put(6,"No se puede atender");
        status.put("Z", mapStatus);

        this.statusTexts = status;

        // Each letter has nine inner keys. Only K, R and S carry non-empty messages; every other
        // letter maps each key to an empty string, so the message line is blank rather than null.
        HashMap<String,HashMap<Integer,String>> actions = new HashMap<>();
        HashMap<Integer,String> actionMap  = new HashMap<>();
        actionMap.put(15,"");
        actionMap.put(31,"");
        actionMap.put(46,"");
        actionMap.put(18,"");
        actionMap.put(34,"");
        actionMap.put(49,"");
        actionMap.put(20,"");
        actionMap.put(36,"");
        actionMap.put(51,"");
        actions.put("U", actionMap);

        actionMap  = new HashMap<>();
        actionMap.put(15,"");
        actionMap.put(31,"");
        actionMap.put(46,"");
        actionMap.put(18,"");
        actionMap.put(34,"");
        actionMap.put(49,"");
        actionMap.put(20,"");
        actionMap.put(36,"");
        actionMap.put(51,"");
        actions.put("D", actionMap);

        actionMap  = new HashMap<>();
        actionMap.put(15,"");
        actionMap.put(31,"");
        actionMap.put(46,"");
        actionMap.put(18,"");
        actionMap.put(34,"");
        actionMap.put(49,"");
        actionMap.put(20,"");
        actionMap.put(36,"");
        actionMap.put(51,"");
        actions.put("E", actionMap);

        // For example, a type whose array holds 4 at index 1 and 30 at index 3 gives inner key 34,
        // so a K order shows the caption "Aprobado" with the message "Esperando el pago".
        actionMap  = new HashMap<>();
        actionMap.put(15,"");
        actionMap.put(31, "Esperando el pago");
        actionMap.put(46, "Esperando el pago");
        actionMap.put(18,"");
        actionMap.put(34, "Esperando el pago");
        actionMap.put(49, "Esperando el pago");
        actionMap.put(20,"");
        actionMap.put(36, "Esperando el pago");
        actionMap.put(51, "Esperando el pago");
        actions.put("K", actionMap);

        actionMap  = new HashMap<>();
        actionMap.put(15,"");
        actionMap.put(31, "Cliente realizó pago");
        actionMap.put(46, "Cliente realizó pago");
        actionMap.put(18,"");
        actionMap.put(34, "Cliente realizó pago");
        actionMap.put(49, "Cliente realizó pago");
        actionMap.put(20,"");
        actionMap.put(36, "Cliente realizó pago");
        actionMap.put(51, "Cliente realizó pago");
        actions.put("R", actionMap);

        // For S, keys 18, 34, 49, 20, 36 and 51 ask for confirmation, while 15, 31 and 46 stay
        // blank.
        actionMap  = new HashMap<>();
        actionMap.put(15,"");
        actionMap.put(31,"");
        actionMap.put(46,"");
        actionMap.put(18, "Confirme recepción del pedido");
        actionMap.put(34, "Confirme recepción del pedido");
        actionMap.put(49, "Confirme recepción del pedido");
        actionMap.put(20, "Confirme recepción del pedido");
        actionMap.put(36, "Confirme recepción del pedido");
        actionMap.put(51, "Confirme recepción del pedido");
        actions.put("S", actionMap);

        actionMap  = new HashMap<>();
        actionMap.put(15,"");
        actionMap.put(31,"");
        actionMap.put(46,"");
        actionMap.put(18,"");
        actionMap.put(34,"");
        actionMap.put(49,"");
        actionMap.put(20,"");
        actionMap.put(36,"");
        actionMap.put(51,"");
        actions.put("T", actionMap);

        actionMap  = new HashMap<>();
        actionMap.put(15,"");
        actionMap.put(31,"");
        actionMap.put(46,"");
        actionMap.put(18,"");
        actionMap.put(34,"");
        actionMap.put(49,"");
        actionMap.put(20,"");
        actionMap.put(36,"");
        actionMap.put(51,"");
        actions.put("Z", actionMap);

        this.actionTexts = actions;

        // Drawable names, resolved by name in onBindViewHolder and keyed like statusTexts. Only K
        // uses a different name for inner key 1 than for keys 4 and 6.
        HashMap<String,HashMap<Integer,String>> images = new HashMap<>();

        HashMap<Integer, String> map = new HashMap<>();
        map.put(1, "joinmarcod");
        map.put(4, "joinmarcod");
        map.put(6, "joinmarcod");
        images.put("U", map);

        map = new HashMap<>();
        map.put(1, "joinmarcom");
        map.put(4, "joinmarcom");
        map.put(6, "joinmarcom");
        images.put("D", map);

        map = new HashMap<>();
        map.put(1, "joinmarcoe");
        map.put(4, "joinmarcoe");
        map.put(6, "joinmarcoe");
        images.put("E", map);

        map = new HashMap<>();
        map.put(1, "joinmarcom");
        map.put(4, "joinmarcom0");
        map.put(6, "joinmarcom0");
        images.put("K", map);

        map = new HashMap<>();
        map.put(1, "joinmarcom");
        map.put(4, "joinmarcom");
        map.put(6, "joinmarcom");
        images.put("R", map);

        map = new HashMap<>();
        map.put(1, "joinmarcom");
        map.put(4, "joinmarcom");
        map.put(6, "joinmarcom");
        images.put("S", map);

        map = new HashMap<>();
        map.put(1, "joinmarcot");
        map.put(4, "joinmarcot");
        map.put(6, "joinmarcot");
        images.put("T", map);

        map = new HashMap<>();
        map.put(1, "joinmarcon");
        map.put(4, "joinmarcon");
        map.put(6, "joinmarcon");
        images.put("Z", map);

        this.imageNames = images;

        // items starts empty, so getItemCount is 0 until other code adds rows.
        inflater = LayoutInflater.from(context);
        this.context = context;
        items = new ArrayList<>();
    }



    @Override
    public int getItemCount() {
        // items is package-private and can be reassigned from outside the class; a null list
        // counts as zero rows.
        return items != null ? items.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        // Returns the order's own id rather than its position.
        return items.get(position).id;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row view itself; parent only
        // supplies the layout params.
        View itemView = inflater.inflate(R.layout.pedido_item, parent,false);
        return new PedidoViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
        PedidoViewHolder holder = (PedidoViewHolder) vh;

        // ultimoEstatus must be non-empty, since only its first character is used; "R" and any
        // longer value starting with R select the same captions.
        String status = items.get(position).ultimoEstatus;
        int tipoCompra = items.get(position).tipo;
        String key = String.valueOf(status.charAt(0));
        // Every tipo other than 0 is used as is, so it needs its own entry in config.table.
        tipoCompra = tipoCompra == 0 ? 21 : tipoCompra;
        int[] values = config.table.get(tipoCompra);

        // Trace: with key "S" and values[1] = 1, the caption is "Recoger en Tienda" and the image
        // name is "joinmarcom". If values[3] is 30, the message key is 31, which is blank for S.
        String statusText = statusTexts.get(key).get(values[1]);
        String actionText = actionTexts.get(key).get(values[1] + values[3]);
        String imageName = imageNames.get(key).get(values[1]);

        // Both checks apply only to R orders whose verificacion is 0 and whose values[3] is 45 or
        // 30. Each replaces all three lookups with the same fixed caption, message and image.
        if(key.equals("R") && (values[3] == 45) && (items
                .get(position).verificacion == 0)) {
            statusText = "Verificar Pago";
            actionText = "NO surtir mercancia";
            imageName = "joinmarcod";
        }
        if(key.equals("R") && (values[3] == 30) && (items
                .get(position).verificacion == 0)) {
            statusText = "Verificar Pago";
            actionText = "NO surtir mercancia";
            imageName = "joinmarcod";
        }

        holder.statusText.setText(statusText);
        holder.messageText.setText(actionText);
        // getIdentifier resolves the drawable name at run time and returns 0 when no drawable has
        // that name; setBackgroundResource(0) then clears the background.
        int resourceId =
                context.getResources().getIdentifier(imageName, "drawable", context.getPackageName());
        holder.frontLayout.setBackgroundResource(resourceId);
        holder.dateText.setText(items.get(position).fecha);

        // nombre may contain HTML markup. The flagged overload is used from API 24 on, and the
        // one-argument form on older releases.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            holder.nameText.setText(Html.fromHtml(items.get(position).nombre,Html.FROM_HTML_MODE_LEGACY));
        } else {
            holder.nameText.setText(Html.fromHtml(items.get(position).nombre));
        }

        float amount = items.get(position).monto;
        holder.amountText.setText(AppUtils.formatCurrency(amount));
        // Both branches set the visibility because a recycled holder otherwise keeps the previous
        // row's icon state.
        if (items.get(position).sendFlag == 0) {
            holder.networkIcon.setVisibility(View.VISIBLE);
        } else {
            holder.networkIcon.setVisibility(View.GONE);
        }
    }


    /**
     * Looks up the seven child views of pedido_item once per holder, so binding does no view
     * searches. findViewById returns null for an id missing from the layout.
     */
    final class PedidoViewHolder extends RecyclerView.ViewHolder {
        TextView statusText;
        TextView dateText;
        TextView amountText;
        TextView messageText;
        TextView nameText;
        ImageView networkIcon;
        RelativeLayout frontLayout;

        PedidoViewHolder(View itemView) {
            super(itemView);
            statusText = (TextView) itemView.findViewById(R.id.tvPedidoStatus);
            dateText = (TextView) itemView.findViewById(R.id.tvPedidoFecha);
            amountText = (TextView) itemView.findViewById(R.id.tvPedidoMonto);
            messageText = (TextView) itemView.findViewById(R.id.tvMensajePedido);
            nameText = (TextView) itemView.findViewById(R.id.tvNombrePedido);
            networkIcon = (ImageView) itemView.findViewById(R.id.ivNetwork);
            frontLayout = (RelativeLayout) itemView.findViewById(R.id.front);
        }
    }


    /**
     * Being a static nested class, it holds only the adapter reference passed in, not an implicit
     * outer instance.
     */
    static final class ReloadHandler extends Handler {
        private PedidoAdapter adapter;

        ReloadHandler(PedidoAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void handleMessage(Message msg) {
            // Tell the adapter's observers that all rows changed
            adapter.notifyDataSetChanged();
        }
    }
}
