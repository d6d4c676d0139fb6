/*
 * Drives an osmdroid map screen. initMap configures the MapView and adds two GeoJSON border
 * overlays, a demo polygon, and location, compass, scale bar and minimap overlays, then wires two
 * LiveData beans. Layer settings flow through mLayManageBean, whose observer saves them and calls
 * switchLayerTile and switchShow. Taps from MapControllerView flow through mControllerBean to
 * onControllerClick, which opens lazily built popups, zooms, centers on the device location or
 * navigates away. The overlay list order is shared state: the label tiles and then the two borders
 * are kept at the fixed indexes in MapLayerOrder.
 */
package com.valdevan.m_map.utils;

import android.graphics.Paint;
import android.location.Location;
import android.preference.PreferenceManager;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.valdevan.common.utils.MyPermissionUtils;
import com.valdevan.common.utils.MySPUtils;
import com.valdevan.common.utils.ScreenUtils;
import com.valdevan.common.utils.map.MyLocationUtils;
import com.valdevan.m_map.R;
import com.valdevan.m_map.bean.LayManageBean;
import com.valdevan.m_map.bean.MapControllerBean;
import com.valdevan.m_map.ui.activity.MapActivity;
import com.valdevan.m_map.ui.widget.LayerManagerPopup;
import com.valdevan.m_map.ui.widget.MapControllerView;
import com.valdevan.m_map.ui.widget.MassifBuildPopup;
import com.valdevan.m_map.ui.widget.MassifBusinessPopup;
import com.valdevan.m_map.ui.widget.MassifDetailPopup;
import com.valdevan.m_map.ui.widget.MassifInfoPopup;
import com.valdevan.m_map.utils.mylocation.XLocationNewOverlay;

import java.util.ArrayList;
import java.util.List;

import org.osmdroid.bonuspack.kml.Style;
import org.osmdroid.config.Configuration;
import org.osmdroid.tileprovider.MapTileProviderBasic;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.CustomZoomButtonsController;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.FolderOverlay;
import org.osmdroid.views.overlay.MinimapOverlay;
import org.osmdroid.views.overlay.Polygon;
import org.osmdroid.views.overlay.ScaleBarOverlay;
import org.osmdroid.views.overlay.TilesOverlay;
import org.osmdroid.views.overlay.compass.CompassOverlay;
import org.osmdroid.views.overlay.compass.InternalCompassOrientationProvider;
import org.osmdroid.views.overlay.gestures.RotationGestureOverlay;
import org.osmdroid.views.overlay.mylocation.GpsMyLocationProvider;
import org.osmdroid.views.overlay.mylocation.IMyLocationProvider;

/**
 * One instance serves one map screen, and every method other than initMap assumes initMap has
 * already stored the activity and both views.
 */
public class MapUtils {

    private MapActivity mActivity;
    private MapView mMapView;                           // 地图View
    private MapControllerView mControllerView;          // 地图控制View

    /**
     * Label overlays for the satellite and vector bases; switchLayerTile keeps at most one of them
     * on the map at a time.
     */
    private TilesOverlay imgLabelTilesOverlay = null;   // 标签图层
    private TilesOverlay vecLabelTilesOverlay = null;
    /**
     * This is the base layer currently applied. Because it starts at NONE, the first
     * switchLayerTile call with any other type runs in full and its removal step does nothing.
     */
    private MapLayerType mLatestType = MapLayerType.NONE;

    /**
     * Shared with LayerManagerPopup; each value set on it is saved and applied by the observer in
     * initObserverBean.
     */
    private MutableLiveData<LayManageBean> mLayManageBean = new MutableLiveData<>();                    // 图层管理 Bean
    /**
     * MapControllerView gets this bean and posts taps to it; the observer turns each posted type
     * into an action.
     */
    private MutableLiveData<MapControllerBean> mControllerBean = new MutableLiveData<>();

    private CompassOverlay mCompassOverlay;             // 指南针
    private MinimapOverlay mMinimapOverlay;             // 小地图
    private XLocationNewOverlay mLocationOverlay;       // 定位
    private ScaleBarOverlay mScaleBarOverlay;           // 比例尺
    private Paint mScaleBarPaint;                       // 比例尺Paint
    private RotationGestureOverlay mRotationGestureOverlay;

