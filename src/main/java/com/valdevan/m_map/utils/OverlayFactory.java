/*
 * Turns a GeoJSON asset into an osmdroid FolderOverlay of polylines. createGeoJsonOverlay reads
 * the asset as text and parses it, then addGeoJson walks the object recursively by its type. Each
 * LineString passes through toPoints and createPolyline into the one shared folder. Only the
 * style's outline colour and width are applied.
 */
package com.valdevan.m_map.utils;

import com.blankj.utilcode.util.ResourceUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.osmdroid.bonuspack.kml.Style;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.FolderOverlay;
import org.osmdroid.views.overlay.Polyline;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds map overlays from GeoJSON files in the assets.
 */
public class OverlayFactory {

    /**
     * Reads a GeoJSON asset (a FeatureCollection, a Feature or a geometry) into one folder: each
     * LineString (the borders) becomes a polyline drawn in the style.
     */
    public static FolderOverlay createGeoJsonOverlay(MapView mapView, String assetPath, Style style) {
        FolderOverlay folder = new FolderOverlay();
        try {
            // A malformed document or a missing key surfaces as JSONException; it is rethrown
            // unchecked with the asset path, so callers need not declare it.
            addGeoJson(new JSONObject(ResourceUtils.readAssets2String(assetPath)), style, folder);
        } catch (JSONException e) {
            throw new IllegalArgumentException("Invalid GeoJSON asset " + assetPath, e);
        }
        return folder;
    }

    private static void addGeoJson(JSONObject json, Style style, FolderOverlay folder) throws JSONException {
        // getString throws if the type key is missing; any other type, such as Point, Polygon or
        // MultiLineString, falls to the default and adds nothing.
        switch (json.getString("type")) {
            case "FeatureCollection":
                JSONArray features = json.getJSONArray("features");
                // Each feature recurses into the same folder, so a collection of three LineString
                // features yields three polylines in file order.
                for (int i = 0; i < features.length(); i++) {
                    addGeoJson(features.getJSONObject(i), style, folder);
                }
                break;
            case "Feature":
                addGeoJson(json.getJSONObject("geometry"), style, folder);
                break;
            case "LineString":
                folder.add(createPolyline(toPoints(json.getJSONArray("coordinates")), style));
                break;
            default:
                break;
        }
    }

    private static Polyline createPolyline(List<GeoPoint> points, Style style) {
        Polyline polyline = new Polyline();
        polyline.setPoints(points);
        // Only the outline paint is styled; the polyline keeps its other defaults.
        polyline.getOutlinePaint().setColor(style.getOutlineColor());
        polyline.getOutlinePaint().setStrokeWidth(style.getOutlineWidth());
        return polyline;
    }

    /**
     * GeoJSON positions are [longitude, latitude].
     */
    private static List<GeoPoint> toPoints(JSONArray coordinates) throws JSONException {
        List<GeoPoint> points = new ArrayList<>();
        for (int i = 0; i < coordinates.length(); i++) {
            JSONArray position = coordinates.getJSONArray(i);
            // Index 1 is latitude and index 0 is longitude, so [120.5, 30.2] becomes
            // GeoPoint(30.2, 120.5); a third altitude value, if present, is ignored.
            points.add(new GeoPoint(position.getDouble(1), position.getDouble(0)));
        }
        return points;
    }
}
