/*
 * Robolectric tests of ColorBeanSqlUtil's write and query rules against the shared singleton
 * database. For each test, the test object registers on the default EventBus and counts FreshData
 * events. Each events assertion therefore pins how many notifications a sequence of calls posts.
 */
package com.syvolin.xycolortool.Bean.SQL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.syvolin.xycolortool.Bean.FreshData;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ColorBeanSqlUtilTest {

    private final ColorBeanSqlUtil util = ColorBeanSqlUtil.getInstance();
    /**
     * Starts at zero in every test, because JUnit creates a new instance for each test method.
     */
    private int events;

    @Subscribe
    public void onFresh(FreshData data) {
        events++;
    }

    @Before
    public void setUp() {
        // Registered before any write, so every event posted by the calls in the test is counted.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    private void add(String color) {
        // Uses the colour as both colorID and colorValue, so lookups by ID match the value.
        util.add(new ColorBean(null, color, color, "t"));
    }

    private List<String> values() {
        List<String> values = new ArrayList<>();
        for (ColorBean bean : util.searchAll()) {
            values.add(bean.getColorValue());
        }
        return values;
    }

    @Test
    public void sameColourIsKeptOnceAndMovesToTheEnd() {
        add("#AAAAAA");
        add("#BBBBBB");
        add("#AAAAAA");
        // Adding #AAAAAA again keeps only one copy, now placed after #BBBBBB.
        assertEquals("[#BBBBBB, #AAAAAA]", values().toString());
        // All three adds post an event, including the one that replaced a duplicate.
        assertEquals(3, events);
    }

    @Test
    public void searchAndDeleteByColourId() {
        add("#AAAAAA");
        add("#BBBBBB");
        assertEquals("#BBBBBB", util.searchByID("#BBBBBB").getColorValue());
        assertNull(util.searchByID("#CCCCCC"));
        // An empty ID finds nothing, just like an unknown one.
        assertNull(util.searchByID(""));
        // Deleting by a null or unknown ID must leave both rows in place.
        util.delByID(null);
        util.delByID("#CCCCCC");
        assertEquals(2, values().size());
        util.delByID("#AAAAAA");
        assertEquals("[#BBBBBB]", values().toString());
        util.delAll();
        assertEquals(0, values().size());
        // Six events come from two adds and four deletes, so every delete posts one even when it
        // removes nothing.
        assertEquals(6, events);
    }

    @Test
    public void addListWritesAllInOneGo() {
        List<ColorBean> beans = new ArrayList<>();
        beans.add(new ColorBean(null, "#010101", "#010101", "t"));
        beans.add(new ColorBean(null, "#020202", "#020202", "t"));
        util.addList(beans);
        assertEquals("[#010101, #020202]", values().toString());
        // Writing two beans through addList posts one event, not one per bean.
        assertEquals(1, events);
    }
}
