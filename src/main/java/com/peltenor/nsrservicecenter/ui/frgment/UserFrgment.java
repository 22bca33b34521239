/*
 * Runs the user-center screen. When LoadingUtil reports a login, initViews fills name, company and
 * avatar from SharedPrefsUtil and asks the InvoicePresenter for orders; showOrders turns the reply
 * into two count badges. An avatar change goes from showPhotoDialog to camera or gallery through
 * startActivityForResult, then onActivityResult and uploadPhoto, which shrinks the image and
 * passes it Base64-encoded to the presenter; showToast saves the string it receives as the new
 * avatar path. The fragment stays registered with EventBus from initViews until onDestroy, reloads
 * user data on a TextWrapper event, and on logout clears stored user keys and posts a TextHolder.
 */
package com.peltenor.nsrservicecenter.ui.frgment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.orhanobut.logger.Logger;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.peltenor.nsrservicecenter.R;
import com.peltenor.nsrservicecenter.holder.TextHolder;
import com.peltenor.nsrservicecenter.holder.TextWrapper;
import com.peltenor.nsrservicecenter.entity.CardBean;
import com.peltenor.nsrservicecenter.entity.FpBean;
import com.peltenor.nsrservicecenter.entity.OrderBean;
import com.peltenor.nsrservicecenter.mvp.BasePresenter;
import com.peltenor.nsrservicecenter.mvp.MvpFragment;
import com.peltenor.nsrservicecenter.mvp.account.presenter.InvoicePresenter;
import com.peltenor.nsrservicecenter.mvp.home.view.CardInvoiceView;
import com.peltenor.nsrservicecenter.ui.AboutUsActivity;
import com.peltenor.nsrservicecenter.ui.AddressActivity;
import com.peltenor.nsrservicecenter.ui.CardActivity;
import com.peltenor.nsrservicecenter.ui.FindPassAcvity;
import com.peltenor.nsrservicecenter.ui.FpActivity;
import com.peltenor.nsrservicecenter.ui.LoginActivity;
import com.peltenor.nsrservicecenter.ui.OrderActivity;
import com.peltenor.nsrservicecenter.ui.VersionActivity;
import com.peltenor.nsrservicecenter.ui.VipInfoActivity;
import com.peltenor.nsrservicecenter.util.Constants;
import com.peltenor.nsrservicecenter.util.LoadingUtil;
import com.peltenor.nsrservicecenter.util.SharedPrefsUtil;
import com.peltenor.nsrservicecenter.util.TransformationFactory;
import com.peltenor.nsrservicecenter.widget.PullToZoomScrollViewEx;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;

public class UserFrgment extends MvpFragment implements View.OnClickListener, CardInvoiceView {
    /**
     * Rebuilt on every showPhotoDialog call; onClick cancels whatever dialog this field holds.
     */
    Dialog photoDialog;
    /**
     * Pull-to-zoom container whose header, zoom and content views are attached in initHeaderViews;
     * every label and row used below is found inside it.
     */
    PullToZoomScrollViewEx zoomScrollView;
    ImageView headImage;
    private String headPicUrl;
    LinearLayout headPicLayout;
    TextView nameText;
    TextView quitText;
    TextView unpaidNumText;
    TextView companyNameText;
    TextView orderBadgeText;
    /**
     * Set in onActivityResult before uploadPhoto, which loads it into headImage as the preview.
     */
    private File photoFile;
    /**
     * Chosen by takePhoto before the camera starts; the camera branch of onActivityResult finds
     * the picture here, not in the returned Intent.
     */
    private String photoPath;
    /**
     * Last Base64 avatar built by uploadPhoto, with its wrapping breaks removed.
     */
    private String base64Image;
    int unusedCount = 0;
    /**
     * Reset and recounted on each showOrders call from the latest order list.
     */
    int processingCount, unpaidCount;

