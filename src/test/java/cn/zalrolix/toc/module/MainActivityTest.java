package cn.zalrolix.toc.module;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.zalrolix.toc.R;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void touristLaunchShowsTabs() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(activity.findViewById(R.id.tab_home).isSelected());
        activity.setPage(1);
        assertTrue(activity.findViewById(R.id.tab_room).isSelected());
    }
}
