package gal.xunta.birding;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");

  public static final String APPLICATION_ID = "gal.xunta.birding";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "PRO";

  public static final int VERSION_CODE = 11604;

  public static final String VERSION_NAME = "2.1.1";

  public static final String API = "/servizos-web-birding-in-galicia/";

  public static final String HOST = "www.turismo.gal";

  public static final long TIMEOUT = 30L;

  public static final String SHARE_BEST = "os-mellores-lugares/";

  public static final String SHARE_WHERE = "onde-ver-aves-en-galicia/";

  public static final String SHARE_URL = "http://www.turismo.gal/que-facer/birding-in-galicia/";

  public static final String PROTOCOL = "https://";
}