    @Override
    public void initViews() {
        // Paired with the unregister in onDestroy; without it onEventMainThread receives no
        // TextWrapper events.
        EventBus.getDefault().register(this);
        // Found through the activity, not this fragment's own view, so the user-center layout must
        // already be in the activity's hierarchy.
        zoomScrollView = (PullToZoomScrollViewEx) activity.findViewById(R.id.scroll_view_user);
        // Must run before the lookups below, which search inside the views this attaches to the
        // scroll view.
        initHeaderViews();//初始化布局
        // These labels sit under the pull root view; showOrders and onLogoutClick later change
        // unpaidNumText and orderBadgeText.
        unpaidNumText = (TextView) zoomScrollView.getPullRootView().findViewById(R.id.tv_dzfnum);
        quitText = (TextView) zoomScrollView.getPullRootView().findViewById(R.id.tv_quit);
        nameText = (TextView) zoomScrollView.getPullRootView().findViewById(R.id.tv_user_name);
        companyNameText = (TextView) zoomScrollView.getPullRootView().findViewById(R.id.tv_gsname);
        orderBadgeText = (TextView) zoomScrollView.getPullRootView().findViewById(R.id.tv_num);
        // The avatar and its clickable container come from the header view, while the text labels
        // above come from the pull root.
        headImage = (ImageView) zoomScrollView.getHeaderView().findViewById(R.id.iv_user_headpic);
        headPicLayout = (LinearLayout) zoomScrollView.getHeaderView().findViewById(R.id.ll_toppic);

        //获得屏幕宽高的函数
        DisplayMetrics metric = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metric);
        int height = metric.heightPixels;   // 屏幕高度（像素）
        int width = metric.widthPixels;
        //设置头部背景图片缩放的比例，与屏幕同比变化
        LinearLayout.LayoutParams headerParams = new LinearLayout.LayoutParams(width, (int) (width / 30.0f * 10.0f));
        // Header height is width / 30 * 10, a third of the width: a 1080-pixel-wide screen gives a
        // 360-pixel header.
        zoomScrollView.setHeaderLayoutParams(headerParams);

