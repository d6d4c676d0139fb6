package com.valdevan.m_map.utils.mylocation;

import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.mylocation.IMyLocationProvider;
import org.osmdroid.views.overlay.mylocation.MyLocationNewOverlay;

/**
 * The map's location overlay: draws the position the provider reports once enableMyLocation runs.
 */
public class XLocationNewOverlay extends MyLocationNewOverlay {

    public XLocationNewOverlay(IMyLocationProvider myLocationProvider, MapView mapView) {
        super(myLocationProvider, mapView);
    }
}
