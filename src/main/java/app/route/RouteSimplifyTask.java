/*
 * Runs RouteSimplifier on a background thread with a fixed epsilon of 0.0001. It posts the result
 * to the given Handler as a message whose what is 0 and whose obj is the simplified list. An
 * exception during simplification is printed, and the message then carries null.
 */
package app.route;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.zenvotec.enterprisevehicle.responsebean.Point;

import java.util.ArrayList;
import java.util.List;

public class RouteSimplifyTask extends AsyncTask<Object, Void, List<Point>> {

    private Context context;
    private Handler handler;

    private ArrayList<Point> points;

    public RouteSimplifyTask(Context context, Handler handler, ArrayList<Point> points){
        this.context = context;
        this.handler = handler;
        this.points = points;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected List<Point> doInBackground(Object... params) {
        // The execute parameters are ignored; the input comes from the constructor.
        List<Point> result = null;
        try{
            // 0.0001 is in the same degree units as the point coordinates.
            result = RouteSimplifier.simplify(points, 0.0001);
        }catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        // AsyncTask skips onPostExecute for a cancelled task, so clearing the handler here does
        // not affect delivery.
        if(context != null){
            context = null;
        }
        if(handler != null){
            handler = null;
        }
    }

    @Override
    protected void onPostExecute(List<Point> points) {
        super.onPostExecute(points);
        Message msg = handler.obtainMessage();
        msg.what = 0;
        msg.obj = points;
        handler.sendMessage(msg);
    }
}
