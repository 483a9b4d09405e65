/*
 * A map container view that wraps an AMap map: the attribute constructor inflates a layout holding
 * the map view, and the public aMap controller drives the my-location display.
 */
package com.fendetor.mapapi.map;

import android.content.Context;
import android.util.ArrayMap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.MyLocationStyle;

import vendor.mapkit.base.IdRes;
import vendor.mapkit.base.LayoutRes;
import vendor.mapkit.base.map.listener.MapLoadedListener;
import vendor.mapkit.base.map.listener.MarkerClickListener;
import vendor.mapkit.base.map.view.MapViewHost;
import vendor.mapkit.base.map.view.MapViewLifecycle;
import vendor.mapkit.base.map.view.MapViewOverlay;

/**
 * map显示布局。
 */
public class SDMapView extends FrameLayout implements MapViewHost, MapViewOverlay, MapViewLifecycle {

    /**
     * Not assigned by the shown code, so callers must set it before calling setMyLocationVisiable.
     */
    public AMap aMap;

    /**
     * Unlike the attribute constructor, this one inflates no layout, so the view stays empty.
     */
    public SDMapView(Context context) {
        super(context, null);
    }

    /**
     * Installs a new style only when showing, then toggles location for both true and false.
     */
    public void setMyLocationVisiable(boolean visiable) {
        if (visiable) {
            MyLocationStyle myLocationStyle = new MyLocationStyle();
            // Refreshes the location every 2000 ms, i.e. every 2 seconds.
            myLocationStyle.interval(2000L);
            aMap.setMyLocationStyle(myLocationStyle);
        }
        aMap.setMyLocationEnabled(visiable);
    }

    public SDMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflates the layout with this view as its parent.
        LayoutInflater.from(context).inflate(LayoutRes.sd_map_view, this);
        MapView mapView = (MapView) findViewById(IdRes.a_mapview);
        new ArrayMap<>();
        new ArrayMap<>();
    }

    @Override
    public void setMapLoadedListener(MapLoadedListener listener) {

    }

    @Override
    public void setMarkerClickListener(MarkerClickListener listener) {

    }
}
