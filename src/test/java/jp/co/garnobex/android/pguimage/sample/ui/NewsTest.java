/*
 * Runs Robolectric tests of the news screen and of RequestManager against a local NewsServer.
 * serve() starts a server on a free port and puts its address in the "news.server" system
 * property, which the app is expected to read, and stop() shuts every started server and clears
 * the property after each test. Requests report through an Answer that turns each callback into a
 * string, and waitFor() polls until an answer or view is ready. The tests cover tab and page
 * syncing, one category's list, the switch and error answers, and a server that is down.
 */
package jp.co.garnobex.android.pguimage.sample.ui;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import jp.co.garnobex.android.pguimage.sample.R;
import jp.co.garnobex.android.pguimage.sample.ui.adapter.ViewPagerAdapter;
import jp.co.garnobex.android.pguimage.sample.ui.entity.News;
import jp.co.garnobex.android.pguimage.sample.ui.https.RequestManager;
import jp.co.garnobex.android.pguimage.sample.ui.listener.OnNewsListener;
import jp.co.garnobex.android.pguimage.sample.ui.listener.OnOFFListener;
import jp.co.garnobex.android.pguimage.sample.ui.newsfragment.CaijingFragment;
import jp.co.garnobex.android.pguimage.sample.ui.newsfragment.JunshiFragment;
import newsserver.NewsServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NewsTest {
    /**
     * Holds each server a test started so stop() can shut all of them down; a test that stops its
     * own server takes it out of this list first.
     */
    private final List<HttpServer> servers = new ArrayList<>();

    /** Records the last answer of a request as text. */
    static class Answer implements OnNewsListener, OnOFFListener {
        /**
         * Stays null until a callback fires, which is what off() and news() wait for. Both fail
         * callbacks write the same format, so an unknown type reads "fail 10001 unknown type: xx".
         */
        String got;

        public void onNewsSuccess(List<News.ResultBean.Data> list) {
            got = "news " + list.size();
        }

        public void onNewsFail(int code, String msg) {
            got = "fail " + code + " " + msg;
        }

        public void onOffSuccess(int value) {
            got = "on " + value;
        }

        public void onOffFail(int code, String msg) {
            got = "fail " + code + " " + msg;
        }
    }

    /**
     * Port 0 lets the OS pick a free port, and the real port is read back from the bound address.
     * Each call overwrites the property, so the newest server is the one that answers: serve(0)
     * followed by serve(1) gives "on 1" next.
     */
    private HttpServer serve(int switchValue) throws Exception {
        HttpServer server = NewsServer.start(0, switchValue);
        servers.add(server);
        System.setProperty("news.server", "http://localhost:" + server.getAddress().getPort());
        return server;
    }

    @After
    public void stop() {
        for (HttpServer s : servers) {
            s.stop(0);
        }
        System.clearProperty("news.server");
    }

    /**
     * Checks up to 300 times with a 20 ms sleep between checks, about 6 s in all. Each round idles
     * the main looper so work queued there, such as callbacks, can run. A timeout ends the loop
     * without an error, so the caller's assertion is what fails.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * Returns null if no answer arrives within the wait.
     */
    private static String off() throws InterruptedException {
        Answer a = new Answer();
        RequestManager.getInstance().requestOFF(a);
        waitFor(() -> a.got != null);
        return a.got;
    }

    private static String news(String type) throws InterruptedException {
        Answer a = new Answer();
        RequestManager.getInstance().requestNews(type, a);
        waitFor(() -> a.got != null);
        return a.got;
    }

    /**
     * Expects every tab to have a custom view; an index past the tab count gives a null tab and an
     * exception.
     */
    private static View tabView(TabLayout tabs, int i, int id) {
        return tabs.getTabAt(i).getCustomView().findViewById(id);
    }

    @Test
    public void tabsAndPagesFollowEachOther() throws Exception {
        serve(1);
        NewsActivity activity = Robolectric.buildActivity(NewsActivity.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tab_tl_indicator);
        ViewPager pager = activity.findViewById(R.id.viewPager);
        String[] titles = {"时尚", "娱乐", "头条", "军事", "财经", "国际", "国内", "科技", "社会", "体育"};
        assertEquals(10, tabs.getTabCount());
        for (int i = 0; i < 10; i++) {
            assertEquals(titles[i], ((TextView) tabView(tabs, i, R.id.text1)).getText().toString());
        }
        assertEquals(0, tabs.getSelectedTabPosition());
        assertEquals(View.VISIBLE, tabView(tabs, 0, R.id.indicator).getVisibility());

        ((View) tabs.getTabAt(3).getCustomView().getParent()).performClick();
        // Runs what the click queued on the main looper before the pager is read.
        shadowOf(getMainLooper()).idle();
        Fragment page = ((ViewPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        assertEquals(3, pager.getCurrentItem());
        assertTrue(page instanceof JunshiFragment && page.getUserVisibleHint());
        assertTrue(((ViewPagerAdapter) pager.getAdapter()).getItem(4) instanceof CaijingFragment);
        assertEquals(View.VISIBLE, tabView(tabs, 3, R.id.indicator).getVisibility());
        assertEquals(View.INVISIBLE, tabView(tabs, 0, R.id.indicator).getVisibility());

        // Checks the other direction: a change of page must move the tab selection and the
        // indicator.
        pager.setCurrentItem(7);
        shadowOf(getMainLooper()).idle();
        assertEquals(7, tabs.getSelectedTabPosition());
        assertEquals(View.VISIBLE, tabView(tabs, 7, R.id.indicator).getVisibility());
        assertEquals(View.INVISIBLE, tabView(tabs, 3, R.id.indicator).getVisibility());
    }

    /**
     * Casts the fragment's root view, which is null until the fragment has created its view.
     */
    private static RecyclerView list(NewsActivity activity, int page) {
        ViewPager pager = activity.findViewById(R.id.viewPager);
        return (RecyclerView) ((ViewPagerAdapter) pager.getAdapter()).getItem(page).getView();
    }

    @Test
    public void categoryPageListsItsOwnItems() throws Exception {
        serve(1);
        NewsActivity activity = Robolectric.buildActivity(NewsActivity.class).setup().get();
        // Page 7 is the 科技 tab, following the title order above.
        RecyclerView keji = list(activity, 7);
        // Waits for both the adapter and laid-out rows, since the adapter is set only after the
        // response arrives.
        waitFor(() -> keji.getAdapter() != null && keji.getChildCount() > 0);
        assertEquals(2, keji.getAdapter().getItemCount());
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < keji.getChildCount(); i++) {
            shown.add(((TextView) keji.getChildAt(i).findViewById(R.id.tv_news_title)).getText().toString());
        }
        assertEquals("[科技公司发布新芯片, 机器人走进课堂]", shown.toString());
    }

    @Test
    public void switchAndErrorAnswers() throws Exception {
        serve(0);
        assertEquals("on 0", off());
        serve(1);
        assertEquals("on 1", off());
        assertEquals("fail 10001 unknown type: xx", news("xx"));
    }

    @Test
    public void serverDownFailsAndPagesStayEmpty() throws Exception {
        // Started and then stopped, so the port in the property refuses connections. Removing it
        // from the list keeps stop() from stopping it a second time.
        HttpServer down = serve(1);
        servers.remove(down);
        down.stop(0);
        NewsActivity activity = Robolectric.buildActivity(NewsActivity.class).setup().get();
        // one thread serves the requests in order: these answer after the pages' own
        assertTrue(off().startsWith("fail -1 "));
        assertTrue(news("keji").startsWith("fail -1 "));
        // A failed load never sets an adapter, so the page's list stays without one.
        assertNull(list(activity, 7).getAdapter());
    }
}
