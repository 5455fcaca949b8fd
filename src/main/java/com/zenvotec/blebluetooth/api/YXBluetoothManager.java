/*
 * Static facade over the Bluetooth core with no state of its own. Scanning, connection, data
 * writes, listener registration and RSSI reads all go to the shared BluetoothService instance from
 * getInstance. Vehicle control commands go to BluetoothProtocolSender, and distance estimates go
 * to RssiDistanceCalculator. init hands the Context to BluetoothService, and every other method
 * returns whatever its delegate returns.
 */
package com.zenvotec.blebluetooth.api;

import android.content.Context;

import com.zenvotec.blebluetooth.core.BluetoothService;
import com.zenvotec.blebluetooth.core.BluetoothProtocolSender;
import com.zenvotec.blebluetooth.core.RssiDistanceCalculator;

public class YXBluetoothManager {
    /**
     * 初始化蓝牙服务
     */
    public static void init(Context context){
        BluetoothService.init(context);
    }


    /**
     * 是否支持BT功能
     */
    public static boolean isSupportBTFeature(){
        // Support is judged by the result of initAdapter rather than by a separate feature query.
        return BluetoothService.getInstance().initAdapter();
    }

    /**
     * 是否支持BLE功能
     */
    public static boolean isSupportBLEFeature(){
        return BluetoothService.getInstance().hasBleFeature();
    }

    /**
     * 是否开启BT功能
     * @return true 开启
     */
    public static boolean isEnableBluetooth(){
        return  BluetoothService.getInstance().isBluetoothEnabled();
    }

    /**
     * 是否有位置权限
     */
    public static boolean hasLocationEnablePermission(){
        return  BluetoothService.getInstance().isLocationEnabled();
    }

    /**
     * 开启蓝牙
     */
    public static boolean enableBluetooth(){
      return BluetoothService.getInstance().enableAdapter();
    }

    /**
     * 扫描蓝牙设置
     */
    public static void startScanDevice(){
        BluetoothService.getInstance().startScan();
    }

    /**
     * 停止搜索
     */
    public static void stopScan(){
        BluetoothService.getInstance().stopScan();
    }

    /**
     * 更据Mac地址连接设备并查询服务Uuid
     */
    public static void startConnectAndFindService(String macAddress){
        // Only connect(macAddress) is called here, so any service lookup is left to
        // BluetoothService.
        BluetoothService.getInstance().connect(macAddress);
    }

    /**
     * 写入数据
     */
    public static void writeData(byte[] request){
     // The request bytes go to sendData unchanged, with no framing or length check at this layer.
     BluetoothService.getInstance().sendData(request);
    }


    /**
     * 断开和GATT的连接
     */
    public static void disconnectBluetoothGatt(){
         // This calls only disconnect, while bluetoothReleaseResource calls close separately.
         BluetoothService.getInstance().disconnect();
    }


    /**
     * 释放资源
     */
    public static void bluetoothReleaseResource(){
         BluetoothService.getInstance().close();
    }

    /**
     * 获取当前的连接状态
     * @return true 已连接  false 未连接
     */
    public static boolean getBluetoothConnectStatus(){
      return   BluetoothService.getInstance().isConnected();
    }

    /**
     * 读取RSSI值
     */
    public static boolean readRemoteRssi(){
       // The boolean comes straight from readRssi, and the RSSI value itself is not returned here.
       return BluetoothService.getInstance().readRssi();
    }


    /**
     * 设置扫描监听器
     */
    public static void setScanListener(OnYXBTScanListener onYXBTScanListener){
        // BluetoothService stores the listeners, so this class holds no reference to them itself.
        BluetoothService.getInstance().setScanListener(onYXBTScanListener);
    }
    /**
     * 移除扫描监听器
     */
    public static void removeScanListener(OnYXBTScanListener onYXBTScanListener){
         BluetoothService.getInstance().removeScanListener(onYXBTScanListener);
    }

    /**
     * 设置连接监听器
     */
    public static void setConnectListener(OnYXBTConnectListener onYXBTConnectListener){
        BluetoothService.getInstance().setConnectListener(onYXBTConnectListener);
    }

    /**
     * 移除连接监听连接
     */
    public static void removeConnectListener(OnYXBTConnectListener onYXBTConnectListener){
        BluetoothService.getInstance().removeConnectListener(onYXBTConnectListener);
    }

    /**
     * 设置接收监听
     */
    public static void setReceiveListener(OnYXBTReceiverListener onYXBTReceiverListener){
        BluetoothService.getInstance().setReceiveListener(onYXBTReceiverListener);
    }

    /**
     * 移除接收监听
     */
    public static void removeReceiveListener(OnYXBTReceiverListener onYXBTReceiverListener){
        BluetoothService.getInstance().removeReceiveListener(onYXBTReceiverListener);
    }

    /**
     * 写车电控
     * @param type 1: 车锁控制  2: 车电控制
     */
    public static void requestControlTypeProtocol(String date,int type,int isOpen){
          // date, type and isOpen pass through unchanged, and the three horn helpers below reuse
          // this sender with type fixed to YXBTControlType.VEH_SHINING.
          BluetoothProtocolSender.sendControlProtocol(date,type,isOpen);
    }

    /**
     * 鸣笛一直响
     */
    public static void requestShingByLongTimeProtocol(String date){
         // For continuous sounding, the isOpen slot carries YXBTControlType.QUERY_CONTROLLER
         // instead of a caller-given value.
         BluetoothProtocolSender.sendControlProtocol(date,YXBTControlType.VEH_SHINING,YXBTControlType.QUERY_CONTROLLER);
    }

    /**
     * 响几声
     */
    public static void requestShingByNumTimeProtocol(String date,int isOpen){
          // Here the caller's isOpen fills that slot directly.
          BluetoothProtocolSender.sendControlProtocol(date,YXBTControlType.VEH_SHINING,isOpen);
    }

    /**
     * 关闭不响
     */
    public static void requestStopShingProtocol(String date){
        // Stopping passes 0 as isOpen with the same VEH_SHINING type.
        BluetoothProtocolSender.sendControlProtocol(date,YXBTControlType.VEH_SHINING,0);
    }

    /**
     * 计算距离
     */
    public static double  getDistance(int rssi){
       // rssi goes to calculateDistance unchanged, and its double is returned as is.
       return RssiDistanceCalculator.calculateDistance(rssi);
    }

}
