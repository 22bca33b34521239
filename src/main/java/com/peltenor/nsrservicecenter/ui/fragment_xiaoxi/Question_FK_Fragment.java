/*
 * Lets the user pick one feedback type from a three-column grid and attach up to maxPictures
 * pictures. The type list comes from FeedbackPresenter and is given to QuestionTypeAdapter, so
 * onTypeSelected changes the same QuestionBean objects the grid draws. Picked photos arrive in
 * onActivityResult as selectedPictures, then refreshPictures merges them into pictures, which
 * PictureAdapter renders. While fewer than maxPictures are chosen, a trailing entry with sid "-1"
 * stands for the add button. selectedCount holds the number of real pictures after each rebuild
 * and limits how many more the picker may return.
 */
package com.peltenor.nsrservicecenter.ui.fragment_xiaoxi;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.peltenor.nsrservicecenter.R;
import com.peltenor.nsrservicecenter.entity.BusinessPictures;
import com.peltenor.nsrservicecenter.entity.Picture;
import com.peltenor.nsrservicecenter.entity.QuestionBean;
import com.peltenor.nsrservicecenter.mvp.BasePresenter;
import com.peltenor.nsrservicecenter.mvp.MvpFragment;
import com.peltenor.nsrservicecenter.mvp.feedback.presenter.FeedbackPresenter;
import com.peltenor.nsrservicecenter.mvp.feedback.view.FeedbackView;
import com.peltenor.nsrservicecenter.ui.MyFyActivity;
import com.peltenor.nsrservicecenter.util.AppUtils;
import com.peltenor.nsrservicecenter.util.BitmapDecoder;
import com.peltenor.nsrservicecenter.widget.MyGridView;

import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.PhotoPicker;

public class Question_FK_Fragment extends MvpFragment implements FeedbackView {

    @Bind(R.id.addPicIv)
    ImageView       addPicIv;
    QuestionTypeAdapter   typeAdapter;
    PictureAdapter  pictureAdapter;
    @Bind(R.id.gridview)
    MyGridView      gridView;
    @Bind(R.id.ll_myfk)
    LinearLayout    mLlMyfk;
    @Bind(R.id.et_input)
    EditText        mEtInput;
    @Bind(R.id.ll_question_type)
    LinearLayout    mLlQuestionType;
    @Bind(R.id.ry_question_type)
    RecyclerView    ry_question_type;

    private int selectedType = 0;

    /**
     * Holds only the latest picker batch; it is cleared on each result and converted into Picture
     * entries by refreshPictures.
     */
    List<BusinessPictures> selectedPictures = new ArrayList<>();
    /**
     * Real pictures come first, then at most one trailing placeholder with sid "-1"; both rebuild
     * methods strip an old placeholder before adding a new one.
     */
    List<Picture>          pictures         = new ArrayList<>();

    @Override
    public BasePresenter createPresenter() {
        return createQuestionPresenter();
    }

    public FeedbackPresenter createQuestionPresenter() {
        return new FeedbackPresenter(this);
    }

    private List<QuestionBean> questionTypes;

    /**
     * Cap on shown pictures; the picker's limit is maxPictures minus selectedCount.
     */
    private int maxPictures = 3;

