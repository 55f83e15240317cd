/*
 * Tests whether one point lies inside a fixed boundary polygon using the Baidu Maps SDK. The
 * constructor stores the point and then builds the boundary once. It loads 136 hard-coded
 * longitude/latitude pairs into ConvertModel holders and wraps each pair as a LatLng. Each LatLng
 * then goes through a CoordinateConverter set to the COMMON source type, and the results are kept
 * in order in newList. isIn passes newList and the stored point to SpatialRelationUtil for the
 * containment test, so it can be called repeatedly without rebuilding anything. The stored point
 * itself is never converted.
 */
package com.jalnotix.clz.cailanzi.util;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.baidu.mapapi.utils.SpatialRelationUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Each instance is tied to one point and builds its own copy of the boundary in the constructor,
 * so construction is the costly step and isIn is cheap to repeat.
 */
public class BaiDuAddressUtil {
    /**
     * Boundary vertices in LatLng form before coordinate conversion, filled in table order so that
     * index i here corresponds to index i in newList.
     */
    private List<LatLng> list;

    /**
     * Converted boundary vertices, which form the polygon that isIn actually tests; element i is
     * the conversion of list element i, so the vertex order and the closing duplicate vertex are
     * preserved.
     */
    private List<LatLng> newList;

    /**
     * The point to test, stored as given and never passed through the converter, so callers must
     * supply it in the coordinate system the converter outputs or the comparison mixes two
     * systems.
     */
    private LatLng address;

    /**
     * Both lists are created before getGeocode runs because it appends to them; once the
     * constructor returns, the boundary is complete.
     */
    public BaiDuAddressUtil(LatLng address) {
        list = new ArrayList<>();
        newList = new ArrayList<>();
        this.address = address;
        // This call must stay after the list initialisation above, since it appends to both lists,
        // and it is what makes isIn usable.
        getGeocode();
    }

