/*
 * Shows the user's list of required documents and lets each one be photographed or picked from the
 * gallery and then uploaded. The presenter delivers the list to showZliaoList, which builds the
 * adapter. Tapping a row's text records that row's stuff code and position, and a bottom dialog
 * then starts the camera (request 110) or the gallery (request 200). onActivityResult turns the
 * returned image into a path, loadScaledImage shrinks it to roughly 400 pixels, saveBitmap writes
 * it to a shared PNG, and the presenter's upload is started; showError later writes its message
 * into the recorded row.
 */
package com.peltenor.nsrservicecenter.ui;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.ybq.android.spinkit.SpinKitView;
import com.peltenor.nsrservicecenter.R;
import com.peltenor.nsrservicecenter.entity.ZliaoBean;
import com.peltenor.nsrservicecenter.mvp.BasePresenter;
import com.peltenor.nsrservicecenter.mvp.MvpActivity;
import com.peltenor.nsrservicecenter.mvp.account.presenter2.ZlPresenter;
import com.peltenor.nsrservicecenter.mvp.profile.UploadView;
import com.peltenor.nsrservicecenter.util.Constants;
import com.peltenor.nsrservicecenter.util.LoadingUtil;
import com.peltenor.nsrservicecenter.util.SharedPrefsUtil;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class WdZlActivity extends MvpActivity implements UploadView {

    /**
     * Kept so showError can edit a single row; the adapter is built on this same list, so it must
     * be assigned before the adapter is created.
     */
    private List<ZliaoBean> dataList;
    private ZliaoAdapter adapter;

    @Bind(R.id.fl_wait)
    FrameLayout mFlWait;
    @Bind(R.id.appbar)
    AppBarLayout mAppbar;
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.spin_kit)
    SpinKitView mSpinKit;
    @Bind(R.id.rv_list)
    RecyclerView mRvList;
    @Bind(R.id.rl_view)
    NestedScrollView mRlView;
    @Bind(R.id.toolbar_title)
    AppCompatTextView mToolbarTitle;
    @Bind(R.id.main_content)
    CoordinatorLayout mMainContent;

    @Override
    public int getLayoutId() {
        return R.layout.activity_ban_shui;
    }

    @Override
    public void initViews() {
        initToolbar("我的资料", "");

        ((ZlPresenter) presenter).loadZlList();
        // The rows arrive later through showZliaoList; this only prepares the RecyclerView, and
        // nested scrolling is turned off so the surrounding NestedScrollView does the scrolling.
        mRvList.setHasFixedSize(true);
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mRvList.setItemAnimator(new DefaultItemAnimator());
        mRvList.setNestedScrollingEnabled(false);
        LoadingUtil.showLoading(this);

    }

    @Override
    public void setListener() {

    }

    @Override
    public void startLoading() {
        LoadingUtil.showLoading(this);
    }

    @Override
    public void stopLoading() {
        LoadingUtil.hideLoading(this);
    }

    protected ZlPresenter createZlPresenter() {
        return new ZlPresenter(this);
    }


    @Override
    protected BasePresenter createPresenter() {
        return createZlPresenter();
    }

    /**
     * Resolves a gallery URI to a file path by reading the MediaStore DATA column of the first
     * row. Any exception on the way, such as a null cursor or a missing column, falls back to the
     * URI's own path, so onActivityResult still checks the result with exists().
     */
    public String getPathFromUri(Uri contentUri) {
        String path = null;
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            Cursor cursor = managedQuery(contentUri, proj, null, null, null);
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            path = cursor.getString(column_index);
        } catch (Exception e) {
            path = contentUri.getPath();
        }
        return path;
    }

    /**
     * Decodes in two passes. The first pass, with inJustDecodeBounds, fills only outWidth and
     * outHeight, which calculateSampleSize turns into a shrink factor; the second pass decodes the
     * pixels at that factor. The upload starts only after saving succeeds, and getFile then hands
     * out the saved copy rather than the original path.
     */
    private void loadScaledImage(String path, File file) throws FileNotFoundException {
        //加载缩略图
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opts);
        opts.inSampleSize = calculateSampleSize(opts, 400, 400);//你想要显示的宽高，单位为像素
        opts.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, opts);
        // A file that is no picture, or one that cannot be saved, is told and nothing is sent.
        if (bitmap == null) {
            showToast2("图片读取失败");
            return;
        }
        saveBitmap(bitmap);
        if (photoFile == null) {
            showToast2("图片保存失败");
            return;
        }
        ((ZlPresenter) presenter).uploadZlFile();
    }

    /**
     * Set by saveBitmap and handed out by getFile; it keeps pointing at the last written image
     * until the next save.
     */
    File photoFile;
    /**
     * Stuff code of the row last tapped, handed out by getContent; it is recorded before the
     * dialog opens, so it still names that row when the image comes back.
     */
    String stuffCode;

    /**
     * Every call writes the same file name in the public Pictures directory, overwriting the
     * previous image. photoFile points at this path once it is written, and is null when writing
     * fails.
     */
    public void saveBitmap(Bitmap bm) {
        File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (!path.exists()) {
            path.mkdirs();
        }
        File f = new File(path, "nsrfuzxcenter.png");
        // Cleared first, so a failed write cannot leave an older image to be uploaded.
        photoFile = null;

        // Try-with-resources closes the stream even when compress or flush throws; PNG is
        // lossless, so the quality value 100 does not change the output.
        try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(f))) {
            bm.compress(Bitmap.CompressFormat.PNG, 100, bos);
            bos.flush();
            photoFile = f;
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses one shrink factor for both sides, the larger of the two rounded ratios, and keeps 1
     * when neither side exceeds the request. Example: 1600x1200 against 400x400 gives round(3.0)=3
     * and round(4.0)=4, so the factor is 4. A 500x300 image gives round(0.75)=1 and round(1.25)=1,
     * so it stays full size. Because of the rounding, a ratio of 1.4 also yields 1.
     */
    private static int calculateSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = Math.round((float) height / (float) reqHeight);
            final int halfWidth = Math.round((float) width / (float) reqWidth);
            inSampleSize = halfHeight >= halfWidth ? halfHeight : halfWidth;
        }

        return inSampleSize;
    }

    /**
     * Request codes 110 and 200 must match those passed by takePhoto and pickPhoto. A cancelled
     * result, or a file that does not exist, is dropped without a message. The camera case reads
     * photoPath, which takePhoto set before launching.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            //拍照获取图片
            case 110:
                if (resultCode == RESULT_OK) {
                    Log.e("TAG", "拍照获取图片成功，path=" + photoPath);
                    File file = new File(photoPath);
                    if (file.exists()) {
                        try {
                            loadScaledImage(photoPath, file);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            //相册获取图片
            case 200:
                if (resultCode == RESULT_OK) {
                    //图片路径
                    Uri photoUri = data.getData();
                    if (photoUri != null) {
                        String path = getPathFromUri(photoUri);
                        File file = new File(path);

                        Log.e("TAG", "相册获取图片成功，path=" + path);
                        if (file.exists()) {
                            try {
                                loadScaledImage(path, file);
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Shared with the three click handlers, which all cancel it; those handlers are reachable only
     * from the dialog that showPhotoDialog assigns here.
     */
    private Dialog dialog;

    public void showPhotoDialog() {

        //选取图片界面
        View outerView = LayoutInflater.from(activity).inflate(R.layout.photo_choose_dialog, null);
        View tv_takePhoto = outerView.findViewById(R.id.tv_takephoto);
        View tv_picture = outerView.findViewById(R.id.tv_picture);
        View tv_cancel = outerView.findViewById(R.id.cancel);

        tv_takePhoto.setOnClickListener(this::onTakePhotoClick);

        tv_picture.setOnClickListener(this::onPickPhotoClick);

        tv_cancel.setOnClickListener(this::onCancelClick);
        dialog = new Dialog(activity, R.style.transparentFrameWindowStyle);
        dialog.setContentView(outerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        // Setting y to the display height pushes the window down to the bottom edge, so the
        // chooser sits at the foot of the screen.
        wl.y = activity.getWindowManager().getDefaultDisplay().getHeight();
        // 以下这两句是为了保证按钮可以水平满屏
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // 设置显示位置
        dialog.onWindowAttributesChanged(wl);
        // 设置点击外围解散
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    final void onTakePhotoClick(View view) {
        dialog.cancel();
        takePhoto();
    }

    void onPickPhotoClick(View view) {

        //相册
        dialog.cancel();
        pickPhoto();
    }

    void onCancelClick(View view) {
        dialog.cancel();
    }

    /**
     * Absolute path of the file the camera was asked to write, kept until the result arrives under
     * request 110.
     */
    private String photoPath;

    private void takePhoto() {
        // Without mounted external storage the camera has nowhere to write, so only a toast is
        // shown.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            File f = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            if (!f.exists()) {
                f.mkdirs();
            }
            File tempFile = new File(f, System.currentTimeMillis() + ".jpg");
            photoPath = tempFile.getAbsolutePath();
            // EXTRA_OUTPUT asks the camera app to write the full image to tempFile, so the result
            // is read from photoPath rather than from the returned Intent.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
            intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);// 设置高质量，数值为0或1，1就是高质量

            activity.startActivityForResult(intent, 110);
        } else {
            Toast.makeText(activity, "请确认是否插入SD卡", Toast.LENGTH_SHORT).show();
        }
    }

    private void pickPhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, 200);
    }


    @Override
    public void showZliaoList(List<ZliaoBean> list) {
        // A new adapter is built for each delivered list and reads dataList in its constructor,
        // which is why dataList is assigned first.
        dataList = list;
        adapter = new ZliaoAdapter();
        mRvList.setAdapter(adapter);
    }

    @Override
    public void setTitle(String title) {
        // A message delivered as a title is shown as a toast rather than changing the screen
        // title.
        showToast2(title);
    }

    @Override
    public String getUserUid() {
        return String.valueOf(SharedPrefsUtil.getValue(getApplicationContext(), Constants.userUid, 0));
    }

    @Override
    public File getFile() {
        return photoFile;
    }

    @Override
    public String getContent() {
        return stuffCode;
    }

    @Override
    public void showError(String errorMsg) {
        // Stores the message as the address of the row recorded at tap time and redraws only that
        // row. bindItem then treats it like any address: it passes it to Glide and makes the image
        // clickable.
        dataList.get(position).setAddress(errorMsg);
        adapter.notifyItemChanged(position);
    }

    /**
     * Binds each ZliaoBean to the item layout; convert has to cast because the adapter is
     * raw-typed.
     */
    public class ZliaoAdapter extends BaseQuickAdapter {
        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            bindItem(helper, (ZliaoBean) item);
        }

        public ZliaoAdapter() {
            super(R.layout.item_banshui, dataList);
        }

        /**
         * A row without an address shows a built-in image chosen by its stuff code, and any
         * unknown code falls back to the same image as A00101. A row with an address loads it
         * through Glide, showing the loading drawable meanwhile and the error drawable on failure.
         */
        protected void bindItem(final BaseViewHolder helper, final ZliaoBean bean) {
            helper.setText(R.id.tv_content, "点击上传" + bean.getStuff_name());

            if (bean.getAddress() == null) {
                if (bean.getStuff_code().equals("A00101")) {
                    helper.setImageResource(R.id.iv_show1, R.drawable.sfz);
                } else if (bean.getStuff_code().equals("A00102")) {
                    helper.setImageResource(R.id.iv_show1, R.drawable.yyzz);
                } else if (bean.getStuff_code().equals("A00103")) {
                    helper.setImageResource(R.id.iv_show1, R.drawable.swdjz);
                } else if (bean.getStuff_code().equals("A00104")) {
                    helper.setImageResource(R.id.iv_show1, R.drawable.zzjgdmz);
                } else if (bean.getStuff_code().equals("A00105")) {
                    helper.setImageResource(R.id.iv_show1, R.drawable.szhy);
                } else {
                    helper.setImageResource(R.id.iv_show1, R.drawable.sfz);
                }
            } else {
                Glide.with(mContext).load(bean.getAddress()).placeholder(R.drawable.loading).error(R.drawable.loading_error)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .crossFade().into((ImageView) helper.getView(R.id.iv_show1));
            }

            // The position is read when the row is tapped, not when it is bound, so it stays
            // correct even if rows have shifted since binding.
            helper.setOnClickListener(R.id.tv_content, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    stuffCode = bean.getStuff_code();
                    position = helper.getPosition();
                    showPhotoDialog();

                }

            });

            // The image opens PicDetailsActivity only when an address exists. Otherwise the
            // listener is cleared, because a recycled row could still hold the listener of an
            // earlier row that had an address.
            if (bean.getAddress() != null)
            helper.setOnClickListener(R.id.iv_show1, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, PicDetailsActivity.class);
                    intent.putExtra(Constants.picUrlKey, bean.getAddress());
                    startActivity(intent);
                }

            });
            else
            helper.setOnClickListener(R.id.iv_show1, null);
        }


    }

    /**
     * Adapter index of the row being uploaded; it is set on tap and used by showError.
     */
    private int position;
}