        // A logged-in user gets stored phone, company and avatar plus an order reload; otherwise
        // the default avatar, a login prompt and no logout text are shown.
        if (LoadingUtil.isLogin(getActivity())) {
            headPicUrl = "http://" + SharedPrefsUtil.getValue(getActivity(), Constants.userHeadPic, "");
            // userpic shows while loading and if the load fails; DiskCacheStrategy.ALL keeps both
            // the source and the transformed image on disk.
            Glide.with(getContext()).load(headPicUrl)
                    .placeholder(R.drawable.userpic)
                    .error(R.drawable.userpic)
                    .bitmapTransform(TransformationFactory.createTransform(getActivity()))
                    .crossFade()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(headImage);
            // The welcome text carries the stored phone number.
            nameText.setText("欢迎您:" + SharedPrefsUtil.getValue(getActivity(), Constants.userTelephone, "").toString());
            companyNameText.setText("" + SharedPrefsUtil.getValue(getActivity(), Constants.userGsName, "").toString());
            // The logout text appears only in the logged-in state; onLogoutClick hides it again.
            quitText.setVisibility(View.VISIBLE);
            ((InvoicePresenter) presenter).loadOrders(1);
        } else {
            headImage.setImageResource(R.drawable.userpic);
            nameText.setText("请登录");
            companyNameText.setText("");
            quitText.setVisibility(View.GONE);
        }
        zoomScrollView.setParallax(false);
    }

    @Override
    public BasePresenter createPresenter() {
        // The ((InvoicePresenter) presenter) casts in this class rely on this returning an
        // InvoicePresenter.
        return newPresenter();
    }

    /**
     * 初始化HeaderView
     */
    private void initHeaderViews() {
        // Inflated with no parent, so the roots' own layout_ sizes are not applied; initViews sets
        // the header size itself.
        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.user_head_view, null, false);
        View zoomView = LayoutInflater.from(getActivity()).inflate(R.layout.user_zoom_view, null, false);
        View containView = LayoutInflater.from(getActivity()).inflate(R.layout.user_contain_view, null, false);
        zoomScrollView.setHeaderView(headView);
        zoomScrollView.setZoomView(zoomView);
        zoomScrollView.setScrollContentView(containView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from keeping this fragment and calling it after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setListener() {
        // Needs initViews to have run, since headPicLayout, quitText and zoomScrollView are
        // assigned there.
        headPicLayout.setOnClickListener(UserHeadPicClick.create(this));
        zoomScrollView.getPullRootView().findViewById(R.id.ll_vipinfo).setOnClickListener(UserVipInfoClick.create(this));
        zoomScrollView.getPullRootView().findViewById(R.id.ll_wddzgl).setOnClickListener(UserAddressClick.create(this));
        zoomScrollView.getPullRootView().findViewById(R.id.ll_fpxx).setOnClickListener(UserFpClick.create(this));
        zoomScrollView.getPullRootView().findViewById(R.id.ll_gx).setOnClickListener(UserVersionClick.create(this));
        zoomScrollView.getPullRootView().findViewById(R.id.ll_updatepass).setOnClickListener(UserFindPassClick.create(this));
        zoomScrollView.getPullRootView().findViewById(R.id.ll_kq).setOnClickListener(UserCardClick.create(this));
        zoomScrollView.getPullRootView().findViewById(R.id.ll_dzf).setOnClickListener(UserDzfClick.create(this));
        zoomScrollView.getPullRootView().findViewById(R.id.ll_qb).setOnClickListener(UserQbClick.create(this));
        zoomScrollView.getPullRootView().findViewById(R.id.ll_dsh).setOnClickListener(UserDshClick.create(this));
        zoomScrollView.getPullRootView().findViewById(R.id.ll_ysh).setOnClickListener(UserYshClick.create(this));
        zoomScrollView.getPullRootView().findViewById(R.id.about_us).setOnClickListener(UserAboutUsClick.create(this));
        quitText.setOnClickListener(UserLogoutClick.create(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.frgment_usercenter;
    }

    /** * 调出修改头像的dialog */

    final void onHeadPicClick(View view) {
        // Logged-out users are sent to LoginActivity instead of the photo dialog.
        if (LoadingUtil.isLogin(getActivity())) {
            showPhotoDialog();
        } else {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            startActivity(intent);
        }
    }

    final void onVipInfoClick(View view) {
        // Like most handlers below, this opens its screen only after login and sends anyone else
        // to LoginActivity.
        if (LoadingUtil.isLogin(getActivity())) {
            startActivity(new Intent(getActivity(), VipInfoActivity.class));
        } else {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            startActivity(intent);
        }
    }

    final void onAddressClick(View view) {
        if (LoadingUtil.isLogin(getActivity())) {
            Intent intent = new Intent(getActivity(), AddressActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            startActivity(intent);
        }
    }

    final void onFpClick(View view) {
        if (LoadingUtil.isLogin(getActivity())) {
            Intent intent = new Intent(getActivity(), FpActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            startActivity(intent);
        }
    }

    final void onVersionClick(View view) {
        // Opens with no login check, as does onAboutUsClick.
        Intent intent = new Intent(getActivity(), VersionActivity.class);
        startActivity(intent);
    }

    final void onFindPassClick(View view) {
        if (LoadingUtil.isLogin(getActivity())) {
            Intent intent = new Intent(getActivity(), FindPassAcvity.class);
            // Constants.updatePass serves as both the extra's key and its value.
            intent.putExtra(Constants.updatePass, Constants.updatePass);
            startActivity(intent);
        } else {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            startActivity(intent);
        }
    }

    final void onCardClick(View view) {
        if (LoadingUtil.isLogin(getActivity())) {
            Intent intent = new Intent(getActivity(), CardActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            startActivity(intent);
        }
    }

    //待支付
    final void onDzfClick(View view) {
        if (LoadingUtil.isLogin(getActivity())) {
            Intent intent = new Intent(getActivity(), OrderActivity.class);
            // ZF_KEY selects which orders OrderActivity shows: dzf here, and qb, dsh and ysh in
            // the three handlers that follow.
            intent.putExtra("ZF_KEY", "dzf");
            startActivity(intent);
        } else {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            startActivity(intent);
        }
    }

    /**
     * 弹里查看全部
     */
    final void onQbClick(View view) {
        if (LoadingUtil.isLogin(getActivity())) {
            Intent intent = new Intent(getActivity(), OrderActivity.class);
            intent.putExtra("ZF_KEY", "qb");
            startActivity(intent);
        } else {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            startActivity(intent);
        }
    }

    /**
     * 待受理
     */
    final void onDshClick(View view) {
        if (LoadingUtil.isLogin(getActivity())) {
            Intent intent = new Intent(getActivity(), OrderActivity.class);
            intent.putExtra("ZF_KEY", "dsh");
            startActivity(intent);
        } else {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            startActivity(intent);
        }
    }

    /**
     * 已受理
     */
    void onYshClick(View view) {
        if (LoadingUtil.isLogin(getActivity())) {
            Intent intent = new Intent(getActivity(), OrderActivity.class);
            intent.putExtra("ZF_KEY", "ysh");
            startActivity(intent);
        } else {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            startActivity(intent);
        }
    }


    void onAboutUsClick(View v) {
        startActivity(new Intent(getActivity(), AboutUsActivity.class));
    }

    void onLogoutClick(View v) {
        // IS_LOGIN becomes no and the stored user keys are removed, then the views return to the
        // logged-out state that initViews shows.
        SharedPrefsUtil.putValue(getActivity(), "IS_LOGIN", "no");
        SharedPrefsUtil.removeValue(getActivity(), Constants.userUid);
        SharedPrefsUtil.removeValue(getActivity(), Constants.userHeadPic);
        SharedPrefsUtil.removeValue(getActivity(), Constants.userEmail);
        SharedPrefsUtil.removeValue(getActivity(), Constants.userNickname);
        SharedPrefsUtil.removeValue(getActivity(), Constants.userTotalPoint);
        SharedPrefsUtil.removeValue(getActivity(), Constants.userTelephone);
        SharedPrefsUtil.removeValue(getActivity(), Constants.userUsername);
        SharedPrefsUtil.removeValue(getActivity(), Constants.primaryUid);
        headImage.setImageResource(R.drawable.userpic);
        nameText.setText("请登录");
        companyNameText.setText("");
        quitText.setVisibility(View.GONE);
        showToast3("已退出登陆");
        // Both badges set by showOrders are hidden, and refreshUserInfo loads no orders while
        // logged out.
        unpaidNumText.setVisibility(View.GONE);
        orderBadgeText.setVisibility(View.GONE);
        // Other EventBus subscribers learn of the logout from this TextHolder carrying
        // loginFalseFlag.
        EventBus.getDefault().post(new TextHolder(Constants.loginFalseFlag));
    }

    //收到事件后刷新头像和用户信息
    @Subscribe
    public void onEventMainThread(TextWrapper wrapper) {
        // Mirrors the logged-in branch of initViews, so an event after login fills in avatar,
        // phone and company and reloads the orders.
        headPicUrl = "http://" + SharedPrefsUtil.getValue(getActivity(), Constants.userHeadPic, "");
        Glide.with(getActivity()).load(headPicUrl)
                .placeholder(R.drawable.userpic)
                .error(R.drawable.userpic)
                .bitmapTransform(TransformationFactory.createTransform(getActivity()))
                .crossFade()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(headImage);
        nameText.setText("欢迎您:" + SharedPrefsUtil.getValue(getActivity(), Constants.userTelephone, "").toString());
        companyNameText.setText("" + SharedPrefsUtil.getValue(getActivity(), Constants.userGsName, "").toString());
        quitText.setVisibility(View.VISIBLE);
        ((InvoicePresenter) presenter).loadOrders(1);
    }

    private void takePhoto() {
        // The camera writes into the public Pictures folder, so external storage must be mounted;
        // otherwise only a toast appears.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            File path = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_PICTURES);
            // Creates the Pictures folder when missing so the camera has a place to write.
            if (!path.exists()) {
                path.mkdirs();
            }
            //把原始路径也保存下来
            File portraitsFile = new File(path, System.currentTimeMillis() + ".jpg");
            // A name from currentTimeMillis gives each capture its own file; the path is kept for
            // onActivityResult.
            photoPath = portraitsFile.getAbsolutePath();
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(portraitsFile));
            intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
            // Request code 110 makes onActivityResult treat the result as a camera capture.
            startActivityForResult(intent, 110);
        } else {
            showToast3("请确认已经插入SD卡");
        }
    }

    private void pickPhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        // Request code 200 sends the result to the gallery branch of onActivityResult.
        startActivityForResult(intent, 200);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The camera's result Intent is not read: the image is found at photoPath, and nothing
        // uploads unless the result is RESULT_OK and that file exists.
        if (requestCode == 110) {//拍照
            if (resultCode == Activity.RESULT_OK) {
                Log.e("TAG", "拍照获取图片成功，path=" + photoPath);
                photoFile = new File(photoPath);
                if (photoFile.exists()) {
                    try {
                        uploadPhoto(photoPath, photoFile);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else if (requestCode == 200) {//相册
            if (resultCode == Activity.RESULT_OK) {
                // The gallery returns a content Uri, which getRealPathFromUri turns into a file
                // path for decoding.
                Uri uri = data.getData();
                if (uri != null) {
                    // This path comes from the Uri itself when the media query throws.
                    String path = getRealPathFromUri(uri);
                    photoFile = new File(path);
                    Log.e("TAG", "相册获取图片成功，path=" + path);
                    try {
                        uploadPhoto(path, photoFile);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Decodes twice, first for size only and then scaled down by calculateInSampleSize toward 400
     * by 400, then PNG- and Base64-encodes the bitmap, shows the file in headImage and hands the
     * string to uploadImageUrl.
     */
    private void uploadPhoto(String path, File photoFile) throws FileNotFoundException {
        //压缩bitmap
        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);

        // Calculate inSampleSize
        options.inSampleSize = calculateInSampleSize(options, 400, 400);

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        // A file that is no picture is told, and nothing is sent.
        if (bitmap == null) {
            showToast3("图片读取失败");
            return;
        }
        //bitmap转成字符数组
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG ignores the quality value, so the output size follows the downsampled bitmap decoded
        // above.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] bytes = baos.toByteArray();
        // Base64.DEFAULT wraps lines every 76 characters. The next line strips
        // those line breaks so the upload is a single line.
        base64Image = Base64.encodeToString(bytes, Base64.DEFAULT);
        base64Image = base64Image.replaceAll("\r|\n", "");
        System.out.println(base64Image);
        // The preview loads the chosen file itself, not the downsampled bitmap, with the same
        // transform as the stored avatar.
        Glide.with(getActivity())
                .load(this.photoFile)
                .crossFade()
                .bitmapTransform(TransformationFactory.createTransform(activity))
                .into(headImage);
        ((InvoicePresenter) presenter).uploadImageUrl(base64Image);
    }

    /**
     * Returns the larger of the rounded height and width ratios, or 1 when the image fits.
     * Example: 1200 wide by 1600 high against 400 by 400 gives ratios 4 and 3, so 4; 500 wide by
     * 300 high gives round(0.75) and round(1.25), both 1, so 1. The decoder rounds the value down
     * to a power of two, so 3 acts as 2.
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);
            inSampleSize = heightRatio >= widthRatio ? heightRatio : widthRatio;
        }
        return inSampleSize;
    }

    /**
     * Reads the DATA column of the first row the media query returns for the Uri; any exception,
     * including from a null or empty cursor, falls back to the Uri's own path.
     */
    public String getRealPathFromUri(Uri contentUri) {
        //文件路径
        String uri_path = null;
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            Cursor actualimagecursor = getActivity().managedQuery(contentUri, proj, null, null, null);
            int actual_image_column_index = actualimagecursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            // On an empty cursor moveToFirst fails and getString throws, which leads to the
            // fallback below.
            actualimagecursor.moveToFirst();
            uri_path = actualimagecursor.getString(actual_image_column_index);
        } catch (Exception e) {
            uri_path = contentUri.getPath();
        }
        return uri_path;
    }

    @Override
    public void startLoading() {

    }

    @Override
    public void stopLoading() {

    }

    /**
     * Each call builds a fresh InvoicePresenter with this fragment as its view.
     */
    public InvoicePresenter newPresenter() {
        return new InvoicePresenter(this);
    }

    /**
     * Builds a new dialog from photo_choose_dialog on each call, with this fragment listening on
     * its three buttons, and sizes it to full width with wrapped height.
     */
    private void showPhotoDialog() {
        //用一个布局展示出来
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View view = inflater.inflate(R.layout.photo_choose_dialog, null);
        //对控件设置监听
        view.findViewById(R.id.tv_takephoto).setOnClickListener(this);
        view.findViewById(R.id.tv_picture).setOnClickListener(this);
        view.findViewById(R.id.cancel).setOnClickListener(this);
        //创建dialog
        photoDialog = new Dialog(getActivity(), R.style.transparentFrameWindowStyle);
        photoDialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        Window window = photoDialog.getWindow();
        //设置窗口弹出动画
        window.setWindowAnimations(R.style.main_menu_animstyle);
        //设置窗口属性
        WindowManager.LayoutParams paramsWindow = window.getAttributes();
        paramsWindow.x = 0;
        // A y offset equal to the display height pushes the dialog down to the bottom of the
        // screen.
        paramsWindow.y = getActivity().getWindowManager().getDefaultDisplay().getHeight();
        paramsWindow.width = WindowManager.LayoutParams.MATCH_PARENT;
        paramsWindow.height = WindowManager.LayoutParams.WRAP_CONTENT;
        photoDialog.onWindowAttributesChanged(paramsWindow);
        // Touching outside closes it, the same as the cancel button.
        photoDialog.setCanceledOnTouchOutside(true);

        photoDialog.show();//显示对话框


    }

    @Override
    public void onClick(View v) {
        // Only the dialog's three buttons are given this listener; each cancels the dialog first,
        // then the camera or gallery starts, and other ids are ignored.
        switch (v.getId()) {
            case R.id.tv_takephoto:
                photoDialog.cancel();
                takePhoto();
                break;
            case R.id.tv_picture:
                photoDialog.cancel();
                pickPhoto();
                break;
            case R.id.cancel:
                photoDialog.cancel();
                break;
            default:
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Becoming visible again reloads the order counts through refreshUserInfo.
        if (hidden == false) {
            refreshUserInfo();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // refreshFlag is a shared static string: when it reads yes, one reload runs and it is
        // reset to no, so later resumes skip the reload until it is set again.
        if (Constants.refreshFlag.equals("yes")) {
            refreshUserInfo();
            Constants.refreshFlag = "no";
        }
    }

    @Override
    public String getUserUid() {
        // A missing uid reads as the default 0 and comes back as the string 0.
        return String.valueOf((int) SharedPrefsUtil.getValue(getActivity(), Constants.userUid, 0));
    }

    /**
     * 刷新用户订单信息
     */
    public void refreshUserInfo() {
        /**
         * 获取订单个数
         */
        if (LoadingUtil.isLogin(getActivity())) {
            ((InvoicePresenter) presenter).loadOrders(1);
        }
    }

    /**
     * ###########################################################
     * P层回调接口的实现
     * ###########################################################
     */
    @Override
    public void showToast(String json) {
        Logger.d(json);
        showToast3("上传成功");
        SharedPrefsUtil.putValue(getActivity(), Constants.userHeadPic, json);
    }

    @Override
    public void showCards(List<CardBean> cardBeanList) {

    }

    @Override
    public void showOrders(List<OrderBean> orderBeen) {
        // Counts restart at zero so a repeated call does not add to old totals. Status 1 counts as
        // unpaid and statuses 2, 3 and 4 as processing; other values count as neither. Example:
        // statuses 1, 1, 2, 5 show 2 on unpaidNumText and 1 on orderBadgeText.
        processingCount = 0;
        unpaidCount = 0;
        // A null list leaves both badges as they were.
        if (orderBeen != null) {
            for (int i = 0; i < orderBeen.size(); i++) {
                //待支付
                if (orderBeen.get(i).getStatus().equals("1")) {
                    unpaidCount++;
                }
                if (orderBeen.get(i).getStatus().equals("2") || orderBeen.get(i).getStatus().equals("3") || orderBeen.get(i).getStatus().equals("4")) {
                    processingCount++;
                }
            }
            //处理中的订单
            if (processingCount == 0) {
                // A zero count hides its badge rather than showing 0.
                orderBadgeText.setVisibility(View.GONE);
            } else {
                orderBadgeText.setVisibility(View.VISIBLE);
                orderBadgeText.setText(processingCount + "");
            }
            //待支付的订单
            if (unpaidCount == 0) {
                unpaidNumText.setVisibility(View.GONE);
            } else {
                unpaidNumText.setVisibility(View.VISIBLE);
                unpaidNumText.setText(unpaidCount + "");
            }
        }
    }

    @Override
    public void showInvoices(List<FpBean> fpBeanList) {

    }

    @Override
    public String getCompanyId() {
        // The company id is read as an int with a default of 0, so an absent id yields "0".
        return String.valueOf((int) SharedPrefsUtil.getValue(getActivity(), Constants.primaryUid, 0));
    }
}