    /**
     * Builds the polygon in three passes: fill the ConvertModel holders from literals, wrap each
     * as a LatLng in list, then convert each LatLng and append it to newList. A second call would
     * append another full copy of every vertex to both lists, and the only caller is the
     * constructor.
     */
    private void getGeocode() {
        // The length 136 must equal the highest index assigned below plus one. A shorter array
        // throws ArrayIndexOutOfBoundsException at the first out-of-range assignment. A longer
        // array would leave extra holders at their default 0.0, 0.0 values, and those would become
        // polygon vertices.
        ConvertModel[] COORDINATES = new ConvertModel[136];

        // A new object array holds only nulls, so each slot needs its own holder before the field
        // assignments below, which would otherwise throw NullPointerException.
        for (int i = 0; i < COORDINATES.length; i++) {
            COORDINATES[i] = new ConvertModel();
        }
        // Vertices are listed in boundary order, and consecutive entries become consecutive
        // polygon edges, so reordering, inserting or dropping an entry changes the shape that is
        // tested.
        COORDINATES[0].longitude = 121.520422;
        COORDINATES[0].latitude = 31.122404;

        COORDINATES[1].longitude = 121.539120;
        COORDINATES[1].latitude = 31.124622;

        COORDINATES[2].longitude = 121.544475;
        COORDINATES[2].latitude = 31.119816;

        COORDINATES[3].longitude = 121.549007;
        COORDINATES[3].latitude = 31.122046;

        COORDINATES[4].longitude = 121.552915;
        COORDINATES[4].latitude = 31.116598;

        COORDINATES[5].longitude = 121.564435;
        COORDINATES[5].latitude = 31.119339;

        COORDINATES[6].longitude = 121.573825;
        COORDINATES[6].latitude = 31.100116;

        COORDINATES[7].longitude = 121.558144;
        COORDINATES[7].latitude = 31.096266;

        COORDINATES[8].longitude = 121.554666;
        COORDINATES[8].latitude = 31.092771;

        COORDINATES[9].longitude = 121.557285;
        COORDINATES[9].latitude = 31.087176;

        COORDINATES[10].longitude = 121.567804;
        COORDINATES[10].latitude = 31.090181;

        COORDINATES[11].longitude = 121.582357;
        COORDINATES[11].latitude = 31.086329;

        COORDINATES[12].longitude = 121.563940;
        COORDINATES[12].latitude = 31.081016;

        COORDINATES[13].longitude = 121.559102;
        COORDINATES[13].latitude = 31.075607;

        COORDINATES[14].longitude = 121.561566;
        COORDINATES[14].latitude = 31.072756;

        COORDINATES[15].longitude = 121.553804;
        COORDINATES[15].latitude = 31.067931;

        COORDINATES[16].longitude = 121.555000;
        COORDINATES[16].latitude = 31.061919;

        COORDINATES[17].longitude = 121.552617;
        COORDINATES[17].latitude = 31.061439;

        COORDINATES[18].longitude = 121.552697;
        COORDINATES[18].latitude = 31.053616;

        COORDINATES[19].longitude = 121.560556;
        COORDINATES[19].latitude = 31.056705;

        COORDINATES[20].longitude = 121.568226;
        COORDINATES[20].latitude = 31.050077;

        COORDINATES[21].longitude = 121.565094;
        COORDINATES[21].latitude = 31.047533;

        COORDINATES[22].longitude = 121.564932;
        COORDINATES[22].latitude = 31.030277;

        COORDINATES[23].longitude = 121.559503;
        COORDINATES[23].latitude = 31.030369;

        COORDINATES[24].longitude = 121.557717;
        COORDINATES[24].latitude = 31.026504;

        COORDINATES[25].longitude = 121.562062;
        COORDINATES[25].latitude = 31.024745;

        COORDINATES[26].longitude = 121.566218;
        COORDINATES[26].latitude = 31.029836;

        COORDINATES[27].longitude = 121.573210;
        COORDINATES[27].latitude = 31.027592;

        COORDINATES[28].longitude = 121.577261;
        COORDINATES[28].latitude = 31.032523;

        COORDINATES[29].longitude = 121.579422;
        COORDINATES[29].latitude = 31.030628;

        COORDINATES[30].longitude = 121.580060;
        COORDINATES[30].latitude = 31.024840;

        COORDINATES[31].longitude = 121.576192;
        COORDINATES[31].latitude = 31.018884;

        COORDINATES[32].longitude = 121.571879;
        COORDINATES[32].latitude = 31.018134;

        COORDINATES[33].longitude = 121.576123;
        COORDINATES[33].latitude = 31.016965;

        COORDINATES[34].longitude = 121.577156;
        COORDINATES[34].latitude = 31.004662;

        COORDINATES[35].longitude = 121.558829;
        COORDINATES[35].latitude = 30.999764;

        COORDINATES[36].longitude = 121.557598;
        COORDINATES[36].latitude = 30.994452;

        COORDINATES[37].longitude = 121.553189;
        COORDINATES[37].latitude = 30.998675;

        COORDINATES[38].longitude = 121.527060;
        COORDINATES[38].latitude = 31.005059;

        COORDINATES[39].longitude = 121.525602;
        COORDINATES[39].latitude = 31.012386;

        COORDINATES[40].longitude = 121.511303;
        COORDINATES[40].latitude = 31.009713;

        COORDINATES[41].longitude = 121.501871;
        COORDINATES[41].latitude = 31.004386;

        COORDINATES[42].longitude = 121.498970;
        COORDINATES[42].latitude = 31.018611;

        COORDINATES[43].longitude = 121.495205;
        COORDINATES[43].latitude = 31.021850;

        COORDINATES[44].longitude = 121.467165;
        COORDINATES[44].latitude = 31.013753;

        COORDINATES[45].longitude = 121.444905;
        COORDINATES[45].latitude = 31.011813;

        COORDINATES[46].longitude = 121.416705;
        COORDINATES[46].latitude = 30.995937;

        COORDINATES[47].longitude = 121.398718;
        COORDINATES[47].latitude = 30.993992;

        COORDINATES[48].longitude = 121.366382;
        COORDINATES[48].latitude = 30.983993;

        COORDINATES[49].longitude = 121.351999;
        COORDINATES[49].latitude = 30.982392;

        COORDINATES[50].longitude = 121.333001;
        COORDINATES[50].latitude = 30.986870;

        COORDINATES[51].longitude = 121.333474;
        COORDINATES[51].latitude = 31.001445;

        COORDINATES[52].longitude = 121.350089;
        COORDINATES[52].latitude = 31.020634;

        COORDINATES[53].longitude = 121.339350;
        COORDINATES[53].latitude = 31.020800;

        COORDINATES[54].longitude = 121.342015;
        COORDINATES[54].latitude = 31.068714;

        COORDINATES[55].longitude = 121.348032;
        COORDINATES[55].latitude = 31.069492;

        COORDINATES[56].longitude = 121.348936;
        COORDINATES[56].latitude = 31.065175;

        COORDINATES[57].longitude = 121.360189;
        COORDINATES[57].latitude = 31.067887;

        COORDINATES[58].longitude = 121.364382;
        COORDINATES[58].latitude = 31.069888;

        COORDINATES[59].longitude = 121.364098;
        COORDINATES[59].latitude = 31.073116;

        COORDINATES[60].longitude = 121.370103;
        COORDINATES[60].latitude = 31.074703;

        COORDINATES[61].longitude = 121.371426;
        COORDINATES[61].latitude = 31.083323;

        COORDINATES[62].longitude = 121.379442;
        COORDINATES[62].latitude = 31.084214;

        COORDINATES[63].longitude = 121.369134;
        COORDINATES[63].latitude = 31.106268;

        COORDINATES[64].longitude = 121.357805;
        COORDINATES[64].latitude = 31.105061;

        COORDINATES[65].longitude = 121.355132;
        COORDINATES[65].latitude = 31.112696;

        COORDINATES[66].longitude = 121.363756;
        COORDINATES[66].latitude = 31.116477;

        COORDINATES[67].longitude = 121.358369;
        COORDINATES[67].latitude = 31.119218;

        COORDINATES[68].longitude = 121.360262;
        COORDINATES[68].latitude = 31.122487;

        COORDINATES[69].longitude = 121.354536;
        COORDINATES[69].latitude = 31.125744;

        COORDINATES[70].longitude = 121.335445;
        COORDINATES[70].latitude = 31.162822;

        COORDINATES[71].longitude = 121.325049;
        COORDINATES[71].latitude = 31.164833;

        COORDINATES[72].longitude = 121.330551;
        COORDINATES[72].latitude = 31.168817;

        COORDINATES[73].longitude = 121.315171;
        COORDINATES[73].latitude = 31.194545;

        COORDINATES[74].longitude = 121.301069;
        COORDINATES[74].latitude = 31.209299;

        COORDINATES[75].longitude = 121.288530;
        COORDINATES[75].latitude = 31.199835;

        COORDINATES[76].longitude = 121.283957;
        COORDINATES[76].latitude = 31.199251;

        COORDINATES[77].longitude = 121.276467;
        COORDINATES[77].latitude = 31.205349;

        COORDINATES[78].longitude = 121.266236;
        COORDINATES[78].latitude = 31.218730;

        COORDINATES[79].longitude = 121.264092;
        COORDINATES[79].latitude = 31.236307;

        COORDINATES[80].longitude = 121.254581;
        COORDINATES[80].latitude = 31.246414;

        COORDINATES[81].longitude = 121.247357;
        COORDINATES[81].latitude = 31.245175;

        COORDINATES[82].longitude = 121.248429;
        COORDINATES[82].latitude = 31.251578;

        COORDINATES[83].longitude = 121.261316;
        COORDINATES[83].latitude = 31.265211;

        COORDINATES[84].longitude = 121.270564;
        COORDINATES[84].latitude = 31.264961;

        COORDINATES[85].longitude = 121.273615;
        COORDINATES[85].latitude = 31.257565;

        COORDINATES[86].longitude = 121.274837;
        COORDINATES[86].latitude = 31.259979;

        COORDINATES[87].longitude = 121.290808;
        COORDINATES[87].latitude = 31.257695;

        COORDINATES[88].longitude = 121.288207;
        COORDINATES[88].latitude = 31.253715;

        COORDINATES[89].longitude = 121.298728;
        COORDINATES[89].latitude = 31.239053;

        COORDINATES[90].longitude = 121.304214;
        COORDINATES[90].latitude = 31.236932;

        COORDINATES[91].longitude = 121.324095;
        COORDINATES[91].latitude = 31.233725;

        COORDINATES[92].longitude = 121.340386;
        COORDINATES[92].latitude = 31.238212;

        COORDINATES[93].longitude = 121.344918;
        COORDINATES[93].latitude = 31.243872;

        COORDINATES[94].longitude = 121.351784;
        COORDINATES[94].latitude = 31.234096;

        COORDINATES[95].longitude = 121.347638;
        COORDINATES[95].latitude = 31.230151;

        COORDINATES[96].longitude = 121.351979;
        COORDINATES[96].latitude = 31.229150;

        COORDINATES[97].longitude = 121.346725;
        COORDINATES[97].latitude = 31.222195;

        COORDINATES[98].longitude = 121.348112;
        COORDINATES[98].latitude = 31.218809;

        COORDINATES[99].longitude = 121.345004;
        COORDINATES[99].latitude = 31.218351;

        COORDINATES[100].longitude = 121.343739;
        COORDINATES[100].latitude = 31.199101;

        COORDINATES[101].longitude = 121.338287;
        COORDINATES[101].latitude = 31.195633;

        COORDINATES[102].longitude = 121.347958;
        COORDINATES[102].latitude = 31.184113;

        COORDINATES[103].longitude = 121.357958;
        COORDINATES[103].latitude = 31.189408;

        COORDINATES[104].longitude = 121.364179;
        COORDINATES[104].latitude = 31.188834;

        COORDINATES[105].longitude = 121.364483;
        COORDINATES[105].latitude = 31.192309;

        COORDINATES[106].longitude = 121.370652;
        COORDINATES[106].latitude = 31.190867;

        COORDINATES[107].longitude = 121.399011;
        COORDINATES[107].latitude = 31.197662;

        COORDINATES[108].longitude = 121.419086;
        COORDINATES[108].latitude = 31.197184;

        COORDINATES[109].longitude = 121.421561;
        COORDINATES[109].latitude = 31.189653;

        COORDINATES[110].longitude = 121.401929;
        COORDINATES[110].latitude = 31.183078;

        COORDINATES[111].longitude = 121.398970;
        COORDINATES[111].latitude = 31.174215;

        COORDINATES[112].longitude = 121.401787;
        COORDINATES[112].latitude = 31.165612;

        COORDINATES[113].longitude = 121.410086;
        COORDINATES[113].latitude = 31.168347;

        COORDINATES[114].longitude = 121.418741;
        COORDINATES[114].latitude = 31.146393;

        COORDINATES[115].longitude = 121.427847;
        COORDINATES[115].latitude = 31.133345;

        COORDINATES[116].longitude = 121.442945;
        COORDINATES[116].latitude = 31.135374;

        COORDINATES[117].longitude = 121.445380;
        COORDINATES[117].latitude = 31.125998;

        COORDINATES[118].longitude = 121.442055;
        COORDINATES[118].latitude = 31.119859;

        COORDINATES[119].longitude = 121.458027;
        COORDINATES[119].latitude = 31.121009;

        COORDINATES[120].longitude = 121.458177;
        COORDINATES[120].latitude = 31.113995;

        COORDINATES[121].longitude = 121.452379;
        COORDINATES[121].latitude = 31.112749;

        COORDINATES[122].longitude = 121.459027;
        COORDINATES[122].latitude = 31.107503;

        COORDINATES[123].longitude = 121.468989;
        COORDINATES[123].latitude = 31.108345;

        COORDINATES[124].longitude = 121.471727;
        COORDINATES[124].latitude = 31.117987;

        COORDINATES[125].longitude = 121.478152;
        COORDINATES[125].latitude = 31.116166;

        COORDINATES[126].longitude = 121.480949;
        COORDINATES[126].latitude = 31.120345;

        COORDINATES[127].longitude = 121.483645;
        COORDINATES[127].latitude = 31.115196;

        COORDINATES[128].longitude = 121.488788;
        COORDINATES[128].latitude = 31.116777;

        COORDINATES[129].longitude = 121.484398;
        COORDINATES[129].latitude = 31.123243;

        COORDINATES[130].longitude = 121.494085;
        COORDINATES[130].latitude = 31.130110;

        COORDINATES[131].longitude = 121.498675;
        COORDINATES[131].latitude = 31.123948;

        COORDINATES[132].longitude = 121.505236;
        COORDINATES[132].latitude = 31.127171;

        COORDINATES[133].longitude = 121.508529;
        COORDINATES[133].latitude = 31.120651;

        COORDINATES[134].longitude = 121.517881;
        COORDINATES[134].latitude = 31.126891;

        // This repeats vertex 0 exactly (121.520422, 31.122404), so the ring is closed explicitly
        // and the last edge returns from vertex 134 to the starting point.
        COORDINATES[135].longitude = 121.520422;
        COORDINATES[135].latitude = 31.122404;

        for (ConvertModel convertModel : COORDINATES) {
            // LatLng takes latitude first, so the arguments are in the opposite order from the
            // table's longitude-then-latitude layout; for example, vertex 0 becomes
            // LatLng(31.122404, 121.520422).
            list.add(new LatLng(convertModel.latitude, convertModel.longitude));
        }

        // One converter is reused for every vertex: the source type is set once, then each
        // iteration replaces the input point with coord and reads the result with convert.
        CoordinateConverter converter = new CoordinateConverter();
        // The source type has to be set before any convert call; it declares that the table's
        // values are in the COMMON system, and convert returns them in the SDK's own map
        // coordinates.
        converter.from(CoordinateConverter.CoordType.COMMON);
        // Runs once per vertex (136 times) in list order, so newList ends with the same size,
        // order and closing duplicate as list.
        for (int i = 0; i < list.size(); i++) {
            converter.coord(list.get(i));
            // convert works on the point most recently given to coord, so coord must come first on
            // each iteration or the previous vertex would be converted again.
            LatLng desLatLng = converter.convert();
            newList.add(desLatLng);
        }

    }

    /**
     * True when the stored point lies within the converted boundary, as decided by the SDK's
     * polygon containment test; the boundary and the point are fixed after construction, so
     * repeated calls on one instance give the same answer.
     */
    public boolean isIn() {
        // Takes the converted vertex list, not list, so both the boundary and the point are
        // expected in the converter's output coordinate system.
        return SpatialRelationUtil.isPolygonContainsPoint(newList, address);
    }
}
