/*
 * Shows a swipeable image guide on the first launch and skips straight to WelComeActivity on later
 * launches, using the IS_FIRST shared preference as the switch. On the first launch onCreate also
 * creates the LitePal database, stores six WinMessage rows and sets IS_FIRST to "no" before it
 * builds the pager, so the guide and the seeding happen once even if the user leaves early. Page
 * changes reach onPageSelected, which slides the go button in on the last page and out when the
 * user moves back one page. The button's click opens WelComeActivity and finishes this activity.
 */
package com.peltenor.nsrservicecenter.ui;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.peltenor.nsrservicecenter.R;
import com.peltenor.nsrservicecenter.entity.WinMessage;
import com.peltenor.nsrservicecenter.ui.adapter.ViewListPagerAdapter;
import com.peltenor.nsrservicecenter.util.LoadingUtil;
import com.peltenor.nsrservicecenter.util.SharedPrefsUtil;

import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

import org.litepal.crud.DataSupport;
import org.litepal.tablemanager.Connector;

public class StartPageActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener, View.OnClickListener{
    private Button goButton;
    /**
     * Drawables shown as guide pages, in this order. The pager gets one full-size ImageView per
     * entry, so the last index here is the page that reveals the go button.
     */
    private static final int[] imageResIds = new int[]{
            R.drawable.startpage_1,
            R.drawable.startpage_2,
            R.drawable.startpage_3,
    };
    /**
     * Filled only on the first launch. onPageSelected reads its size, and the page listener is
     * registered only in that same branch, so the list is set whenever the listener runs.
     */
    private List<View> pageViews;
    private StartPageActivity activity = this;
    private String isFirstFlag = "";
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_page);

        // Any stored value other than "yes" counts as a repeat launch. The default "yes" makes a
        // missing key mean first launch.
        isFirstFlag = (String)SharedPrefsUtil.getValue(activity,"IS_FIRST","yes");
        if (!isFirstFlag.equals("yes")){
            startActivity(new Intent(this,WelComeActivity.class));
            // finish drops this activity from the back stack, so pressing Back on the welcome
            // screen does not return here.
            finish();
        }else {
            // Opens the LitePal database, creating its tables if needed, before saveAll writes to
            // it.
            Connector.getDatabase();
            // Six seed messages that differ only in their last argument, "1" or "2", each stamped
            // with the current time.
            List<WinMessage> winMessageList = new ArrayList<>();
            WinMessage winMessageMoRen = new WinMessage("绑定成为运营者微信号","您好,您已成功绑定成小怪兽", LoadingUtil.getCurrentTime(),false,"1");
            WinMessage winMessageMoRen1 = new WinMessage("绑定成为运营者微信号","您好,您已成功绑定成小怪兽",LoadingUtil.getCurrentTime(),false,"2");
            WinMessage winMessageMoRen2 = new WinMessage("绑定成为运营者微信号","您好,您已成功绑定成小怪兽",LoadingUtil.getCurrentTime(),false,"1");
            WinMessage winMessageMoRen3 = new WinMessage("绑定成为运营者微信号","您好,您已成功绑定成小怪兽",LoadingUtil.getCurrentTime(),false,"1");
            WinMessage winMessageMoRen4 = new WinMessage("绑定成为运营者微信号","您好,您已成功绑定成小怪兽",LoadingUtil.getCurrentTime(),false,"2");
            WinMessage winMessageMoRen5 = new WinMessage("绑定成为运营者微信号","您好,您已成功绑定成小怪兽",LoadingUtil.getCurrentTime(),false,"1");
            winMessageList.add(winMessageMoRen);
            winMessageList.add(winMessageMoRen1);
            winMessageList.add(winMessageMoRen2);
            winMessageList.add(winMessageMoRen3);
            winMessageList.add(winMessageMoRen4);
            winMessageList.add(winMessageMoRen5);
            DataSupport.saveAll(winMessageList);
            // Written right after the seed rows are saved, so a later launch neither shows the
            // guide nor saves the messages again.
            SharedPrefsUtil.putValue(activity,"IS_FIRST","no");
            goButton = (Button) findViewById(R.id.btn_go);
            goButton.setOnClickListener(this);

            ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
            CircleIndicator indicator = (CircleIndicator) findViewById(R.id.indicator);

            LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            pageViews = new ArrayList<>();
            // With the three drawables above this makes three pages, indexes 0 to 2.
            for (int i = 0; i < imageResIds.length; i++) {
                ImageView imageView = new ImageView(this);
                imageView.setLayoutParams(mParams);
                // FIT_XY stretches each image to fill the whole page, ignoring its aspect ratio.
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView.setImageResource(imageResIds[i]);
                pageViews.add(imageView);
            }
            viewPager.setAdapter(new ViewListPagerAdapter(pageViews));
            // The indicator draws one dot per page of the adapter, so it is bound after
            // setAdapter.
            indicator.setViewPager(viewPager);
            viewPager.addOnPageChangeListener(this);
        }

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // With three pages, selecting index 2 shows the button and animates it in. Selecting index
        // 1 while it is visible animates it out and hides it when the animation ends. Other moves,
        // such as a jump from 2 to 0, leave the button as it is.
        if (position == pageViews.size() - 1) {
            goButton.setVisibility(View.VISIBLE);
            Animation showAnim = AnimationUtils.loadAnimation(this, R.anim.push_bottom_in);
            goButton.startAnimation(showAnim);
        } else if (goButton.getVisibility() == View.VISIBLE && position == pageViews.size() - 2) {
            Animation hideAnim = AnimationUtils.loadAnimation(this, R.anim.push_bottom_out);
            goButton.startAnimation(hideAnim);
            // GONE is applied only when the slide-out finishes, so the animation stays visible.
            // Hiding the button at once would cut the animation off.
            hideAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    goButton.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onClick(View view) {
        // Only btn_go is handled, and clicks from any other view do nothing.
        switch (view.getId()){
            case R.id.btn_go:
                startActivity(new Intent(this,WelComeActivity.class));
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