    private MyLocationUtils myLocationUtils;            // 精宽纬度定位
    /**
     * These border overlays are built from bundled GeoJSON; switchShow adds or removes them
     * according to the visibility flags.
     */
    private FolderOverlay mKMBJOverLay;
    private FolderOverlay mKMSXOverLay;

    /// PopupView
    private BasePopupView mLayerManagerPopup;
    /**
     * Each popup is built on its first request and then reused, so its view keeps its state
     * between openings.
     */
    private BasePopupView mMassifInfoPopup;
    private BasePopupView mMassifDetailPopup;
    private BasePopupView mMassifBusinessPopup;
    private BasePopupView mMassifBuildPopup;

    public void initMap(MapActivity activity, MapView mapView, MapControllerView controllerView) {

        this.mActivity = activity;
        this.mMapView = mapView;
        this.mControllerView = controllerView;

        // This runs before the label overlays and the scale bar paint below exist. It relies on
        // LiveData handing the stored values to observers only once the activity is at least
        // STARTED, so initMap has to be called before that point.
        initObserverBean();

        // Loads the osmdroid settings from the default shared preferences before any tile provider
        // is created, so the providers built below use them.
        Configuration.getInstance().load(mActivity, PreferenceManager.getDefaultSharedPreferences(activity));
        // Label tiles are separate overlays drawn on top of the base tile source, one for each
        // tianditu base.
        imgLabelTilesOverlay = new TilesOverlay(new MapTileProviderBasic(activity, MyTitleSource.tianDiTuCiaWTileSource), activity);
        vecLabelTilesOverlay = new TilesOverlay(new MapTileProviderBasic(activity, MyTitleSource.tianDiTuCvaWTileSource), activity);

        mMapView.setDrawingCacheEnabled(true);
        mMapView.setMaxZoomLevel(22.0);
        mMapView.setMinZoomLevel(5.0);
        mMapView.setUseDataConnection(true);
        mMapView.setMultiTouchControls(true);
        mMapView.getOverlayManager().getTilesOverlay().setEnabled(true);
        mMapView.getZoomController().setVisibility(CustomZoomButtonsController.Visibility.NEVER);    // 隐藏地图默认的缩放 Button

        // Yellow outline of width 3 with a transparent fill for the SX border; the BJ border below
        // gets a thicker dark-orange outline of width 8.
        Style style = new Style(null, Utils.getApp().getResources().getColor(R.color.com_yellow), 3, Utils.getApp().getResources().getColor(R.color.com_transparent));
        mKMSXOverLay = OverlayFactory.createGeoJsonOverlay(mMapView, "geojson/km_sx.json", style);
        // Added in this order, SX sits at index 0 and BJ at index 1. The first label overlay is
        // then inserted at index 0, which shifts them to 1 and 2, the positions MapLayerOrder
        // expects.
        mMapView.getOverlays().add(mKMSXOverLay);

        Style styleBj = new Style(null, Utils.getApp().getResources().getColor(R.color.com_DarkOrange), 8, Utils.getApp().getResources().getColor(R.color.com_transparent));
        mKMBJOverLay = OverlayFactory.createGeoJsonOverlay(mMapView, "geojson/km_bj.json", styleBj);
        mMapView.getOverlays().add(mKMBJOverLay);

        this.addLayerDemo();

        // 精准定位
        myLocationUtils = new MyLocationUtils(mActivity, MyLocationUtils.MODE.ONCE);
        // A location request starts at startup, and its result is passed to onLocationChange.
        myLocationUtils.setCallBackListener(this::onLocationChange);
        myLocationUtils.startLocation();

        // 定位
        mLocationOverlay = new XLocationNewOverlay(new GpsMyLocationProvider(mActivity), mMapView);
        mLocationOverlay.enableMyLocation();
        mMapView.getOverlays().add(mLocationOverlay);

        // 指南针
        mCompassOverlay = new CompassOverlay(activity, new InternalCompassOrientationProvider(mActivity), mMapView);
        mCompassOverlay.enableCompass();
        // The compass sits 12 dp from the left, and 8 dp below half the status bar height. For
        // example, at density 2 with a 24 px status bar, y = 12 + 16 = 28 px.
        mCompassOverlay.setCompassCenter(ScreenUtils.dp2px(12), ImmersionBar.getStatusBarHeight(mActivity) / 2 + ScreenUtils.dp2px(8));
        mMapView.getOverlays().add(mCompassOverlay);

        // This fixed start view at zoom 19 stays until toCurLocation moves the map.
        mMapView.getController().setCenter(new GeoPoint(25.08108345513987, 102.65220545073134));
        mMapView.getController().setZoom(19);   // 默认缩放级别

        // 比例尺显示
        mScaleBarOverlay = new ScaleBarOverlay(mMapView);
        mScaleBarOverlay.setCentred(true);
        mScaleBarOverlay.setAlignBottom(true);
        // The scale bar is centered and anchored to the bottom, with offsets of 60 dp and 10 dp.
        mScaleBarOverlay.setScaleBarOffset(ScreenUtils.dp2px(60), ScreenUtils.dp2px(10));
        // The bar paint is kept so setMapTheme can recolor it and reuse it as the text paint.
        mScaleBarPaint = mScaleBarOverlay.getBarPaint();
        mScaleBarPaint.setTextSize(ScreenUtils.dp2px(10));
        mMapView.getOverlays().add(this.mScaleBarOverlay);

        // 小地图
        mMinimapOverlay = new MinimapOverlay(mActivity, mMapView.getTileRequestCompleteHandler());
        // The minimap is one fifth of the screen in each direction, e.g. 216 x 480 px on a 1080 x
        // 2400 screen.
        mMinimapOverlay.setWidth(ScreenUtils.getScreenWidth() / 5);
        mMinimapOverlay.setHeight(ScreenUtils.getScreenHeight() / 5);
        mMapView.getOverlays().add(this.mMinimapOverlay);
    }

