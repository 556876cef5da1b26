/*
 * Turns a layout resource id and a root view into a binding object for five layouts. getDataBinder
 * looks up the resource id in INTERNAL_LAYOUT_ID_LOOKUP to get a small local constant. It then
 * checks that the root view's tag equals the expected "layout/<name>_0" string and builds the
 * matching binding. getLayoutId goes the other way, from tag to resource id, through
 * InnerLayoutIdLookup. The static tables are filled once when each class loads and are only read
 * afterwards.
 */
package com.cydavo.enjoyment;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cydavo.enjoyment.databinding.ActivityMainBindingImpl;
import com.cydavo.enjoyment.databinding.ActivityPrivacyBindingImpl;
import com.cydavo.enjoyment.databinding.ActivitySplashBindingImpl;
import com.cydavo.enjoyment.databinding.FragmentMineBindingImpl;
import com.cydavo.enjoyment.databinding.LayoutTopBarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means the
   * layout is not handled here.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_ACTIVITYPRIVACY = 2;

  private static final int LAYOUT_ACTIVITYSPLASH = 3;

  private static final int LAYOUT_FRAGMENTMINE = 4;

  private static final int LAYOUT_LAYOUTTOPBAR = 5;

  /**
   * Keys are layout resource ids and values are the local constants; its capacity of 5 matches the
   * five entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_privacy, LAYOUT_ACTIVITYPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_top_bar, LAYOUT_LAYOUTTOPBAR);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id not in the table yields 0, skips the switch and reaches the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is what picks the layout variant, so a handled layout with an untagged root view
      // is an error rather than a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          // The tag must match exactly. A root tagged "layout/activity_main_0" gives an
          // ActivityMainBindingImpl; any other tag throws instead of returning null.
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRIVACY: {
          if ("layout/activity_privacy_0".equals(tag)) {
            return new ActivityPrivacyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_privacy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTOPBAR: {
          if ("layout/layout_top_bar_0".equals(tag)) {
            return new LayoutTopBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_top_bar is invalid. Received: " + tag);
        }
      }
    }
    // Only unknown layout ids get here, since every handled case either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup is done.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; even when it is present, no case builds a binding, so
      // this overload returns null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as a tag that is not in the map.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxes the stored resource id, and uses 0 when the tag is unknown.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is stored, as "_all", so any other id returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list has a single entry: the base adapters mapper from the data binding library.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Java initializes this nested holder class, and so fills its table, on its first use in
   * convertBrIdToString.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys are the same tag strings that getDataBinder compares, and values are resource ids, the
     * reverse of INTERNAL_LAYOUT_ID_LOOKUP's keys.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/activity_main_0", com.cydavo.enjoyment.R.layout.activity_main);
      sKeys.put("layout/activity_privacy_0", com.cydavo.enjoyment.R.layout.activity_privacy);
      sKeys.put("layout/activity_splash_0", com.cydavo.enjoyment.R.layout.activity_splash);
      sKeys.put("layout/fragment_mine_0", com.cydavo.enjoyment.R.layout.fragment_mine);
      sKeys.put("layout/layout_top_bar_0", com.cydavo.enjoyment.R.layout.layout_top_bar);
    }
  }
}
