/*
 * Defines the online tile sources the map switches between: four tianditu WMTS layers (image and
 * vector bases plus their two label layers), OpenTopoMap, and a USGS imagery service. Each
 * tianditu source has its own query template carrying the key as tk, and overrides
 * getTileURLString to append row, column and zoom as WMTS parameters. OpenTopo uses the default
 * zoom/x/y path of XYTileSource, and the USGS source builds its own path.
 */
package com.valdevan.m_map.utils;

import org.osmdroid.tileprovider.tilesource.OnlineTileSourceBase;
import org.osmdroid.tileprovider.tilesource.TileSourceFactory;
import org.osmdroid.tileprovider.tilesource.XYTileSource;
import org.osmdroid.util.MapTileIndex;

public class MyTitleSource extends TileSourceFactory {

    /**
     * Appended as the tk parameter to all four tianditu query strings below.
     */
    private static final String key = "YOUR_TIANDITU_KEY";
    private static String img_w = "tianditu.gov.cn/img_w/wmts?SERVICE=WMTS&REQUEST=GetTile&VERSION=1.0.0&LAYER=img&STYLE=default&TILEMATRIXSET=w&FORMAT=tiles&tk=" + key;
    private static String cia_w = "tianditu.gov.cn/cia_w/wmts?SERVICE=WMTS&REQUEST=GetTile&VERSION=1.0.0&LAYER=cia&style=default&TILEMATRIXSET=w&FORMAT=tiles&tk=" + key;
    private static String vec_w = "tianditu.gov.cn/vec_w/wmts?SERVICE=WMTS&REQUEST=GetTile&VERSION=1.0.0&LAYER=vec&STYLE=default&TILEMATRIXSET=w&FORMAT=tiles&tk=" + key;
    private static String cva_w = "tianditu.gov.cn/cva_w/wmts?SERVICE=WMTS&REQUEST=GetTile&VERSION=1.0.0&LAYER=cva&style=default&TILEMATRIXSET=w&FORMAT=tiles&tk=" + key;

    /**
     * Zoom 1 to 18 with 256 px tiles; getBaseUrl picks one of the eight host variants.
     */
    public static final OnlineTileSourceBase tianDiTuImgWTileSource = new XYTileSource(
            "TianDiTuImg_W", 1, 18, 256, "", new String[]{
            "https://t0." + img_w, "https://t1." + img_w, "https://t2." + img_w, "https://t3." + img_w,
            "https://t4." + img_w, "https://t5." + img_w, "https://t6." + img_w, "https://t7." + img_w}) {

        @Override
        public String getTileURLString(long pMapTileIndex) {
            // WMTS takes the row as y and the column as x. For example, tile x 3, y 5 at zoom 4
            // yields the base URL plus &TILEROW=5&TILECOL=3&TILEMATRIX=4, and no filename ending
            // is added.
            return getBaseUrl()
                    + "&TILEROW=" + MapTileIndex.getY(pMapTileIndex)
                    + "&TILECOL=" + MapTileIndex.getX(pMapTileIndex)
                    + "&TILEMATRIX=" + MapTileIndex.getZoom(pMapTileIndex);
        }
    }; // images


    /**
     * This label layer is drawn over the image base; its .png ending does not appear in the URL
     * built below.
     */
    public static final OnlineTileSourceBase tianDiTuCiaWTileSource = new XYTileSource(
            "TianDiTuCia_W", 1, 18, 256, ".png", new String[]{
            "https://t0." + cia_w, "https://t1." + cia_w, "https://t2." + cia_w, "https://t3." + cia_w,
            "https://t4." + cia_w, "https://t5." + cia_w, "https://t6." + cia_w, "https://t7." + cia_w}) {
        @Override
        public String getTileURLString(long pMapTileIndex) {
            // Same row, column and zoom suffix as the image source.
            return getBaseUrl()
                    + "&TILEROW=" + MapTileIndex.getY(pMapTileIndex)
                    + "&TILECOL=" + MapTileIndex.getX(pMapTileIndex)
                    + "&TILEMATRIX=" + MapTileIndex.getZoom(pMapTileIndex);
        }
    };// cia


    /**
     * Vector base, paired in MapUtils with the cva label layer.
     */
    public static final OnlineTileSourceBase tianDiTuVecWTileSource = new XYTileSource(
            "TianDiTuVec_W", 1, 18, 256, "", new String[]{
            "https://t0." + vec_w, "https://t1." + vec_w, "https://t2." + vec_w, "https://t3." + vec_w,
            "https://t4." + vec_w, "https://t5." + vec_w, "https://t6." + vec_w, "https://t7." + vec_w}) {
        @Override
        public String getTileURLString(long pMapTileIndex) {
            return getBaseUrl()
                    + "&TILEROW=" + MapTileIndex.getY(pMapTileIndex)
                    + "&TILECOL=" + MapTileIndex.getX(pMapTileIndex)
                    + "&TILEMATRIX=" + MapTileIndex.getZoom(pMapTileIndex);
        }
    };// vecs


    /**
     * Labels for the vector base, loaded into a separate TilesOverlay instead of being set as the
     * map's tile source.
     */
    public static final OnlineTileSourceBase tianDiTuCvaWTileSource = new XYTileSource(
            "TianDiTuCva_W", 1, 18, 256, ".png", new String[]{
            "https://t0." + cva_w, "https://t1." + cva_w, "https://t2." + cva_w, "https://t3." + cva_w,
            "https://t4." + cva_w, "https://t5." + cva_w, "https://t6." + cva_w, "https://t7." + cva_w}) {
        @Override
        public String getTileURLString(long pMapTileIndex) {
            return getBaseUrl()
                    + "&TILEROW=" + MapTileIndex.getY(pMapTileIndex)
                    + "&TILECOL=" + MapTileIndex.getX(pMapTileIndex)
                    + "&TILEMATRIX=" + MapTileIndex.getZoom(pMapTileIndex);
        }
    };// cvas

    /**
     * OpenTopo
     */
    public static final OnlineTileSourceBase OpenTopo = new XYTileSource(
            "OpenTopoMap", 0, 17, 256, ".png", new String[]{
            "https://a.tile.opentopomap.org/", "https://b.tile.opentopomap.org/",
            "https://c.tile.opentopomap.org/"},
            "Kartendaten: © OpenStreetMap-Mitwirkende, SRTM | Kartendarstellung: © OpenTopoMap (CC-BY-SA)");

    // ==========================================================================
    // 美国国家地形图 卫星图源
    // ==========================================================================
    public static final OnlineTileSourceBase USGS_SAT = new OnlineTileSourceBase(
            "USGS National Map Sat", 0, 15, 256, "",
            new String[]{"https://basemap.nationalmap.gov/arcgis/rest/services/USGSImageryTopo/MapServer/tile/"},
            "USGS") {
        @Override
        public String getTileURLString(long pMapTileIndex) {
            // ArcGIS REST tile paths put the row before the column: zoom 4, x 3, y 5 yields
            // .../MapServer/tile/4/5/3. This source covers zoom 0 to 15 and adds no filename
            // ending.
            return this.getBaseUrl() + MapTileIndex.getZoom(pMapTileIndex) + "/" + MapTileIndex.getY(pMapTileIndex) + "/"
                    + MapTileIndex.getX(pMapTileIndex);
        }
    };

}