    /**
     * Selection state of the demo polygon; each tap flips it and mirrors it to the controller
     * view's select button.
     */
    boolean polygonSelected = false;

    private void addLayerDemo() {
        List<GeoPoint> pts = new ArrayList<>();
        pts.add(new GeoPoint(25.080932650341378, 102.65114729280397));
        pts.add(new GeoPoint(25.082056028300933, 102.65187453385202));
        pts.add(new GeoPoint(25.081714768842655, 102.65301525455521));
        pts.add(new GeoPoint(25.0804653351785, 102.65245723633696));

        Polygon polygon = new Polygon();
        // Appending the first point again closes the ring, giving five points for the four
        // corners.
        pts.add(pts.get(0));
        polygon.setFillColor(mActivity.getResources().getColor(R.color.com_591EC93F));
        polygon.setStrokeColor(mActivity.getResources().getColor(R.color.com_591EC93F));
        polygon.setPoints(pts);
        polygon.setTitle("A sample polygon");
        polygon.setOnClickListener(new Polygon.OnClickListener() {
            @Override
            public boolean onClick(Polygon polygon, MapView mapView, GeoPoint eventPos) {

                LogUtils.e("xxxxx");

                polygonSelected = !polygonSelected;
                mControllerView.isShowSelectButton(polygonSelected);
                if (polygonSelected) {
                    polygon.setFillColor(mActivity.getResources().getColor(R.color.com_CC1EC93F));
                    polygon.setStrokeColor(mActivity.getResources().getColor(R.color.com_white));
                } else {
                    polygon.setFillColor(mActivity.getResources().getColor(R.color.com_591EC93F));
                    polygon.setStrokeColor(mActivity.getResources().getColor(R.color.com_591EC93F));
                }

                // Returning false leaves the tap unconsumed, so other overlays can still receive
                // it.
                return false;
            }
        });

        mMapView.getOverlays().add(polygon);

    }

    /**
     * Observer LiveData Bean
     */
    private void initObserverBean() {
        // Restores the last saved settings; on first run it falls back to the satellite base with
        // both borders shown.
        LayManageBean layManageBean = MySPUtils.getBean("LayManageBean", LayManageBean.class);
        if (layManageBean == null) {
            layManageBean = new LayManageBean();
            layManageBean.setMapLayerType(MapLayerType.SATELLITE);
            layManageBean.setKMBJShow(true);
            layManageBean.setKMSXShow(true);
        }
        // The value is set before observing, so the observer gets it on its first activation and
        // applies it like any later change.
        mLayManageBean.setValue(layManageBean);
        mLayManageBean.observe(mActivity, new Observer<LayManageBean>() {
            @Override
            public void onChanged(LayManageBean layManageBean) {
                if (layManageBean == null) {
                    return;
                }
                // Every change is saved before it is applied, so the next launch restores it
                // through the read above.
                MySPUtils.saveBean("LayManageBean", layManageBean);
                switchLayerTile(layManageBean.getMapLayerType());
                switchShow(layManageBean);
            }
        });

        // Seeded with NONE, which onControllerClick ignores, so the first delivery triggers no
        // action.
        mControllerBean.setValue(new MapControllerBean(MapControllerClickType.NONE));
        mControllerView.setControllerBean(mControllerBean);
        mControllerBean.observe(mActivity, new Observer<MapControllerBean>() {
            @Override
            public void onChanged(MapControllerBean mapControllerBean) {
                onControllerClick(mapControllerBean.getType());
            }
        });
    }

