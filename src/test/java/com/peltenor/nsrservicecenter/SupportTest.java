/*
 * Tests the messages host screen, which is opened from the toolbar's right text on main's messages
 * tab, and its three tabs: station messages, feedback and contact. openHost() and openFeedback()
 * build the host; the feedback tests click through question types and the photo grid. pick()
 * answers the photo picker's started-for-result intent as the picker would, and page() reads the
 * fragment behind the current pager item. My feedback opens MyFyActivity, whose two lists are
 * scrolled until load-more stops adding items.
 */
package com.peltenor.nsrservicecenter;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.peltenor.nsrservicecenter.ui.MainAcitivty;
import com.peltenor.nsrservicecenter.ui.MyFyActivity;
import com.peltenor.nsrservicecenter.ui.StartPageActivity;
import com.peltenor.nsrservicecenter.ui.XiaoXiActivity;
import com.peltenor.nsrservicecenter.ui.fragment_xiaoxi.Lianxi_FragMent;
import com.peltenor.nsrservicecenter.ui.fragment_xiaoxi.MyMessageFragMent;
import com.peltenor.nsrservicecenter.ui.fragment_xiaoxi.Question_FK_Fragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import me.iwf.photopicker.PhotoPicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SupportTest extends AppTestBase {

    @Test
    public void messagesTabOpensStationMessagesFeedbackAndContact() {
        launch(StartPageActivity.class, null); // the first run stores the six station messages
        XiaoXiActivity host = openHost();
        RecyclerView messages = host.findViewById(R.id.rv_message);
        // The adapter holds all six messages stored by the first run, and at least one of them has
        // a laid-out row.
        assertEquals(6, ((BaseQuickAdapter) messages.getAdapter()).getData().size());
        assertTrue(messages.getChildCount() > 0);
        TabLayout tabs = host.findViewById(R.id.tabs);
        Class<?>[] pages = {MyMessageFragMent.class, Question_FK_Fragment.class, Lianxi_FragMent.class};
        String[] titles = {"站内消息", "意见反馈", "联系我们"};
        // Selecting tab i must show its title and make the fragment at the current pager item an
        // instance of pages[i].
        for (int i = 0; i < pages.length; i++) {
            tabs.getTabAt(i).select();
            idle();
            assertEquals(titles[i], tabs.getTabAt(i).getText());
            assertEquals(pages[i], page(host).getClass());
        }
        // The contact page's root view is a TextView whose text begins with its title.
        assertTrue(((TextView) page(host).getView()).getText().toString().startsWith("联系我们"));
    }

    @Test
    public void oneQuestionTypeIsChosenAtATime() {
        XiaoXiActivity host = openFeedback();
        RecyclerView types = host.findViewById(R.id.ry_question_type);
        // Three question types are laid out, with the first type's text in row 0.
        assertEquals(3, types.getChildCount());
        assertEquals("有错别字", ((TextView) types.getChildAt(0).findViewById(R.id.tv_desc)).getText());
        // Chooses row 1 and then row 2; after each click only the chosen row has the choice
        // background, and the others have no_choice.
        for (int chosen : new int[]{1, 2}) {
            types.getChildAt(chosen).performClick();
            idle();
            for (int i = 0; i < 3; i++) {
                View back = types.getChildAt(i).findViewById(R.id.ll_back);
                int drawable = i == chosen ? R.drawable.choice : R.drawable.no_choice;
                // getDrawable builds a new instance on each call, so backgrounds are compared by
                // constant state and not by identity.
                assertEquals(host.getResources().getDrawable(drawable).getConstantState(), back.getBackground().getConstantState());
            }
        }
    }

    @Test
    public void feedbackTakesAtMostThreePhotos() {
        XiaoXiActivity host = openFeedback();
        GridView grid = host.findViewById(R.id.gridview);
        View add = host.findViewById(R.id.addPicIv);
        // Adding two photos with a limit of 3 leaves a grid of two photos plus one empty slot; the
        // add button hides and the slot has no delete button.
        add.performClick();
        pick(host, 3, "/sdcard/DCIM/a.jpg", "/sdcard/DCIM/b.jpg");
        assertEquals(View.GONE, add.getVisibility());
        assertEquals(3, grid.getChildCount());
        assertEquals(View.VISIBLE, grid.getChildAt(1).findViewById(R.id.btnDelete).getVisibility());
        assertEquals(View.GONE, grid.getChildAt(2).findViewById(R.id.btnDelete).getVisibility());
        // Clicking the empty slot opens the picker with 3 - 2 = 1 allowed, and after c.jpg is
        // added all three cells are photos that can be deleted.
        grid.getChildAt(2).findViewById(R.id.imgPic).performClick();
        pick(host, 1, "/sdcard/DCIM/c.jpg");
        assertEquals(3, grid.getChildCount());
        for (int i = 0; i < 3; i++) {
            assertEquals(View.VISIBLE, grid.getChildAt(i).findViewById(R.id.btnDelete).getVisibility());
        }
        // Deleting one photo leaves two photos plus an empty slot again, so there are still three
        // cells and the last has no delete button.
        grid.getChildAt(0).findViewById(R.id.btnDelete).performClick();
        idle();
        assertEquals(3, grid.getChildCount());
        assertEquals(View.GONE, grid.getChildAt(2).findViewById(R.id.btnDelete).getVisibility());
    }

    @Test
    public void myFeedbackListsSolvedAndOpenQuestionsUpToTwenty() {
        XiaoXiActivity host = openFeedback();
        host.findViewById(R.id.ll_myfk).performClick();
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(MyFyActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<MyFyActivity> fy = Robolectric.buildActivity(MyFyActivity.class, intent).setup();
        TabLayout tabs = fy.get().findViewById(R.id.tabs);
        assertEquals("已解决", tabs.getTabAt(0).getText());
        assertEquals("待解决", tabs.getTabAt(1).getText());
        ViewPager pager = fy.get().findViewById(R.id.viewpager);
        for (int i = 0; i < 2; i++) {
            // Page 0 is the solved list and page 1 the open one; only the solved list shows the
            // reply block ll_hf on its first row.
            RecyclerView list = ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView().findViewById(R.id.rv_myyjj);
            View first = list.getChildAt(0);
            assertEquals("我怎么注册失败了", ((TextView) first.findViewById(R.id.tv_q)).getText());
            assertEquals(i == 0 ? View.VISIBLE : View.GONE, first.findViewById(R.id.ll_hf).getVisibility());
            int count = 0;
            // Keeps scrolling to the last row while each load-more raises the count; the loop ends
            // when a scroll adds nothing.
            while (count != list.getAdapter().getItemCount()) {
                count = list.getAdapter().getItemCount();
                list.scrollToPosition(count - 1);
                idle();
            }
            // 21 items end the loading, and the last row is the footer saying there is no more
            // data.
            assertEquals(21, ((BaseQuickAdapter) list.getAdapter()).getData().size());
            TextView footer = find(list.getChildAt(list.getChildCount() - 1), TextView.class);
            assertEquals("没有更多数据了", footer.getText());
        }
        fy.pause().stop().destroy();
        // Loading and closing the screen must not have shown any toast.
        assertNull(ShadowToast.getLatestToast());
    }

    /** Messages tab, its toolbar's right text, then the host. */
    private XiaoXiActivity openHost() {
        // Launches main directly, so no login or start page is needed.
        MainAcitivty main = launch(MainAcitivty.class, null);
        main.findViewById(R.id.ziXunBtnLayout).performClick();
        idle();
        TextView right = main.findViewById(R.id.tv_right);
        assertEquals("客服", right.getText());
        right.performClick();
        // Peeks at the started intent without consuming it, checks that the manifest resolves it,
        // and then next() takes it.
        assertNotNull(main.getPackageManager().resolveActivity(shadowOf(main).peekNextStartedActivity(), 0));
        return next(main, XiaoXiActivity.class);
    }

    private XiaoXiActivity openFeedback() {
        XiaoXiActivity host = openHost();
        ((TabLayout) host.findViewById(R.id.tabs)).getTabAt(1).select();
        idle();
        return host;
    }

    private static android.support.v4.app.Fragment page(XiaoXiActivity host) {
        ViewPager pager = host.findViewById(R.id.viewpager);
        // Asks the adapter for the fragment at the current pager item.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
    }

    /** Answers the photo picker the feedback page started, as the picker would, after checking how many it may pick. */
    private static void pick(Activity host, int allowed, String... photos) {
        // Takes the most recent intent that was started for a result; it must target the same
        // component that PhotoPicker's builder uses.
        Intent picker = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(PhotoPicker.builder().getIntent(host).getComponent(), picker.getComponent());
        // MAX_COUNT reads 0 when the extra is absent, which would fail any positive allowed value.
        assertEquals(allowed, picker.getIntExtra("MAX_COUNT", 0));
        Intent result = new Intent().putStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS, new ArrayList<>(Arrays.asList(photos)));
        // Delivers RESULT_OK with the chosen paths under PhotoPicker's selected-photos key, then
        // runs pending work so the grid updates.
        shadowOf(host).receiveResult(picker, Activity.RESULT_OK, result);
        idle();
    }
}
