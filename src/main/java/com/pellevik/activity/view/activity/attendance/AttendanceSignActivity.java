/*
 * Shows one attendance record, chosen by the signedid extra, with sign-in and sign-out buttons
 * above a Baidu map. onCreate binds the layout, asks for permissions, prompts to enable GPS, then
 * either centres the map on a passed coordinate or starts live locating. Each location fix updates
 * the map and stores addressText, which the two button handlers send to the presenter. The
 * presenter answers through showSignInfo and showSignState, and showSignState reloads the record.
 * onResume and onPause start and stop the location client, and onDestroy tears down the map and
 * the broadcast receiver.
 */
package com.pellevik.activity.view.activity.attendance;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BaiduMapOptions;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.pellevik.activity.R;
import com.pellevik.activity.databinding.ActivityAttendanceSignBinding;
import com.pellevik.activity.model.entity.Attendance;
import com.pellevik.activity.presenter.SignInPresenter;
import com.pellevik.activity.view.primary.BaseActivity;
import com.tbruyelle.rxpermissions.RxPermissions;

import rx.functions.Action1;

public class AttendanceSignActivity extends BaseActivity<SignInPresenter> implements SignInPresenter.SignInView {
    private MapView mapView;
    private ActivityAttendanceSignBinding binding;
    private BaiduMap baiduMap;
    private LocationClient locationClient;
    /**
     * Stays true until the first fix arrives; only that fix recentres the map, and onPause does
     * not reset it, so fixes after a resume never move the camera.
     */
    private boolean firstFix = true;
    /**
     * Last fix whose coordinates were applied, used to skip repeated fixes; onPause clears it so
     * the first fix after a resume is always applied.
     */
    private BDLocation lastLocation;
    private MyLocationConfiguration.LocationMode locationMode;
    /**
     * Address of the latest applied fix; while it is null or empty, both sign-in and sign-out are
     * refused.
     */
    private String addressText;
    /**
     * Set by the permission callback; it stays false until the user has answered the request.
     */
    private boolean locationEnabled;
    private BaiduSDKReceiver sdkReceiver;
    public BaiduLocationListener locationListener = new BaiduLocationListener();

    ProgressDialog progressDialog;
    private String signedId;