    /**
     * 定位
     */
    public void toCurLocation() {
        // Without location permission this only asks for it, and the user has to tap again after
        // granting it.
        if (!MyPermissionUtils.permissionIsGranted(PermissionConstants.LOCATION)) {
            MyPermissionUtils.requestPermission(mActivity, PermissionConstants.LOCATION);
        } else {
            // curLocation is a static last location held by MyLocationUtils. With it, the map
            // centers there and animates to zoom 16 over 2000 ms; without it, a new location
            // request starts and this call does not move the map.
            if (MyLocationUtils.curLocation != null) {
                mMapView.getController().setCenter(new GeoPoint(MyLocationUtils.curLocation));
                mMapView.getController().zoomTo(16, 2000L);
            } else {
                myLocationUtils.startLocation();
            }
        }
    }

    /**
     * 展示管理
     */
    public void showLayerManage() {
        // The popup shares mLayManageBean, so settings changed inside it reach the observer in
        // initObserverBean without any callback.
        if (mLayerManagerPopup == null) {
            mLayerManagerPopup = new XPopup.Builder(mActivity)
                    .hasShadowBg(false)
                    .moveUpToKeyboard(false)
                    .isViewMode(true)
                    .asCustom(new LayerManagerPopup(mActivity, mLayManageBean)).show();
        } else {
            mLayerManagerPopup.show();
        }

    }

    public void showMassifDetail() {
        if (mMassifDetailPopup == null) {
            mMassifDetailPopup = new XPopup.Builder(mActivity)
                    .hasShadowBg(false)
                    .moveUpToKeyboard(false)
                    .isViewMode(true)
                    .asCustom(new MassifDetailPopup(mActivity)).show();
        } else {
            mMassifDetailPopup.show();
        }
    }

    public void showMassifInfo() {
        if (mMassifInfoPopup == null) {
            mMassifInfoPopup = new XPopup.Builder(mActivity)
                    .hasShadowBg(false)
                    .moveUpToKeyboard(false)
                    .isViewMode(true)
                    .asCustom(new MassifInfoPopup(mActivity)).show();
        } else {
            mMassifInfoPopup.show();
        }
    }

    public void showMassifBusiness() {
        if (mMassifBusinessPopup == null) {
            mMassifBusinessPopup = new XPopup.Builder(mActivity)
                    .hasShadowBg(false)
                    .moveUpToKeyboard(false)
                    .isViewMode(true)
                    .asCustom(new MassifBusinessPopup(mActivity)).show();
        } else {
            mMassifBusinessPopup.show();
        }
    }

    public void showMassifBuild() {
        if (mMassifBuildPopup == null) {
            mMassifBuildPopup = new XPopup.Builder(mActivity)
                    .hasShadowBg(false)
                    .moveUpToKeyboard(false)
                    .isViewMode(true)
                    .asCustom(new MassifBuildPopup(mActivity)).show();
        } else {
            mMassifBuildPopup.show();
        }
    }

    public void zoomIn() {
        mMapView.getController().zoomIn();
    }

    public void zoomOut() {
        mMapView.getController().zoomOut();
    }

