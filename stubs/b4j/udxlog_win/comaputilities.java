// Stand-in for the map helper module comaputilities (comes with the map view cvmap): map types and their constructors, shape instances.
package b4j.udxlog_win;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4j.objects.FxBA;

public class comaputilities {
public static comaputilities mostCurrent = new comaputilities();
public static BA ba = new FxBA("b4j.udxlog_win", "b4j.udxlog_win.comaputilities", null);
static {
ba.loadHtSubs(comaputilities.class);
}
public static Class<?> getObject() {
return comaputilities.class;
}
public static class _tmaplatlng {
public boolean IsInitialized;
public double fLat;
public double fLng;
public void Initialize() {
IsInitialized = true;
fLat = 0;
fLng = 0;
}
@Override
public String toString() {
return BA.TypeToString(this, false);
}
}
/** Tile number and pixel offset (0..255) inside the tile of a coordinate at a zoom level. */
public static class _tmaptilenumberoffset {
public boolean IsInitialized;
public int fTileNumber;
public int fOffset;
public void Initialize() {
IsInitialized = true;
fTileNumber = 0;
fOffset = 0;
}
@Override
public String toString() {
return BA.TypeToString(this, false);
}
}
public static class _tmapgps {
public boolean IsInitialized;
public _tmaplatlng fLatLng;
public int fAccuracy;
public void Initialize() {
IsInitialized = true;
fLatLng = new _tmaplatlng();
fAccuracy = 0;
}
@Override
public String toString() {
return BA.TypeToString(this, false);
}
}
public static class _tmapshapeline {
public boolean IsInitialized;
public _tmaplatlng fFrom;
public _tmaplatlng fTo;
public int fColor;
public int fWidth;
public Object fName;
public void Initialize() {
IsInitialized = true;
fFrom = new _tmaplatlng();
fTo = new _tmaplatlng();
fColor = 0;
fWidth = 0;
fName = "";
}
@Override
public String toString() {
return BA.TypeToString(this, false);
}
}
/** A picture (pin) whose bottom centre stands on fLatLng. */
public static class _tmapshapeimage {
public boolean IsInitialized;
public _tmaplatlng fLatLng;
public Object fBitmap;
public double fRotation;
public Object fName;
public void Initialize() {
IsInitialized = true;
fLatLng = new _tmaplatlng();
fBitmap = null;
fRotation = 0;
fName = "";
}
@Override
public String toString() {
return BA.TypeToString(this, false);
}
}
/** What the map view shows: centre, zoom, compass, the overlays to draw and the shapes (instances from InstanceShape*). */
public static class _tmap {
public boolean IsInitialized;
public _tmaplatlng fCenter;
public int fZoom;
public double fCompassDirection;
public boolean fShowCompass;
public boolean fShowZoom;
public boolean fShowGrid;
public boolean fShowCenter;
public boolean fShowCenterLatLng;
public boolean fShowScale;
public boolean fShowMenu;
public boolean fShowShapes;
public boolean fShowGPS;
public boolean fZoomGesture;
public List fShapes;
public boolean fMoveGesture;
public boolean fOfflineMode;
public _tmapgps fGPS;
public void Initialize() {
IsInitialized = true;
fCenter = new _tmaplatlng();
fZoom = 0;
fCompassDirection = 0;
fShowCompass = false;
fShowZoom = false;
fShowGrid = false;
fShowCenter = false;
fShowCenterLatLng = false;
fShowScale = false;
fShowMenu = false;
fShowShapes = false;
fShowGPS = false;
fZoomGesture = false;
fShapes = new List();
fMoveGesture = false;
fOfflineMode = false;
fGPS = new _tmapgps();
}
@Override
public String toString() {
return BA.TypeToString(this, false);
}
}
public static String  _process_globals() throws Exception{
return "";
}
public static _tmaplatlng  _initlatlng(double _lat, double _lng) throws Exception{
_tmaplatlng _t = new _tmaplatlng();
_t.Initialize();
_t.fLat = _lat;
_t.fLng = _lng;
return _t;
}
public static _tmapgps  _initgps(_tmaplatlng _latlng, int _accuracy) throws Exception{
_tmapgps _t = new _tmapgps();
_t.Initialize();
_t.fLatLng = _latlng;
_t.fAccuracy = _accuracy;
return _t;
}
public static _tmap  _initmap(_tmaplatlng _center, int _zoom, double _compassdirection, boolean _showcompass, boolean _showzoom,
boolean _showgrid, boolean _showcenter, boolean _showcenterlatlng, boolean _showscale, boolean _showmenu, boolean _showshapes,
boolean _showgps, boolean _zoomgesture, List _shapes, boolean _movegesture, boolean _offlinemode, _tmapgps _gps) throws Exception{
_tmap _t = new _tmap();
_t.Initialize();
_t.fCenter = _center;
_t.fZoom = _zoom;
_t.fCompassDirection = _compassdirection;
_t.fShowCompass = _showcompass;
_t.fShowZoom = _showzoom;
_t.fShowGrid = _showgrid;
_t.fShowCenter = _showcenter;
_t.fShowCenterLatLng = _showcenterlatlng;
_t.fShowScale = _showscale;
_t.fShowMenu = _showmenu;
_t.fShowShapes = _showshapes;
_t.fShowGPS = _showgps;
_t.fZoomGesture = _zoomgesture;
_t.fShapes = _shapes;
_t.fMoveGesture = _movegesture;
_t.fOfflineMode = _offlinemode;
_t.fGPS = _gps;
return _t;
}
public static _tmapshapeline  _initshapeline(_tmaplatlng _from, _tmaplatlng _to, int _color, int _width, Object _name) throws Exception{
_tmapshapeline _t = new _tmapshapeline();
_t.Initialize();
_t.fFrom = _from;
_t.fTo = _to;
_t.fColor = _color;
_t.fWidth = _width;
_t.fName = _name;
return _t;
}
public static _tmapshapeimage  _initshapeimage(_tmaplatlng _latlng, Object _bitmap, double _rotation, Object _name) throws Exception{
_tmapshapeimage _t = new _tmapshapeimage();
_t.Initialize();
_t.fLatLng = _latlng;
_t.fBitmap = _bitmap;
_t.fRotation = _rotation;
_t.fName = _name;
return _t;
}
/** A shape object for the map's shape list; it answers CallSub "getShape_Type" ("line") and "getShape_Data" (its name). */
public static Object  _instanceshapeline(cvmap _map, _tmapshapeline _line) throws Exception{
cvmapshape _s = new cvmapshape();
_s._initialize(ba, _map, "line", _line);
return _s;
}
public static Object  _instanceshapeimage(cvmap _map, _tmapshapeimage _image) throws Exception{
cvmapshape _s = new cvmapshape();
_s._initialize(ba, _map, "image", _image);
return _s;
}
}
