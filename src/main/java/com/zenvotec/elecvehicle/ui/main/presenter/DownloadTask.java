/*
 * AsyncTask that streams a URL's body into a file at the root of external storage on a background
 * thread. It publishes whole-number percent progress and ends with one of four result codes.
 * pause() and cancel() only set flags that the read loop checks between chunks. onProgressUpdate
 * and onPostExecute run on the main thread and forward to the DownloadCallback, and an instance
 * runs once, so the service creates a new one per download.
 */
package com.zenvotec.elecvehicle.ui.main.presenter;

import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadTask extends AsyncTask<String, Integer, Integer> {

    /**
     * Returned by doInBackground and mapped one-to-one onto callback methods in onPostExecute.
     */
    public static final int RESULT_SUCCESS = 0;
    public static final int RESULT_FAILURE = 1;
    public static final int RESULT_PAUSED = 2;
    public static final int RESULT_CANCELLED = 3;

    /**
     * Highest percent already forwarded; it starts at 0, so a 0% update is never forwarded.
     */
    private int lastProgress;
    /**
     * Set by pause() and cancel() and checked once per chunk; when both are set, cancel decides
     * the result.
     */
    private boolean paused = false;
    private boolean cancelled = false;

    private DownloadCallback callback;

    public DownloadTask(DownloadCallback callback) {
        this.callback = callback;
    }

    @Override
    protected Integer doInBackground(String... params) {
        File file = null;
        File cacheFile = null;
        InputStream in = null;
        FileOutputStream out = null;
        boolean completed = false;
        try {
            String fileUrl = params[0];
            // For example, "x/y/app.apk" yields "/app.apk", so directory + fileName and new
            // File(root, fileName) name the same file.
            String fileName = fileUrl.substring(fileUrl.lastIndexOf("/"));

            String directory = Environment.getExternalStorageDirectory().getAbsolutePath();
            cacheFile = new File(directory + fileName);
            // Removes any earlier file of that name before the new copy is written.
            if (cacheFile.exists()) {
                cacheFile.delete();
            }

            URL url = new URL(fileUrl);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(10000);
            connection.setRequestMethod("GET");
            connection.setDoInput(true);
            int contentLength = connection.getContentLength();
            in = connection.getInputStream();
            byte[] b = new byte[1024];
            file = new File(Environment.getExternalStorageDirectory(), fileName);
            out = new FileOutputStream(file.getAbsoluteFile());

            int total = 0;
            int numberbytes = 0;
            // The flags are checked after a chunk is read but before it is written, so the chunk
            // in hand at pause or cancel is dropped.
            while ((numberbytes = in.read(b)) != -1) {
                if (cancelled || paused) {
                    break;
                }
                out.write(b, 0, numberbytes);
                total += numberbytes;
                // Multiplying as a long avoids int overflow, since 30 000 000 bytes × 100 exceeds
                // the int range; for example, 512 000 of 2 048 000 bytes gives 25.
                int progress = (int) (total * 100L / contentLength);
                publishProgress(progress);

            }
            if (in != null) {
                in.close();
            }
            out.close();
            // An early break leaves numberbytes at the last chunk size rather than -1; that is how
            // an interrupted download is told apart from the end of the stream.
            if (numberbytes != -1) {
                return cancelled ? RESULT_CANCELLED : RESULT_PAUSED;
            }
            completed = true;
            return RESULT_SUCCESS;
        } catch (Exception e) {
            // Any exception, such as a malformed URL or an I/O error, falls through the finally
            // block to RESULT_FAILURE.
            e.printStackTrace();
        } finally {
            try {
                // a paused download leaves no partial file behind
                if (paused && !completed && cacheFile != null) {
                    cacheFile.delete();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return RESULT_FAILURE;
    }

    /**
     * Takes effect at the next chunk; the task then returns RESULT_PAUSED rather than stopping at
     * once.
     */
    public void pause() {
        paused = true;
    }

    public void cancel() {
        cancelled = true;
    }

    /**
     * Fetches the URL with OkHttp just to read the body's declared length; a failed or
     * unsuccessful response gives 0.
     */
    private long getContentLength(String downloadUrl) throws IOException {
        OkHttpClient client = new OkHttpClient();
        Request request = new Request.Builder()
                .url(downloadUrl)
                .build();
        Response response = client.newCall(request).execute();
        if (response != null && response.isSuccessful()) {
            long contentLength = response.body().contentLength();
            response.close();
            return contentLength;
        }
        return 0;
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        int progress = values[0];
        // Only increases are forwarded. With 1024-byte chunks of a 10 MB file, about 100 reads
        // share each percent, yet onProgress fires once per percent.
        if (progress > lastProgress) {
            callback.onProgress(progress);
            lastProgress = progress;
        }
    }

    @Override
    protected void onPostExecute(Integer status) {
        // Runs on the main thread after doInBackground returns; each code triggers exactly one
        // callback method.
        switch (status) {
            case RESULT_SUCCESS:
                callback.onSuccess();
                break;
            case RESULT_FAILURE:
                callback.onFailure();
                break;
            case RESULT_PAUSED:
                callback.onPause();
                break;
            case RESULT_CANCELLED:
                callback.onCancel();
                break;
            default:
                break;
        }
    }
}