    /**
     * Set before the placeholder is appended, so it counts only real pictures.
     */
    int selectedCount = 0;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_kf_two;
    }

    @Override
    public void initViews() {
        // Must be assigned before QuestionTypeAdapter is built, because that constructor reads
        // questionTypes.
        questionTypes = ((FeedbackPresenter) presenter).getFeedbackTypes();
        ry_question_type.setHasFixedSize(true);
        ry_question_type.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        typeAdapter = new QuestionTypeAdapter();
        ry_question_type.setAdapter(typeAdapter);
        initPictureGrid();
    }

    @Override
    public void setListener() {
        // Relies on typeAdapter already having been created in initViews.
        typeAdapter.setOnRecyclerViewItemClickListener(QuestionClickListener.create(this));
    }

    /**
     * Renders whatever list setPictures last received; the fragment passes its own pictures list,
     * so both work on the same entries.
     */
    class PictureAdapter extends BaseAdapter {
        List<Picture> pictures = new ArrayList<>();

        @Override
        public Object getItem(int position) {
            return getPicture(position);
        }

        public void setPictures(List<Picture> pictures) {
            this.pictures = pictures;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // A null list counts as empty.
            return pictures == null ? 0 : pictures.size();
        }

        public Picture getPicture(int position) {
            return pictures.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            PicViewHolder vh = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.pic_select_item, null);
                vh = new PicViewHolder(convertView);
                convertView.setTag(vh);
            } else {
                vh = (PicViewHolder) convertView.getTag();
            }


            // The placeholder keeps a drawable resource id as its picUrl text, so it is parsed
            // back to an Integer for Glide and gets no delete button.
            if (getPicture(position).getSid().equals("-1")) {
                vh.btnDelete.setVisibility(View.GONE);

                Glide.with(getActivity())
                        .load(Integer.valueOf(getPicture(position).getPicUrl()))
                        .override(AppUtils.dip2px(getActivity(), 74), AppUtils.dip2px(getActivity(), 74))
                        .into(vh.imageView);
            } else {
                vh.btnDelete.setVisibility(View.VISIBLE);
                String item = getPicture(position).getPicUrl();

                // Remote URLs go through Glide with a 20% thumbnail first; anything else is taken
                // as a local file path and decoded directly to a bitmap.
                if (item.startsWith("http")) {
                    Glide.with(getActivity()).load(item)
                            .override(AppUtils.dip2px(getActivity(), getResources().getDimension(R.dimen.upload_moments_add_pic)),
                                    AppUtils.dip2px(getActivity(), getResources().getDimension(R.dimen.upload_moments_add_pic)))
                            .thumbnail(0.2f)
                            .into(vh.imageView);
                } else {

                    Bitmap bmp = BitmapDecoder.decodeBitmap(item, AppUtils.dip2px(getActivity(), 74), AppUtils.dip2px(getActivity(), getResources().getDimension(R.dimen.upload_moments_add_pic)));
                    vh.imageView.setImageBitmap(bmp);
                }
            }

            // Positions travel in tags because cell views are reused; each listener reads the tag
            // at click time.
            vh.imageView.setTag(R.id.tag_img_id, position);
            vh.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int innerPosition = (int) v.getTag(R.id.tag_img_id);
                    // Only the placeholder opens the picker; tapping a real picture does nothing.
                    if (getPicture(innerPosition).getSid().equals("-1")) {
                        addPicIvOnClick();
                    }
                }
            });
            vh.btnDelete.setTag(position);
            vh.btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int selectedPosition = (int) v.getTag();

                    onPictureDelete(selectedPosition);

                }
            });

            return convertView;
        }


        class PicViewHolder {
            @Bind(R.id.imgPic)
            ImageView imageView;
            @Bind(R.id.btnDelete)
            ImageView btnDelete;

            PicViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Single choice: only the item at position is marked, and all others are cleared. For example,
     * tapping index 2 of 5 leaves only index 2 true, then every background is redrawn.
     */
    void onTypeSelected(View itemView, int position) {
        for (int i = 0; i < questionTypes.size(); i++) {
            if (i == position) {
                questionTypes.get(position).setChoice(true);
            } else {
                questionTypes.get(i).setChoice(false);
            }
        }
        typeAdapter.notifyDataSetChanged();
    }

    public class QuestionTypeAdapter extends BaseQuickAdapter {

        public QuestionTypeAdapter() {
            super(R.layout.item_qus_type, questionTypes);
        }

        @TargetApi(16)
        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            bindQuestionType(helper, (QuestionBean) item);
        }

        @TargetApi(16)
        protected void bindQuestionType(BaseViewHolder helper, QuestionBean bean) {
            LinearLayout ll_back = (LinearLayout) helper.convertView.findViewById(R.id.ll_back);
            helper.setText(R.id.tv_desc, bean.getTitle());
            if (bean.getChoice()) {
                ll_back.setBackground(getResources().getDrawable(R.drawable.choice));
            } else {
                ll_back.setBackground(getResources().getDrawable(R.drawable.no_choice));
            }
        }
    }

    @Override
    public void startLoading() {

    }

    @Override
    public void stopLoading() {

    }

    @OnClick({R.id.ll_myfk, R.id.ll_question_type})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_myfk:
                startActivity(new Intent(getActivity(), MyFyActivity.class));
                break;
            case R.id.ll_question_type:
                break;
        }
    }

    /**
     * 初始化图片
     */
    public void initPictureGrid() {
        // The adapter starts with an empty list, so the grid shows nothing until a picker result
        // or a removal supplies one.
        pictureAdapter = new PictureAdapter();
        gridView.setAdapter(pictureAdapter);
    }

    /**
     * 刷新图片
     */
    public void refreshPictures() {
        // Drops the trailing placeholder so new pictures append after the real ones. For example,
        // [A, +] with picker result [B] becomes [A], then [A, B], with selectedCount 2; since 2 <
        // 3, a placeholder gives [A, B, +].
        if (!pictures.isEmpty()) {
            Picture currentPicture = pictures.get(pictures.size() - 1);
            if (currentPicture.getSid().equals("-1")) {
                pictures.remove(currentPicture);
            }
        }
        List<Picture> morePictures = new ArrayList<>();
        for (int i = 0; i < selectedPictures.size(); i++) {

            Picture picture = new Picture();
            picture.setSid(selectedPictures.get(i).getSid());
            picture.setPicUrl(selectedPictures.get(i).getRealPicUrl());
            morePictures.add(picture);
        }
        if (!morePictures.isEmpty()) {

            pictures.addAll(morePictures);
        }
        selectedCount = pictures.size();

        if (pictures.size() < maxPictures) {
            Picture newPicture = new Picture();
            newPicture.setSid("-1");
            // picUrl carries the drawable id as text; getView turns it back into an Integer.
            newPicture.setPicUrl(String.valueOf(R.drawable.add_service_bg));
            pictures.add(newPicture);
        }
        pictureAdapter.setPictures(pictures);
    }

    @OnClick(R.id.addPicIv)
    public void addPicIvOnClick() {
        // Request code 233 must match onActivityResult. The photo count shrinks with
        // selectedCount, so one real picture leaves room for two.
        startActivityForResult(PhotoPicker.builder()
                .setPhotoCount(maxPictures - selectedCount)
                .setShowCamera(true)
                .setShowGif(true)
                .setPreviewEnabled(false)
                .getIntent(activity), 233);
    }

    /**
     * 用户点击删除图片
     */
    public void onPictureDelete(int position) {
        removePicture(position);
    }

    /**
     * 移除图片
     */
    public void removePicture(int position) {
        // Example: removing index 0 from [A, B, +] gives [B, +], and the placeholder is then
        // stripped and re-added, ending as [B, +] with selectedCount 1. Removing index 1 from a
        // full [A, B, C] gives [A, C] with selectedCount 2, then a placeholder is appended.
        pictures.remove(position);
        selectedCount = pictures.size();

        if (pictures.size() < maxPictures) {
            if (!pictures.isEmpty()) {
                Picture currentPicture = pictures.get(pictures.size() - 1);
                if (currentPicture.getSid().equals("-1")) {
                    pictures.remove(currentPicture);
                }
            }
            selectedCount = pictures.size();


            Picture newPicture = new Picture();
            newPicture.setSid("-1");
            newPicture.setPicUrl(String.valueOf(R.drawable.add_service_bg));
            pictures.add(newPicture);
        }
        pictureAdapter.setPictures(pictures);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results or other request codes leave the pictures unchanged.
        if (requestCode == 233 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                ArrayList<String> photos = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
                // Cleared first so refreshPictures appends only this batch, not batches already
                // merged.
                selectedPictures.clear();
                if (!photos.isEmpty() && photos.size() > 0) {

                    // Once photos arrive, the standalone add image is hidden and the grid
                    // placeholder offers further adding.
                    addPicIv.setVisibility(View.GONE);
                    for (String item : photos) {

                        BusinessPictures businessPicture = new BusinessPictures();
                        // New picks get sid "0", which keeps them apart from the "-1" placeholder
                        // and so shows their delete button.
                        businessPicture.setSid("0");
                        businessPicture.setRealPicUrl(item);
                        selectedPictures.add(businessPicture);
                    }
                }
                // Also runs when the batch is empty, which still rebuilds the placeholder.
                refreshPictures();
            }
        }
    }
}
