package com.google.android.gms.maps;

public final class R {
  private R() {}

  public static final class attr {
    public static final int ambientEnabled = 2130903096;

    public static final int backgroundColor = 2130903119;

    public static final int cameraBearing = 2130903200;

    public static final int cameraMaxZoomPreference = 2130903201;

    public static final int cameraMinZoomPreference = 2130903202;

    public static final int cameraTargetLat = 2130903203;

    public static final int cameraTargetLng = 2130903204;

    public static final int cameraTilt = 2130903205;

    public static final int cameraZoom = 2130903206;

    public static final int latLngBoundsNorthEastLatitude = 2130903711;

    public static final int latLngBoundsNorthEastLongitude = 2130903712;

    public static final int latLngBoundsSouthWestLatitude = 2130903713;

    public static final int latLngBoundsSouthWestLongitude = 2130903714;

    public static final int liteMode = 2130903811;

    public static final int mapId = 2130903816;

    public static final int mapType = 2130903817;

    public static final int uiCompass = 2130904382;

    public static final int uiMapToolbar = 2130904383;

    public static final int uiRotateGestures = 2130904384;

    public static final int uiScrollGestures = 2130904385;

    public static final int uiScrollGesturesDuringRotateOrZoom = 2130904386;

    public static final int uiTiltGestures = 2130904387;

    public static final int uiZoomControls = 2130904388;

    public static final int uiZoomGestures = 2130904389;

    public static final int useViewLifecycle = 2130904397;

    public static final int zOrderOnTop = 2130904431;

    private attr() {}
  }

  public static final class id {
    public static final int hybrid = 2131296547;

    public static final int none = 2131296697;

    public static final int normal = 2131296698;

    public static final int satellite = 2131296767;

    public static final int terrain = 2131296872;

    private id() {}
  }

  public static final class styleable {
    public static final int MapAttrs_ambientEnabled = 0;

    public static final int MapAttrs_backgroundColor = 1;

    public static final int MapAttrs_cameraBearing = 2;

    public static final int MapAttrs_cameraMaxZoomPreference = 3;

    public static final int MapAttrs_cameraMinZoomPreference = 4;

    public static final int MapAttrs_cameraTargetLat = 5;

    public static final int MapAttrs_cameraTargetLng = 6;

    public static final int MapAttrs_cameraTilt = 7;

    public static final int MapAttrs_cameraZoom = 8;

    public static final int MapAttrs_latLngBoundsNorthEastLatitude = 9;

    public static final int MapAttrs_latLngBoundsNorthEastLongitude = 10;

    public static final int MapAttrs_latLngBoundsSouthWestLatitude = 11;

    public static final int MapAttrs_latLngBoundsSouthWestLongitude = 12;

    public static final int MapAttrs_liteMode = 13;

    public static final int MapAttrs_mapId = 14;

    public static final int MapAttrs_mapType = 15;

    public static final int MapAttrs_uiCompass = 16;

    public static final int MapAttrs_uiMapToolbar = 17;

    public static final int MapAttrs_uiRotateGestures = 18;

    public static final int MapAttrs_uiScrollGestures = 19;

    public static final int MapAttrs_uiScrollGesturesDuringRotateOrZoom = 20;

    public static final int MapAttrs_uiTiltGestures = 21;

    public static final int MapAttrs_uiZoomControls = 22;

    public static final int MapAttrs_uiZoomGestures = 23;

    public static final int MapAttrs_useViewLifecycle = 24;

    public static final int MapAttrs_zOrderOnTop = 25;

    public static final int[] MapAttrs = {
      0x7f030038, 0x7f03004f, 0x7f0300a0, 0x7f0300a1, 0x7f0300a2, 0x7f0300a3, 0x7f0300a4,
      0x7f0300a5, 0x7f0300a6, 0x7f03029f, 0x7f0302a0, 0x7f0302a1, 0x7f0302a2, 0x7f030303,
      0x7f030308, 0x7f030309, 0x7f03053e, 0x7f03053f, 0x7f030540, 0x7f030541, 0x7f030542,
      0x7f030543, 0x7f030544, 0x7f030545, 0x7f03054d, 0x7f03056f
    };

    private styleable() {}
  }
}
