package com.telrivan.marchantetienda.tools;

import android.app.IntentService;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;

import com.android.volley.toolbox.ImageRequest;
import com.android.volley.toolbox.RequestFuture;

import com.telrivan.marchantetienda.provider.MarchanteProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

/**
 * Downloads catalog images that have no local file into app-private storage, one at a time. A
 * failed download leaves no file, so the next run tries it again.
 */
public class LoadLocalImages extends IntentService {

    private Context context;
    private RequestQueue volleyQueue;
    private ContentResolver contentResolver;

    public LoadLocalImages() {
        super("LoadLocalImages");
    }

    private static final class ImageDownloadRequest {
        String url;
        String fileName;
        ImageDownloadRequest(String url, String fileName) {
            this.url = url;
            this.fileName = fileName;
        }
    }

    /**
     * Collects rows whose estatus is not 'D' and whose file "c" + id does not exist yet. Example:
     * id 42 maps to file "c42".
     */
    private void collectPendingImages(List<ImageDownloadRequest> array) {
        final String[] IMAGENES_PROJECTION = {
                "id",
                "imagen",
        };

        /* Las imagenes a descargar deben tener estatus distinto de 'D' y no estar cacheadas */
        Cursor cursor = contentResolver.query(
                MarchanteProvider.catalogoUri, IMAGENES_PROJECTION,
                "estatus <> 'D'",
                null,
                "id ASC"
        );

        if (cursor != null) {
            // Por cada resultado
            while (cursor.moveToNext()) {
                String fileName = "c" + cursor.getInt(0);
                String url = cursor.getString(1);

                File imageFile = context.getFileStreamPath(fileName);
                // Only existence is checked, not the file's contents or age.
                boolean cached = imageFile != null && imageFile.exists();

                // Actualizamos el array si su archivo local no existe
                if (!cached) {
                    array.add(new ImageDownloadRequest(url, fileName));
                }
            }
            cursor.close();
        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        // Obtenemos el contexto de la aplicacion que sera usado a lo largo del servicio
        context = getApplicationContext();

        // Obtenemos la cola de solicitudes compartida de Volley
        volleyQueue = VolleyManager.getInstance(context.getApplicationContext()).getRequestQueue();

        // Obtenemos el content resolver para poder consultar el provider de contenidos
        contentResolver = context.getContentResolver();

        //Obtenemos un puesto con extra
        int idpuesto = intent.getIntExtra("withborrado", 0);

        //Si queremos borrar las imagenes locales por un puesto especifico entramos aqui
        //Actualizamos la cache en base al puesto que hayamos borrado
        if (idpuesto > 0) {

            // Runs only for a positive puesto id; a missing extra gives 0 and skips this step. The
            // deleted files are downloaded again below if their rows are not marked 'D'.
            String[] proj = { "id" };

            String selection = "idpuesto = " + idpuesto;

            Cursor cursorobtenerimgs = contentResolver.query(MarchanteProvider.catalogoUri, proj, selection, null, null);

            if (cursorobtenerimgs != null) {

                // Si tenemos resultados entramos
                if (cursorobtenerimgs.getCount() > 0) {
                    while (cursorobtenerimgs.moveToNext()) {
                        String fileName = "c" + cursorobtenerimgs.getInt(0);
                        context.deleteFile(fileName);
                    }
                }
            }
            if (cursorobtenerimgs != null) {
                cursorobtenerimgs.close();
            }
        }

        // Collection must run after the deletion above; otherwise the removed files would not be
        // queued again.
        List<ImageDownloadRequest> array = new ArrayList<>();
        collectPendingImages(array);

        /* Por cada imagen pendiente por descargar y cachear entramos */
        for (int i = 0; i < array.size(); i++) {
            // Each request decodes at most 450 px wide, and height 0 means no height limit. The
            // retry policy makes up to 4 attempts with timeouts of 3000, 9000, 27000 and 81000 ms.
            String imgurl = array.get(i).url;
            String filename = array.get(i).fileName;

            // Creamos un objeto futuro para recibir la informacion por separado
            RequestFuture<Bitmap> futureimage = RequestFuture.newFuture();

            // Creamos una solicitud de imagen con este futuro
            Request<Bitmap> imgreq = new ImageRequest(imgurl, futureimage, 450, 0, ImageView.ScaleType.CENTER_INSIDE,
                    Bitmap.Config.ARGB_8888, futureimage);

            // Aplicamos la tolerancia a fallos para peticiones a servidores de esta politica
            imgreq.setRetryPolicy(new DefaultRetryPolicy(3000, 3, 2f));

            // Colocamos nuestra peticion en la cola de solicitudes
            volleyQueue.add(imgreq);

            // Stays null on error or interruption, which skips the save.
            Bitmap bitmap = null;
            // Esto se ejecuta fuera del hilo principal
            // Vamos a esperar que el future nos entregue la informacion
            try {
                // Esperar la respuesta
                bitmap = futureimage.get();
            } catch (InterruptedException | ExecutionException e) {
                // Se ignoran los errores
            }

            if (bitmap != null) {
                // Guardamos el archivo localmente
                FileOutputStream outputStream;

                try {
                    outputStream = context.openFileOutput(filename, Context.MODE_PRIVATE);
                    // PNG is lossless, so the quality value 100 has no effect.
                    if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream))
                        context.deleteFile(filename);
                    // The file name is the same "c" + id that collectPendingImages checks, so a
                    // saved image is not fetched again.
                    outputStream.close();
                } catch (IOException e) {
                    // A file written part-way is dropped, so the next run fetches it again
                    context.deleteFile(filename);
                }
            }
        }
    }
}