    /**
     * 更换不同样式的图层
     *
     * @param mapLayerType
     */
    public void switchLayerTile(MapLayerType mapLayerType) {
        // Passing the same type twice does nothing, so delivering the saved settings again never
        // inserts a second label overlay.
        if (mLatestType == mapLayerType) return;
        // Removes the previous base's label overlay. Only SATELLITE and VECTOR add one, so any
        // other previous type needs no removal.
        switch (mLatestType) {
            case NONE:
                break;
            case SATELLITE:
                mMapView.getOverlays().remove(imgLabelTilesOverlay);
                break;
            case VECTOR:
                mMapView.getOverlays().remove(vecLabelTilesOverlay);
                break;
            case OPEN_TODO:
                break;
        }
        // Example, SATELLITE to VECTOR: the image label was removed above, the vector base is set,
        // its label goes to index 0 and the dark theme is applied.
        switch (mapLayerType) {
            case SATELLITE:
                mMapView.setTileSource(MyTitleSource.tianDiTuImgWTileSource);
                // The label stays under the border overlays.
                mMapView.getOverlays().add(MapLayerOrder.LABEL, imgLabelTilesOverlay);
                setMapTheme(MapThemeType.LIGHT);
                break;
            case VECTOR:
                mMapView.setTileSource(MyTitleSource.tianDiTuVecWTileSource);
                mMapView.getOverlays().add(MapLayerOrder.LABEL, vecLabelTilesOverlay);
                setMapTheme(MapThemeType.DARK);
                break;
            case OPEN_TODO:
                mMapView.setTileSource(MyTitleSource.OpenTopo);
                setMapTheme(MapThemeType.DARK);
                break;
            case USA_SAT:
                mMapView.setTileSource(MyTitleSource.USGS_SAT);
                setMapTheme(MapThemeType.LIGHT);
                break;
            // NONE lands here: the tile source stays as it is and only the light theme is applied.
            default:
                setMapTheme(MapThemeType.LIGHT);
                break;
        }
        mLatestType = mapLayerType;
    }

    /**
     * Adds or removes each border according to its flag, and the contains checks stop a shown
     * border from being added twice. The insert indexes assume the label overlay is at index 0, so
     * with everything shown the list starts label, SX, BJ.
     */
    public void switchShow(LayManageBean layManageBean) {
        if (layManageBean.isKMBJShow()) {
            if (!mMapView.getOverlays().contains(mKMBJOverLay)) {
                mMapView.getOverlays().add(MapLayerOrder.BJ_BORDER, mKMBJOverLay);
            }
        } else {
            mMapView.getOverlays().remove(mKMBJOverLay);
        }

        if (layManageBean.isKMSXShow()) {
            if (!mMapView.getOverlays().contains(mKMSXOverLay)) {
                mMapView.getOverlays().add(MapLayerOrder.SX_BORDER, mKMSXOverLay);
            }
        } else {
            mMapView.getOverlays().remove(mKMSXOverLay);
        }
    }

    /**
     * 设置主题, 切换状态栏字体颜色、比例尺的字体颜色
     *
     * @param themeType
     */
    private void setMapTheme(MapThemeType themeType) {
        // LIGHT is paired with the satellite and USGS bases and gives white scale text and a light
        // status bar font. DARK is paired with the vector and topo bases and gives black text and
        // a dark font.
        switch (themeType) {
            case DARK:
                mScaleBarPaint.setColor(mActivity.getResources().getColor(R.color.com_black));
                mScaleBarOverlay.setTextPaint(mScaleBarPaint);
                ImmersionBar.with(mActivity).statusBarDarkFont(true, 0.2f).init();
                break;
            case LIGHT:
                mScaleBarPaint.setColor(mActivity.getResources().getColor(R.color.com_white));
                mScaleBarOverlay.setTextPaint(mScaleBarPaint);
                ImmersionBar.with(mActivity).statusBarDarkFont(false, 0.2f).init();
                break;
        }
    }

    /**
     * 精准定位回调
     *
     * @param location 当前地理位置
     * @param source   定位提供者
     */
    public void onLocationChange(Location location, IMyLocationProvider source) {
    }

    // =========================================================================================
    // 点击事件
    // =========================================================================================

    private void onControllerClick(MapControllerClickType clickType) {
        // NONE, MASSIF and STATISTIC have no case and end in the empty default branch.
        switch (clickType) {
            case LAYER:
                showLayerManage();
                break;
            case INFO:
                showMassifInfo();
                break;
            case DETAIL:
                showMassifDetail();
                break;
            case BUSINESS:
                showMassifBusiness();
                break;
            case BUILD:
                showMassifBuild();
                break;
            case USER:
                // Leaves the map for the screen at this ARouter path.
                ARouter.getInstance().build("/me/MeActivity").navigation();
                break;
            case ZOOM_IN:
                zoomIn();
                break;
            case ZOOM_OUT:
                zoomOut();
                break;
            case MY_LOCATION:
                toCurLocation();
                break;
            default:
                break;
        }
    }

}
