/*
 * Push receiver that parses JSON payloads made of an outer object with an int "type" and a "msg"
 * string that itself holds JSON. When a notification arrives, the payload is saved as a
 * FormMessage through FormMessageDao, and alarm types then vibrate and send a broadcast. When a
 * notification is opened, type 601 opens the info detail screen. Type 602 opens a web page or
 * falls back to that detail screen, and every other type opens the message detail screen with the
 * vehicle's position. mediaPlayer is the one piece of state, shared by playAlarmSound and
 * stopAlarmSound.
 */
package com.zenvotec.elecvehicle;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.util.Log;

import app.util.PrefUtils;

import com.zenvotec.elecvehicle.litepal.FormMessage;
import com.zenvotec.elecvehicle.litepal.FormMessageDao;
import com.zenvotec.elecvehicle.model.GeoPoint;
import com.zenvotec.elecvehicle.model.VehicleBean;
import com.zenvotec.elecvehicle.ui.mine.activity.InfoMessageDetailActivity;
import com.zenvotec.elecvehicle.ui.mine.activity.MessageDetailActivity;
import com.zenvotec.elecvehicle.ui.mine.activity.WebUrlActivity;
import com.zenvotec.enterprisevehicle.push.YXPushMessageReceiver;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageReceiver extends YXPushMessageReceiver {
	private static final String TAG = "MessageReceiver";
	/**
	 * Shared by playAlarmSound and stopAlarmSound; it is null after a stop or after a failed
	 * data-source setup.
	 */
	private MediaPlayer mediaPlayer;
	
	/**
	 * 处理推送的数据
	 */
    private void handleMessageData(Context context, String characters, String title) throws JSONException
    {
        // A missing or non-JSON inner msg becomes an empty or invalid string, so new JSONObject
        // throws and nothing is saved or signalled.
        JSONObject jsonobject = new JSONObject(characters);
        Log.e(TAG, "" + jsonobject);
        int type = jsonobject.optInt("type");
        String jmsg = jsonobject.optString("msg");
        JSONObject jb = new JSONObject(jmsg);
        String msg = jb.optString("msg");
        // Missing fields do not throw: optDouble gives NaN for lon and lat, optLong gives 0 for
        // vid, and optString gives an empty string.
        double lon = jb.optDouble("lon");
        double lat = jb.optDouble("lat");
        long vid = jb.optLong("vid");
        String timestamp = jb.optString("timestamp");
        String lpn = jb.optString("lpn");

        FormMessage entity = new FormMessage();
        entity.setType(type);
        // The whole inner JSON text is kept as extra, so fields not copied out here are not lost.
        entity.setExtra(jmsg);
        entity.setMsg(msg);
        entity.setTimestamp(timestamp);
        entity.setLpn(lpn);
        entity.setVid(vid);
        // The owner is the logged-in user id from preferences, or 0 when none is stored.
        entity.setUid(PrefUtils.getLong("userid", 0L));
        entity.setLon(lon);
        entity.setLat(lat);
        entity.setTitle(title);
        saveMessage(entity);

        Log.d(TAG, "[MyReceiver] 接收到推送下来的通知的Type: " + type);
        String alarmName = jsonobject.optString("msg");

        if (type == 101) {
            int length = alarmName.length();
        }

        // Per the inline comment these are alarm messages: types up to 306 and 601 vibrate for
        // 1000 ms and broadcast RECEIVE_ALARM_RECEIVER after saving. A missing type reads as 0, so
        // it counts as well.
        if (type <= 306 || type == 601) {//报警消息
            Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            v.vibrate(1000);
            context.sendBroadcast(new Intent("RECEIVE_ALARM_RECEIVER"));
        }
    }

    @Override
    public void YXOnNotifyMessageArrived(Context context, String message, String title) {
        super.YXOnNotifyMessageArrived(context, message, title);
        Log.v(TAG, "YXOnNotifyMessageArrived收到" + message);

        try {
            // A parse failure is only printed, so a malformed push is dropped without being saved.
            handleMessageData(context, message, title);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void YXOnNotifyMessageOpened(Context context, String message, String title, String extra) {
        super.YXOnNotifyMessageOpened(context, message, title, extra);
        Log.v(TAG, "YXOnNotifyMessageOpened查看" + message);

	        try {
	        	// Routing relies on the same payload shape as arrival, with a JSON string in msg;
	        	// for example {"type":602,"msg":"{\"url\":\"\"}"} takes the detail branch.
	        	JSONObject jsonobject = new JSONObject(message);
		        int code = jsonobject.optInt("type");
		        String msg = jsonobject.optString("msg");
		        if(code == 601){//信息消息
		        	JSONObject jb = new JSONObject(msg);
		        	String detail = jb.optString("msg");
		        	String timestamp = jb.optString("timestamp");
		        	
		        	Intent mIntent = new Intent(context,
		        			InfoMessageDetailActivity.class);
			        mIntent.putExtra("KEY_MESSAGE_TIMESTAMP", timestamp);
			        mIntent.putExtra("KEY_MESSAGE_TYPE", title);
			        mIntent.putExtra("KEY_MESSAGE_DETAIL", detail);
			        // NEW_TASK is needed because a receiver context is not an activity; CLEAR_TOP
			        // brings back an existing instance in the task and clears the activities above
			        // it.
			        mIntent.setFlags(
			                Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
			        context.startActivity(mIntent);
		        }else if(code == 602){//有url时打开链接页面，否则显示详情
		        	JSONObject jb = new JSONObject(msg);
		        	String url = jb.optString("url");
		        	// An empty or missing url makes the same detail screen as type 601, built from
		        	// the inner msg and timestamp.
		        	if(url.isEmpty()){
		        		String detail = jb.optString("msg");
		        		String timestamp = jb.optString("timestamp");

		        		Intent mIntent = new Intent(context,
		        				InfoMessageDetailActivity.class);
		        		mIntent.putExtra("KEY_MESSAGE_TIMESTAMP", timestamp);
		        		mIntent.putExtra("KEY_MESSAGE_TYPE", title);
		        		mIntent.putExtra("KEY_MESSAGE_DETAIL", detail);
		        		mIntent.setFlags(
		        				Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
		        		context.startActivity(mIntent);
		        	}else{
		        		// The web screen gets the title, url and timestamp but no detail text.
		        		Intent mIntent = new Intent(context,
		        				WebUrlActivity.class);
			        	String timestamp = jb.optString("timestamp");
			        	mIntent.putExtra("title", title);
			        	mIntent.putExtra("url", url);
			            mIntent.putExtra("KEY_MESSAGE_TIMESTAMP", timestamp);
			            mIntent.setFlags(
			                    Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
			            context.startActivity(mIntent);
		        	}

		        }else{//状态消息，查看详情
		        	JSONObject jb = new JSONObject(msg);
		        	// The type code becomes the bean status, and one point (lat as Y, lon as X,
		        	// labelled with the timestamp) forms its whole track.
		        	VehicleBean vehicleBean = new VehicleBean();
		        	vehicleBean.setStatus(code);
		        	ArrayList<GeoPoint> pointList = new ArrayList<GeoPoint>();
		        	GeoPoint mPoint = new GeoPoint();
		        	mPoint.setY(jb.optDouble("lat"));
		        	mPoint.setX(jb.optDouble("lon"));
		        	mPoint.setLabel(jb.optString("timestamp"));
		        	pointList.add(mPoint);
		        	vehicleBean.setTrackPoints(pointList);
		            Intent mIntent = new Intent(context,
		            		MessageDetailActivity.class);
		        	mIntent.putExtra("PAGE_MESSAGE", vehicleBean);
		            mIntent.setFlags(
		                    Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
		            context.startActivity(mIntent);
		        }
	        } catch (JSONException e) {
	        
	            e.printStackTrace();
	        
	        }
    }
    
    private void saveMessage(final FormMessage entity) {
		FormMessageDao.getInstance().saveMessage(entity);
	}

    /**
     * Sound plays only in normal ringer mode, from the raw alarm resource. Each call replaces
     * mediaPlayer with a new player, and an IOException while setting the source leaves the field
     * null.
     */
    private void playAlarmSound(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        switch (audioManager.getRingerMode()) {
            case AudioManager.RINGER_MODE_NORMAL:
            	try {
					mediaPlayer = new MediaPlayer();
			        AssetFileDescriptor assetMediaPlayer = context.getResources().openRawResourceFd(
			                R.raw.alarm);
			        // 设置播放的文件
			        try {
			            mediaPlayer.setDataSource(assetMediaPlayer.getFileDescriptor(),
			                    assetMediaPlayer.getStartOffset(), assetMediaPlayer.getLength());
			            // The descriptor is closed once setDataSource has taken its offset and
			            // length.
			            assetMediaPlayer.close();
			            // 开始播放
			            if (!mediaPlayer.isPlaying()) {
			                // prepare is synchronous and must finish before start; looping is then
			                // set off, so the clip plays once.
			                mediaPlayer.prepare();
			                mediaPlayer.start();
			                mediaPlayer.setLooping(false);
			            }
			        } catch (IOException e) {
			            mediaPlayer = null;
			        }
				} catch (Exception e) {
					e.printStackTrace();
				}
            case AudioManager.RINGER_MODE_SILENT:
                break;

            case AudioManager.RINGER_MODE_VIBRATE:
                break;
            
        }
    }
    
    /**
     * Stops and releases the player only while it is playing; in every case the field is then
     * cleared.
     */
    private void stopAlarmSound()
    {
    	if(mediaPlayer != null)
    	{
    		if(mediaPlayer.isPlaying())
    		{
    			mediaPlayer.stop();
    			mediaPlayer.release();
    		}
    	}
    	
    	mediaPlayer = null;
    }
}
