// Stand-in for PhotoPicker's PhotoPickerActivity: a grid of the device's images returning the chosen paths.
package me.iwf.photopicker;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

public class PhotoPickerActivity extends Activity {
    private static final int REQUEST_CAMERA = 1;
    private static final int SELECTED_TINT = 0x8830b555;
    private final ArrayList<String> mPhotos = new ArrayList<>();
    private final ArrayList<String> mSelected = new ArrayList<>();
    private int mMaxCount;
    private boolean mShowCamera;
    private File mCameraFile;
    private Button mDone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMaxCount = getIntent().getIntExtra(PhotoPicker.EXTRA_MAX_COUNT, 9);
        mShowCamera = getIntent().getBooleanExtra(PhotoPicker.EXTRA_SHOW_CAMERA, true);
        boolean showGif = getIntent().getBooleanExtra(PhotoPicker.EXTRA_SHOW_GIF, false);
        // 设备上的图片，新的在前
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.MIME_TYPE},
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                if (showGif || !"image/gif".equals(cursor.getString(1))) {
                    mPhotos.add(cursor.getString(0));
                }
            }
            cursor.close();
        }
        final int size = getResources().getDisplayMetrics().widthPixels / 3;
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return mPhotos.size() + (mShowCamera ? 1 : 0);
            }

            @Override
            public Object getItem(int position) {
                return null;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView cell = convertView != null ? (ImageView) convertView : new ImageView(PhotoPickerActivity.this);
                cell.setLayoutParams(new AbsListView.LayoutParams(size, size));
                cell.setScaleType(ImageView.ScaleType.CENTER_CROP);
                int index = position - (mShowCamera ? 1 : 0);
                if (index < 0) {
                    Glide.clear(cell);
                    cell.setImageResource(android.R.drawable.ic_menu_camera);
                    cell.clearColorFilter();
                } else {
                    Glide.with(PhotoPickerActivity.this).load(new File(mPhotos.get(index))).centerCrop().into(cell);
                    tint(cell, mSelected.contains(mPhotos.get(index)));
                }
                return cell;
            }
        });
        grid.setOnItemClickListener((parent, view, position, id) -> {
            int index = position - (mShowCamera ? 1 : 0);
            if (index < 0) {
                takePhoto();
                return;
            }
            String path = mPhotos.get(index);
            if (!mSelected.remove(path)) {
                if (mSelected.size() >= mMaxCount) {
                    Toast.makeText(this, "最多选择" + mMaxCount + "张", Toast.LENGTH_SHORT).show();
                    return;
                }
                mSelected.add(path);
            }
            tint((ImageView) view, mSelected.contains(path));
            updateDone();
        });
        mDone = new Button(this);
        mDone.setOnClickListener(v -> finishWith(mSelected));
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(mDone);
        setContentView(root);
        updateDone();
    }

    private static void tint(ImageView cell, boolean selected) {
        if (selected) {
            cell.setColorFilter(SELECTED_TINT);
        } else {
            cell.clearColorFilter();
        }
    }

    private void updateDone() {
        mDone.setText("完成(" + mSelected.size() + "/" + mMaxCount + ")");
    }

    private void takePhoto() {
        mCameraFile = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                "IMG_" + System.currentTimeMillis() + ".jpg");
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mCameraFile)), REQUEST_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 拍照后连同已选的一并返回
        if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK && mCameraFile != null) {
            if (mSelected.size() < mMaxCount) {
                mSelected.add(mCameraFile.getPath());
            }
            finishWith(mSelected);
        }
    }

    private void finishWith(ArrayList<String> photos) {
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS, photos));
        finish();
    }
}
