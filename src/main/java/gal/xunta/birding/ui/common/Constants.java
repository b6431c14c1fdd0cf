/*
 * Holds the web page addresses of the app's privacy policy and accessibility statement as shared
 * string constants.
 */
package gal.xunta.birding.ui.common;

public class Constants {

  public static final String PRIVACY_POLICY_URL = "https://www.regional-portal.example/privacy-policy-app";
  public static final String ACCESSIBILITY_URL = "https://www.regional-portal.example/accessibility-app";

}