    /**
     * Handles the two actions registered in onCreate, showing a toast for each; any other action
     * does nothing.
     */
    public class BaiduSDKReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            String error  = getResources().getString(R.string.Network_error);
            if (action.equals("permission check error")) {
                String str_key = getResources().getString(R.string.please_check);
                showToast(str_key);
            } else if (action.equals("network error")) {
                showToast(error);
            }
        }

    }

    /**
     * 定位SDK监听函数
     */
    public class BaiduLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            //Receive Location
            if (location != null) {
                // The position overlay is updated on every non-null fix, even one skipped below as
                // a repeat.
                MyLocationData locData = new MyLocationData.Builder()
                        .accuracy(location.getRadius())
                        .direction(100).latitude(location.getLatitude())
                        .longitude(location.getLongitude()).build();
                baiduMap.setMyLocationData(locData);
                if (firstFix) {
                    firstFix = false;
                    LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                    MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLng(latLng);
                    baiduMap.animateMapStatus(mapStatusUpdate);
                }

                Log.d("map","On location change received:" + location);
                Log.d("map","addr:" + location.getAddrStr());
                // Any non-null fix ends the waiting dialog that startLocating showed.
                if (progressDialog!=null){progressDialog.dismiss();}

                if (lastLocation != null) {
                    // Exact double equality: both coordinates must match exactly for the fix to be
                    // skipped, so the slightest drift counts as new and refreshes addressText.
                    if (lastLocation.getLatitude() == location.getLatitude() &&
                            lastLocation.getLongitude() == location.getLongitude()) {
                        Log.d("map","same location, skip refresh");
                        return;
                    }
                }

                lastLocation = location;
                addressText = location.getAddrStr();

                // Removes overlays from the map, markers from addMarker included.
                baiduMap.clear();
                LatLng center = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
            }
        }

    }

    /**
     * 显示signInfo
     * @param attendance
     */
    @Override
    public void showSignInfo(Attendance attendance) {
        binding.dateText.setText(attendance.date);

        // An empty or null time shows the placeholder 无 instead of a blank field.
        if (TextUtils.isEmpty(attendance.starttime))
            binding.durationText.setText("无");
        else
            binding.durationText.setText(attendance.starttime);

        if (TextUtils.isEmpty(attendance.signtime))
            binding.beginningText.setText("无");
        else
            binding.beginningText.setText(attendance.signtime);

        if (TextUtils.isEmpty(attendance.signouttime))
            binding.endText.setText("无");
        else
            binding.endText.setText(attendance.signouttime);

        // Only the exact string "0" means not yet signed in; any other value, null included, is
        // shown as signed. The click handler is attached only in the unsigned case.
        if (TextUtils.equals("0", attendance.sign)) {
            binding.attendStatusText.setText("未签到");
            binding.signButton.setBackgroundResource(R.drawable.icon_sign_up);
            binding.signButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onSignInClick(view);
                }
            });
        } else {
            binding.attendStatusText.setText("已签到");
            binding.signButton.setBackgroundResource(R.drawable.icon_sign_down);
        }

        // Same rule for sign-out. This button calls onBackClick, which submits signOut.
        if (TextUtils.equals("0", attendance.signout)) {
            binding.exitStatusText.setText("未签退");
            binding.signOutButton.setBackgroundResource(R.drawable.icon_sign_up);
            binding.signOutButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackClick(view);
                }
            });
        } else {
            binding.exitStatusText.setText("已签退");
            binding.signOutButton.setBackgroundResource(R.drawable.icon_sign_down);
        }

        if (TextUtils.isEmpty(attendance.signaddress))
            binding.attendAddressText.setText("暂无签到地址");
        else
            binding.attendAddressText.setText(attendance.signaddress);

        if (TextUtils.isEmpty(attendance.signoutaddress))
            binding.exitAddressText.setText("暂无签退地址");
        else
            binding.exitAddressText.setText(attendance.signoutaddress);
    }

    @Override
    public void showSignState(boolean isSignIn) {
        // After a successful call the button gets the done icon and loses its listener so it
        // cannot submit twice. The address shown is the locally captured addressText until
        // loadSignInfo brings back the stored record.
        if (isSignIn) {
            binding.signButton.setBackgroundResource(R.drawable.icon_sign_down);
            binding.signButton.setOnClickListener(null);
            binding.attendAddressText.setText(addressText);

            presenter.loadSignInfo(signedId);
        } else {
            binding.signOutButton.setBackgroundResource(R.drawable.icon_sign_down);
            binding.signOutButton.setOnClickListener(null);

            binding.exitAddressText.setText(addressText);
            presenter.loadSignInfo(signedId);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //在使用SDK各组件之前初始化context信息，传入ApplicationContext
        SDKInitializer.initialize(getApplicationContext());
        // The layout contains the MapView, so SDKInitializer must run before this inflation.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_attendance_sign);
        binding.setActivity(this);
        // BaseActivity's toolbar and titleView fields are filled from the binding before
        // setToolbar is called.
        toolbar = binding.toolBar;
        titleView = binding.titleText;
        setToolbar("每日签到", true);

        // Record id used in every presenter call and passed on to the people screen.
        signedId = getIntent().getStringExtra("signedid");

        // Returns at once; locationEnabled is set later, when the user answers.
        requestPermissions();

        LocationManager locationManager = (LocationManager)this.getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider is checked, so a device with network-only location still gets the
        // prompt.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)){
            showOpenGpsDialog();
        }

        initMap();
        //注册 SDK 广播监听者
        IntentFilter iFilter = new IntentFilter();
        iFilter.addAction("permission check error");
        iFilter.addAction("network error");
        sdkReceiver = new BaiduSDKReceiver();
        // Paired with unregisterReceiver in onDestroy.
        registerReceiver(sdkReceiver, iFilter);

        // Created after binding and the map are ready, because showSignInfo and showSignState
        // write into binding.
        presenter = new SignInPresenter(this, this);
        presenter.loadSignInfo(signedId);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.attendance, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        //退出时销毁定位
        if (locationClient != null) {
            locationClient.stop();
        }
        //关闭定位图层
        baiduMap.setMyLocationEnabled(false);
        //在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        mapView.onDestroy();
        mapView = null;

        unregisterReceiver(sdkReceiver);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.add) {
            Intent intent = new Intent(this, AttendancePeopleActivity.class);
            // The people screen opens for the same record.
            intent.putExtra("signedid", signedId);
            startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        //在activity执行onPause时执行mMapView. onPause ()，实现地图生命周期管理
        mapView.onPause();
        if (locationClient != null) {
            locationClient.stop();
        }
        super.onPause();
        // Dropping the last fix makes the first fix after resume refresh addressText, even at an
        // unchanged position.
        lastLocation = null;
    }

    @Override
    protected void onResume() {
        //在activity执行onResume时执行mMapView. onResume ()，实现地图生命周期管理
        mapView.onResume();
        // locationClient exists only if initMap took the live-locating branch; requestLocation
        // asks for a fix right away instead of waiting for the next scan.
        if (locationClient != null) {
            locationClient.start();
            locationClient.requestLocation();
        }
        super.onResume();
    }

    private void addMarker(double latitude, double longitude, String address) {
        LatLng point = new LatLng(latitude, longitude);
        MarkerOptions option= new MarkerOptions()
                .position(point)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_openmap_mark))
                .zIndex(4)
                .draggable(true);
        baiduMap.addOverlay(option);
        // In initMap's fixed-coordinate branch this runs after the zoom-19 status, so the map ends
        // centred on the point at zoom 17.
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(point, 17f);
        baiduMap.animateMapStatus(mapStatusUpdate);
    }

    private void requestPermissions() {
            RxPermissions.getInstance(context)
                    .request(Manifest.permission.CAMERA, Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION)
                    .subscribe(new Action1<Boolean>() {
                        @Override
                        public void call(Boolean granted) {
                            if (granted) {
                                locationEnabled = true;
                            } else {
                                locationEnabled = false;
                            }
                        }
                    });
    }

    private void showOpenGpsDialog() {
        // Not cancelable, so the user must choose one of the two buttons.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("位置开关");
        builder.setMessage("您还未打开GPS,是否去打开?");
        builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                openLocationSettings(dialog, whichButton);
            }
        });
        builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                ignoreDialogClick(dialog, whichButton);
            }
        });
        builder.setCancelable(false);
        builder.show();

    }

    private void onSignInClick(View view) {
        // With no address, granted permissions point to GPS being off, so the GPS prompt appears;
        // otherwise a location-failure toast is shown.
        if (TextUtils.isEmpty(addressText)) {
            if (locationEnabled) {
                showOpenGpsDialog();
            } else {
                showToast("定位失败");
            }
        } else {
            presenter.signIn(signedId, addressText);
        }
    }

    private void onBackClick(View view) {
        if (TextUtils.isEmpty(addressText)) {
            if (locationEnabled) {
                showOpenGpsDialog();
            } else {
                showToast("定位失败");
            }
        } else {
            presenter.signOut(signedId, addressText);
        }
    }

    private void initMap() {
        mapView = binding.mapView;
        Intent intent = getIntent();
        double latitude = intent.getDoubleExtra("latitude", 0);

        locationMode = MyLocationConfiguration.LocationMode.NORMAL;
        baiduMap = mapView.getMap();

        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.zoomTo(19f);
        baiduMap.setMapStatus(mapStatusUpdate);

        mapView.setLongClickable(true);

        // 开启定位图层
        baiduMap.setMyLocationEnabled(true);

        // A latitude of 0, the default when the extra is missing, selects live locating. Any other
        // value shows that fixed point with a marker and never creates locationClient, so
        // addressText stays unset and both sign buttons only show the GPS prompt or the failure
        // toast.
        if (latitude == 0) {
            MyLocationConfiguration configuration = new MyLocationConfiguration(locationMode, true, null);
            baiduMap.setMyLocationConfigeration(configuration);
            startLocating();
        } else {
            double longitude = intent.getDoubleExtra("longitude", 0);
            String address = intent.getStringExtra("address");
            LatLng center = new LatLng(latitude, longitude);

            BaiduMapOptions options = new BaiduMapOptions();
            MapStatus mapstatus = new MapStatus.Builder().target(center).build();
            options.mapStatus(mapstatus);
            baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(center));

            addMarker(latitude, longitude, address);
        }
    }


    final void openLocationSettings(DialogInterface dialog, int which) {
        Intent i = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // Opens the system location settings screen with request code 0.
        startActivityForResult(i, 0);
        }

    /**
     * The negative choice only closes the dialog; signing still works once a location arrives.
     */
    static void ignoreDialogClick(DialogInterface dialog, int which) {
       }

    private void startLocating() {
        String message = getResources().getString(R.string.Making_sure_your_location);
        // Touching outside does not dismiss it, but the back key cancels it, and onCancelLocating
        // then closes the screen. The first non-null fix dismisses it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(message);
        progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
        @Override
        public void onCancel(DialogInterface dialog) {
                onCancelLocating(dialog);
            }
        });
        progressDialog.show();


        // 定位初始化
        locationClient = new LocationClient(getApplicationContext());
        locationClient.registerLocationListener(locationListener);

        //通过LocationClientOption设置LocationClient相关参数
        locationClient = new LocationClient(this);
        locationClient.registerLocationListener(locationListener);
        // bd09ll coordinates match the Baidu map, the "all" address type makes getAddrStr
        // available, and a 1000 ms scan span delivers a fix about once a second while the client
        // runs.
        LocationClientOption option = new LocationClientOption();

        //打开gps
        option.setOpenGps(true);
        // 设置坐标类型
        option.setCoorType("bd09ll");
        //要获取地址信息,必须是这个
        option.setAddrType("all");
        //设置扫描间隔，单位是毫秒
        option.setScanSpan(1000);
        locationClient.setLocOption(option);

        // Starts the first locating session; after this, onResume and onPause restart and stop the
        // client.
        locationClient.start();
    }
    private void onCancelLocating(DialogInterface dialog) {
        // Without a location the screen cannot sign, so cancelling the wait closes the activity.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        Log.d("map","cancel retrieve location");
        finish();
    }
}
