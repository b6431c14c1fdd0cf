/*
 * Turns a layout resource id plus an inflated root view into the matching ViewDataBinding object
 * for the Android data binding library. A static SparseIntArray first maps each R.layout id to a
 * small local constant from 1 to 23. getDataBinder switches on that constant, checks the root
 * view's tag against the exact tag string expected for that layout, and builds the matching
 * binding class. getLayoutId goes the other way, from a tag string to a layout id, through the
 * InnerLayoutIdLookup HashMap, and convertBrIdToString turns binding variable ids into names.
 * Every table is filled in a static initializer, so lookups never see a partly built table;
 * collectDependencies adds the base adapters mapper.
 */
package gal.xunta.birding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import gal.xunta.birding.databinding.ActivityMainBindingImpl;
import gal.xunta.birding.databinding.ActivityTutorialBindingImpl;
import gal.xunta.birding.databinding.FragmentAboutBindingImpl;
import gal.xunta.birding.databinding.FragmentImageBindingImpl;
import gal.xunta.birding.databinding.FragmentRouteDetailBindingImpl;
import gal.xunta.birding.databinding.FragmentRouteMapBindingImpl;
import gal.xunta.birding.databinding.FragmentRoutesMapBindingImpl;
import gal.xunta.birding.databinding.FragmentSettingsBindingImpl;
import gal.xunta.birding.databinding.FragmentSightingsBindingImpl;
import gal.xunta.birding.databinding.FragmentSpecieBindingImpl;
import gal.xunta.birding.databinding.FragmentStartBindingImpl;
import gal.xunta.birding.databinding.FragmentStartBindingLandImpl;
import gal.xunta.birding.databinding.FragmentWhenToSeeBindingImpl;
import gal.xunta.birding.databinding.FragmentWhereToSeeBindingImpl;
import gal.xunta.birding.databinding.FragmentZoneDetailBindingImpl;
import gal.xunta.birding.databinding.FragmentZoneListBindingImpl;
import gal.xunta.birding.databinding.FragmentZoneMapBindingImpl;
import gal.xunta.birding.databinding.RowEntryZoneBindingImpl;
import gal.xunta.birding.databinding.RowImageBindingImpl;
import gal.xunta.birding.databinding.RowRouteZoneBindingImpl;
import gal.xunta.birding.databinding.RowSightingsBindingImpl;
import gal.xunta.birding.databinding.RowWhereToSeeBindingImpl;
import gal.xunta.birding.databinding.RowZoneBindingImpl;
import gal.xunta.birding.databinding.RowZoneWhenBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1, not 0, because SparseIntArray.get returns 0 for a missing key;
   * getDataBinder treats 0 as "not a layout of this mapper". Every constant here must stay
   * positive and distinct, or two layouts would reach the same switch case.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_ACTIVITYTUTORIAL = 2;

  private static final int LAYOUT_FRAGMENTABOUT = 3;

  private static final int LAYOUT_FRAGMENTIMAGE = 4;

  private static final int LAYOUT_FRAGMENTROUTEDETAIL = 5;

  private static final int LAYOUT_FRAGMENTROUTEMAP = 6;

  private static final int LAYOUT_FRAGMENTROUTESMAP = 7;

  private static final int LAYOUT_FRAGMENTSETTINGS = 8;

  private static final int LAYOUT_FRAGMENTSIGHTINGS = 9;

  private static final int LAYOUT_FRAGMENTSPECIE = 10;

  private static final int LAYOUT_FRAGMENTSTART = 11;

  private static final int LAYOUT_FRAGMENTWHENTOSEE = 12;

  private static final int LAYOUT_FRAGMENTWHERETOSEE = 13;

  private static final int LAYOUT_FRAGMENTZONEDETAIL = 14;

  private static final int LAYOUT_FRAGMENTZONELIST = 15;

  private static final int LAYOUT_FRAGMENTZONEMAP = 16;

  private static final int LAYOUT_ROWENTRYZONE = 17;

  private static final int LAYOUT_ROWIMAGE = 18;

  private static final int LAYOUT_ROWROUTEZONE = 19;

  private static final int LAYOUT_ROWSIGHTINGS = 20;

  private static final int LAYOUT_ROWWHERETOSEE = 21;

  private static final int LAYOUT_ROWZONE = 22;

  private static final int LAYOUT_ROWZONEWHEN = 23;

  /**
   * Keyed by R.layout resource id, valued by the LAYOUT_ constants above; the capacity of 23
   * matches the number of layouts put in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(23);

  static {
    // Adding a layout takes four matching edits: a LAYOUT_ constant, a put here, a case in
    // getDataBinder, and its tag string in InnerLayoutIdLookup. If one is left out, the lookup
    // returns null or 0, or the tag check throws.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tutorial, LAYOUT_ACTIVITYTUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about, LAYOUT_FRAGMENTABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_image, LAYOUT_FRAGMENTIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_route_detail, LAYOUT_FRAGMENTROUTEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_route_map, LAYOUT_FRAGMENTROUTEMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_routes_map, LAYOUT_FRAGMENTROUTESMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sightings, LAYOUT_FRAGMENTSIGHTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_specie, LAYOUT_FRAGMENTSPECIE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_start, LAYOUT_FRAGMENTSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_when_to_see, LAYOUT_FRAGMENTWHENTOSEE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_where_to_see, LAYOUT_FRAGMENTWHERETOSEE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_zone_detail, LAYOUT_FRAGMENTZONEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_zone_list, LAYOUT_FRAGMENTZONELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_zone_map, LAYOUT_FRAGMENTZONEMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_entry_zone, LAYOUT_ROWENTRYZONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_image, LAYOUT_ROWIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_route_zone, LAYOUT_ROWROUTEZONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_sightings, LAYOUT_ROWSIGHTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_where_to_see, LAYOUT_ROWWHERETOSEE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_zone, LAYOUT_ROWZONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_zone_when, LAYOUT_ROWZONEWHEN);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layoutId absent from the table yields 0, which skips the whole block and ends in return
    // null instead of an exception.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag names the resource folder and layout the view was inflated from, so it picks the
      // binding class when one layout id has more than one variant.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root view has no tag throws here, before any case runs.
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its exact tag string; for example, layout id R.layout.row_zone with
      // tag "layout/row_zone_0" builds a RowZoneBindingImpl, while any other tag throws
      // IllegalArgumentException naming the layout and the tag that came in.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTUTORIAL: {
          if ("layout/activity_tutorial_0".equals(tag)) {
            return new ActivityTutorialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tutorial is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTABOUT: {
          if ("layout/fragment_about_0".equals(tag)) {
            return new FragmentAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_about is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTIMAGE: {
          if ("layout/fragment_image_0".equals(tag)) {
            return new FragmentImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_image is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTROUTEDETAIL: {
          if ("layout/fragment_route_detail_0".equals(tag)) {
            return new FragmentRouteDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_route_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTROUTEMAP: {
          if ("layout/fragment_route_map_0".equals(tag)) {
            return new FragmentRouteMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_route_map is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTROUTESMAP: {
          if ("layout/fragment_routes_map_0".equals(tag)) {
            return new FragmentRoutesMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_routes_map is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGS: {
          if ("layout/fragment_settings_0".equals(tag)) {
            return new FragmentSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGHTINGS: {
          if ("layout/fragment_sightings_0".equals(tag)) {
            return new FragmentSightingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sightings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSPECIE: {
          if ("layout/fragment_specie_0".equals(tag)) {
            return new FragmentSpecieBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_specie is invalid. Received: " + tag);
        }
        // fragment_start is the only layout with two variants sharing one resource id: tag
        // "layout-land/fragment_start_0" gives FragmentStartBindingLandImpl and
        // "layout/fragment_start_0" gives FragmentStartBindingImpl. The two checks test different
        // strings, so their order does not change the result.
        case  LAYOUT_FRAGMENTSTART: {
          if ("layout-land/fragment_start_0".equals(tag)) {
            return new FragmentStartBindingLandImpl(component, view);
          }
          if ("layout/fragment_start_0".equals(tag)) {
            return new FragmentStartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_start is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWHENTOSEE: {
          if ("layout/fragment_when_to_see_0".equals(tag)) {
            return new FragmentWhenToSeeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_when_to_see is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWHERETOSEE: {
          if ("layout/fragment_where_to_see_0".equals(tag)) {
            return new FragmentWhereToSeeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_where_to_see is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTZONEDETAIL: {
          if ("layout/fragment_zone_detail_0".equals(tag)) {
            return new FragmentZoneDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_zone_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTZONELIST: {
          if ("layout/fragment_zone_list_0".equals(tag)) {
            return new FragmentZoneListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_zone_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTZONEMAP: {
          if ("layout/fragment_zone_map_0".equals(tag)) {
            return new FragmentZoneMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_zone_map is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWENTRYZONE: {
          if ("layout/row_entry_zone_0".equals(tag)) {
            return new RowEntryZoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_entry_zone is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWIMAGE: {
          if ("layout/row_image_0".equals(tag)) {
            return new RowImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWROUTEZONE: {
          if ("layout/row_route_zone_0".equals(tag)) {
            return new RowRouteZoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_route_zone is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWSIGHTINGS: {
          if ("layout/row_sightings_0".equals(tag)) {
            return new RowSightingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_sightings is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWWHERETOSEE: {
          if ("layout/row_where_to_see_0".equals(tag)) {
            return new RowWhereToSeeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_where_to_see is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWZONE: {
          if ("layout/row_zone_0".equals(tag)) {
            return new RowZoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_zone is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWZONEWHEN: {
          if ("layout/row_zone_when_0".equals(tag)) {
            return new RowZoneWhenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_zone_when is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP; for every known id the
    // switch above either returns a binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read out of
    // bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views in the array are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so for a known layout id with a tagged first view the method
      // falls through and returns null; a known id whose first view has no tag still throws above.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the HashMap lookup; 0 is also what an unknown tag returns below,
    // so callers cannot tell the two apart.
    if (tag == null) {
      return 0;
    }
    // Both fragment_start tags resolve to the same R.layout.fragment_start here, so the folder
    // variant is lost in this direction.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key gives null, mapped to 0 here; a direct unboxing of the null would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id outside 0 to 8, so callers get null for ids this
    // mapper does not know.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 because exactly one dependency mapper is added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A fresh mapper instance is created on every call rather than cached in a field.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the variable-id-to-name table in its own nested class, so the table is built only when
   * convertBrIdToString first touches sKeys, by the usual Java class initialization rules.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 9 matches the nine ids 0 to 8 put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(9);

    static {
      // Id 0 maps to "_all"; the other names follow in alphabetical order with consecutive ids.
      sKeys.put(0, "_all");
      sKeys.put(1, "body");
      sKeys.put(2, "date");
      sKeys.put(3, "image");
      sKeys.put(4, "item");
      sKeys.put(5, "position");
      sKeys.put(6, "title");
      sKeys.put(7, "vm");
      sKeys.put(8, "zone");
    }
  }

  /**
   * Holds the tag-to-layout table for getLayoutId; like InnerBrLookup, it is built on first use of
   * sKeys.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Capacity 24 fits the 24 tag keys below, one more than the 23 layouts, because fragment_start
     * has two tags.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(24);

    static {
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_tutorial_0", R.layout.activity_tutorial);
      sKeys.put("layout/fragment_about_0", R.layout.fragment_about);
      sKeys.put("layout/fragment_image_0", R.layout.fragment_image);
      sKeys.put("layout/fragment_route_detail_0", R.layout.fragment_route_detail);
      sKeys.put("layout/fragment_route_map_0", R.layout.fragment_route_map);
      sKeys.put("layout/fragment_routes_map_0", R.layout.fragment_routes_map);
      sKeys.put("layout/fragment_settings_0", R.layout.fragment_settings);
      sKeys.put("layout/fragment_sightings_0", R.layout.fragment_sightings);
      sKeys.put("layout/fragment_specie_0", R.layout.fragment_specie);
      // Both fragment_start tags are kept as separate keys so either folder's tag resolves to the
      // one layout id.
      sKeys.put("layout-land/fragment_start_0", R.layout.fragment_start);
      sKeys.put("layout/fragment_start_0", R.layout.fragment_start);
      sKeys.put("layout/fragment_when_to_see_0", R.layout.fragment_when_to_see);
      sKeys.put("layout/fragment_where_to_see_0", R.layout.fragment_where_to_see);
      sKeys.put("layout/fragment_zone_detail_0", R.layout.fragment_zone_detail);
      sKeys.put("layout/fragment_zone_list_0", R.layout.fragment_zone_list);
      sKeys.put("layout/fragment_zone_map_0", R.layout.fragment_zone_map);
      sKeys.put("layout/row_entry_zone_0", R.layout.row_entry_zone);
      sKeys.put("layout/row_image_0", R.layout.row_image);
      sKeys.put("layout/row_route_zone_0", R.layout.row_route_zone);
      sKeys.put("layout/row_sightings_0", R.layout.row_sightings);
      sKeys.put("layout/row_where_to_see_0", R.layout.row_where_to_see);
      sKeys.put("layout/row_zone_0", R.layout.row_zone);
      sKeys.put("layout/row_zone_when_0", R.layout.row_zone_when);
    }
  }
}
