/*
 * Receives the "langs" object of the language-list response: Gson copies each JSON key into the
 * String field whose SerializedName matches it. Keys with no matching field are dropped, and
 * fields whose key is absent stay null, so covering a new key means adding a field. The values sit
 * in separate fields rather than a map, so code holding a key in a variable has to reach the field
 * by name or by reflection.
 */
package translate.translation.translator.api.callback;

import android.support.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Keep stops the shrinker from removing or renaming the class and its members, which Gson fills by
 * reflection at run time; without it a minified build could break deserialization.
 */
@Keep
public class LangsCode {
    /**
     * Every field follows one pattern: SerializedName gives the exact JSON key, so the Java name
     * may change while the key must stay as the service sends it. Expose only matters to a Gson
     * built with excludeFieldsWithoutExposeAnnotation. The Gson in TranslateApiFactory is not
     * built that way, so it would read these fields even without the annotation.
     */
    @SerializedName("af")
    @Expose
    public String af;
    @SerializedName("sq")
    @Expose
    public String sq;
    @SerializedName("am")
    @Expose
    public String am;
    @SerializedName("ar")
    @Expose
    public String ar;
    @SerializedName("hy")
    @Expose
    public String hy;
    @SerializedName("az")
    @Expose
    public String az;
    @SerializedName("ba")
    @Expose
    public String ba;
    @SerializedName("eu")
    @Expose
    public String eu;
    @SerializedName("be")
    @Expose
    public String be;
    @SerializedName("bn")
    @Expose
    public String bn;
    @SerializedName("bs")
    @Expose
    public String bs;
    @SerializedName("bg")
    @Expose
    public String bg;
    @SerializedName("cy")
    @Expose
    public String cy;
    @SerializedName("hu")
    @Expose
    public String hu;
    @SerializedName("vi")
    @Expose
    public String vi;
    @SerializedName("ht")
    @Expose
    public String ht;
    @SerializedName("gl")
    @Expose
    public String gl;
    @SerializedName("nl")
    @Expose
    public String nl;
    /**
     * Keys need not be two letters. This one and a few below are three letters long, and Gson
     * matches them the same way, by exact string.
     */
    @SerializedName("mrj")
    @Expose
    public String mrj;
    @SerializedName("el")
    @Expose
    public String el;
    @SerializedName("ka")
    @Expose
    public String ka;
    @SerializedName("gu")
    @Expose
    public String gu;
    @SerializedName("da")
    @Expose
    public String da;
    @SerializedName("he")
    @Expose
    public String he;
    @SerializedName("yi")
    @Expose
    public String yi;
    /**
     * A field named id is an ordinary JSON key here and has no special meaning to Gson.
     */
    @SerializedName("id")
    @Expose
    public String id;
    @SerializedName("ga")
    @Expose
    public String ga;
    @SerializedName("it")
    @Expose
    public String it;
    @SerializedName("is")
    @Expose
    public String is;
    @SerializedName("es")
    @Expose
    public String es;
    @SerializedName("kk")
    @Expose
    public String kk;
    @SerializedName("kn")
    @Expose
    public String kn;
    @SerializedName("ca")
    @Expose
    public String ca;
    @SerializedName("ky")
    @Expose
    public String ky;
    @SerializedName("zh")
    @Expose
    public String zh;
    @SerializedName("ko")
    @Expose
    public String ko;
    @SerializedName("xh")
    @Expose
    public String xh;
    @SerializedName("km")
    @Expose
    public String km;
    @SerializedName("lo")
    @Expose
    public String lo;
    @SerializedName("la")
    @Expose
    public String la;
    @SerializedName("lv")
    @Expose
    public String lv;
    @SerializedName("lt")
    @Expose
    public String lt;
    @SerializedName("lb")
    @Expose
    public String lb;
    @SerializedName("mg")
    @Expose
    public String mg;
    @SerializedName("ms")
    @Expose
    public String ms;
    @SerializedName("ml")
    @Expose
    public String ml;
    @SerializedName("mt")
    @Expose
    public String mt;
    @SerializedName("mk")
    @Expose
    public String mk;
    @SerializedName("mi")
    @Expose
    public String mi;
    @SerializedName("mr")
    @Expose
    public String mr;
    @SerializedName("mhr")
    @Expose
    public String mhr;
    @SerializedName("mn")
    @Expose
    public String mn;
    @SerializedName("my")
    @Expose
    public String my;
    @SerializedName("de")
    @Expose
    public String de;
    @SerializedName("ne")
    @Expose
    public String ne;
    @SerializedName("jv")
    @Expose
    public String jv;
    /**
     * Field names follow the keys even where they read as words, such as is and no; both are legal
     * Java identifiers, so each field name can match its key directly.
     */
    @SerializedName("no")
    @Expose
    public String no;
    @SerializedName("pa")
    @Expose
    public String pa;
    @SerializedName("ceb")
    @Expose
    public String ceb;
    @SerializedName("pap")
    @Expose
    public String pap;
    @SerializedName("fa")
    @Expose
    public String fa;
    @SerializedName("pl")
    @Expose
    public String pl;
    @SerializedName("pt")
    @Expose
    public String pt;
    @SerializedName("ro")
    @Expose
    public String ro;
    @SerializedName("ru")
    @Expose
    public String ru;
    @SerializedName("sr")
    @Expose
    public String sr;
    @SerializedName("si")
    @Expose
    public String si;
    @SerializedName("sk")
    @Expose
    public String sk;
    @SerializedName("sl")
    @Expose
    public String sl;
    @SerializedName("su")
    @Expose
    public String su;
    @SerializedName("sw")
    @Expose
    public String sw;
    @SerializedName("tg")
    @Expose
    public String tg;
    @SerializedName("tl")
    @Expose
    public String tl;
    @SerializedName("th")
    @Expose
    public String th;
    @SerializedName("ta")
    @Expose
    public String ta;
    @SerializedName("tt")
    @Expose
    public String tt;
    @SerializedName("te")
    @Expose
    public String te;
    @SerializedName("tr")
    @Expose
    public String tr;
    @SerializedName("udm")
    @Expose
    public String udm;
    @SerializedName("uz")
    @Expose
    public String uz;
    @SerializedName("uk")
    @Expose
    public String uk;
    @SerializedName("ur")
    @Expose
    public String ur;
    @SerializedName("fi")
    @Expose
    public String fi;
    @SerializedName("fr")
    @Expose
    public String fr;
    @SerializedName("hi")
    @Expose
    public String hi;
    @SerializedName("hr")
    @Expose
    public String hr;
    @SerializedName("cs")
    @Expose
    public String cs;
    @SerializedName("sv")
    @Expose
    public String sv;
    @SerializedName("gd")
    @Expose
    public String gd;
    @SerializedName("et")
    @Expose
    public String et;
    @SerializedName("eo")
    @Expose
    public String eo;
    @SerializedName("en")
    @Expose
    public String en;
    /**
     * Field order does not matter to Gson, so new keys can be added anywhere. Each key may appear
     * on only one field, since Gson rejects a class that declares the same serialized name twice.
     */
    @SerializedName("ja")
    @Expose
    public String ja;

}
