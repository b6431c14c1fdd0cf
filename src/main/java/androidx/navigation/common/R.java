package androidx.navigation.common;

public final class R {
  private R() {}

  public static final class attr {
    public static final int action = 2130903042;

    public static final int argType = 2130903105;

    public static final int destination = 2130903437;

    public static final int enterAnim = 2130903501;

    public static final int exitAnim = 2130903514;

    public static final int launchSingleTop = 2130903715;

    public static final int mimeType = 2130903881;

    public static final int nullable = 2130903952;

    public static final int popEnterAnim = 2130904016;

    public static final int popExitAnim = 2130904017;

    public static final int popUpTo = 2130904018;

    public static final int popUpToInclusive = 2130904019;

    public static final int popUpToSaveState = 2130904020;

    public static final int restoreState = 2130904064;

    public static final int route = 2130904070;

    public static final int startDestination = 2130904150;

    public static final int uri = 2130904392;

    private attr() {}
  }

  public static final class styleable {
    public static final int NavAction_android_id = 0;

    public static final int NavAction_destination = 1;

    public static final int NavAction_enterAnim = 2;

    public static final int NavAction_exitAnim = 3;

    public static final int NavAction_launchSingleTop = 4;

    public static final int NavAction_popEnterAnim = 5;

    public static final int NavAction_popExitAnim = 6;

    public static final int NavAction_popUpTo = 7;

    public static final int NavAction_popUpToInclusive = 8;

    public static final int NavAction_popUpToSaveState = 9;

    public static final int NavAction_restoreState = 10;

    public static final int NavArgument_android_defaultValue = 1;

    public static final int NavArgument_android_name = 0;

    public static final int NavArgument_argType = 2;

    public static final int NavArgument_nullable = 3;

    public static final int[] NavAction = {
      0x10100d0, 0x7f03018d, 0x7f0301cd, 0x7f0301da, 0x7f0302a3, 0x7f0303d0,
      0x7f0303d1, 0x7f0303d2, 0x7f0303d3, 0x7f0303d4, 0x7f030400
    };

    public static final int NavDeepLink_action = 1;

    public static final int NavDeepLink_mimeType = 2;

    public static final int NavDeepLink_uri = 3;

    public static final int[] NavArgument = { 0x1010003, 0x10101ed, 0x7f030041, 0x7f030390 };

    public static final int NavDeepLink_android_autoVerify = 0;

    public static final int Navigator_android_id = 1;

    public static final int[] NavDeepLink = { 0x10104ee, 0x7f030002, 0x7f030349, 0x7f030548 };

    public static final int NavGraphNavigator_startDestination = 0;

    public static final int Navigator_android_label = 0;

    public static final int[] NavGraphNavigator = { 0x7f030456 };

    public static final int Navigator_route = 2;

    public static final int[] Navigator = { 0x1010001, 0x10100d0, 0x7f030406 };

    private styleable() {}
  }
}
