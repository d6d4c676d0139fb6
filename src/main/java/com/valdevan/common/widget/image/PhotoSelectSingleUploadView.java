/*
 * Horizontal row widget that lets the user pick photos from the camera or the gallery. Each picked
 * local path is shown as a thumbnail tile with a delete badge, and a trailing add tile stays while
 * fewer than maxImageNum paths are held. The images list is the shared state: picker callbacks
 * append to it, delete badges remove from it, and every change goes through refreshSelectImage,
 * which rebuilds all children from the list. After each rebuild that leaves at least one path, the
 * listener receives only the first path, and it is called without a null check, so it must be set
 * before any pick completes.
 */
package com.valdevan.common.widget.image;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.constant.PermissionConstants;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.valdevan.common.base.BaseActivity;
import com.valdevan.common.image.utils.GlideImageUtils;
import com.valdevan.common.utils.MyPermissionUtils;
import com.valdevan.common.utils.ScreenUtils;
import com.valdevan.common.utils.picture_selector.GlideEngine;
import com.valdevan.m_common.R;

import java.util.ArrayList;
import java.util.List;

public class PhotoSelectSingleUploadView extends LinearLayout {

    private int itemWidth;
    /**
     * Upper bound on held paths, 4 by default; it hides the add tile once reached and sizes
     * gallery picks, e.g. 4 minus 1 held allows 3 more.
     */
    private int maxImageNum = 4;
    private RelativeLayout addImageLayout;
    /**
     * Local file paths in tile order, so an entry's index is its tile's index; getImages hands out
     * this same instance.
     */
    ArrayList<String> images = new ArrayList<>();
    private Context mContext;
    /**
     * Built on the first tap and reused; the item handler reads images.size() at click time, so
     * the gallery cap stays current across reuses.
     */
    private BasePopupView mBottomDialog;

    public OnImgSelectedListener onImgSelectedListener;

    public void setOnImgSelectedListener(OnImgSelectedListener onImgSelectedListener) {
        this.onImgSelectedListener = onImgSelectedListener;
    }

    public PhotoSelectSingleUploadView(Context context) {
        this(context,null);
    }

    public PhotoSelectSingleUploadView(Context context, AttributeSet attrs){
        this(context, attrs,0);
    }

    /**
     * Both shorter constructors end here, so every instance starts with only the add tile; the
     * context is kept because the picker later casts it to BaseActivity, so the view must be
     * created inside such an activity.
     */
    public PhotoSelectSingleUploadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    private void initView(){
        initImageAddView();
    }

    /**
     * Builds the one add tile: a 65dp square with a 10dp end margin and a centered 20dp icon,
     * whose tap opens the picker popup. refreshSelectImage re-adds this same instance instead of
     * building a new one.
     */
    private void initImageAddView(){
        RelativeLayout.LayoutParams addPlusViewParams = new RelativeLayout.LayoutParams(ScreenUtils.dp2px(20), ScreenUtils.dp2px(20));
        addPlusViewParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        ImageView addPlusView = new ImageView(mContext);
        addPlusView.setLayoutParams(addPlusViewParams);
        addPlusView.setImageResource(R.drawable.com_ic_photo);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ScreenUtils.dp2px(65), ScreenUtils.dp2px(65));
        layoutParams.setMarginEnd(ScreenUtils.dp2px(10));

        addImageLayout = new RelativeLayout(mContext);
        addImageLayout.setLayoutParams(layoutParams);
        addImageLayout.setOnClickListener(view -> showPhotoDialog());

        addImageLayout.addView(addPlusView);

        addImageLayout.setBackground(mContext.getDrawable(R.drawable.com_bg_select_photo));

        addView(addImageLayout);
    }

    /**
     * Item 0 of the bottom list opens the camera and item 1 opens the gallery.
     */
    private void showPhotoDialog(){
        if (mBottomDialog == null){
            mBottomDialog = new XPopup.Builder(getContext())
                    .hasShadowBg(true)
                    .isViewMode(true)
                    .asBottomList("", new String[]{"拍照", "从相册选择"},
                            (position, text) -> {
                                // The camera needs both camera and storage permission; if one is
                                // missing, only that one is requested and the tap ends, so the
                                // user must choose the item again after granting.
                                if (position == 0){
                                    if (MyPermissionUtils.permissionIsGranted(PermissionConstants.CAMERA)){
                                        if (MyPermissionUtils.permissionIsGranted(PermissionConstants.STORAGE)){
                                            PictureSelector.create((BaseActivity)mContext)
                                                    .openCamera(PictureMimeType.ofImage())
                                                    .imageEngine(GlideEngine.createGlideEngine())
                                                    .forResult(new OnResultCallbackListener<LocalMedia>(){
                                                        @Override
                                                        public void onResult(List<LocalMedia> result) {
                                                            // Every returned media's real path is appended
                                                            // before the row is rebuilt.
                                                            for (LocalMedia media : result) {
                                                                images.add(media.getRealPath());
                                                            }
                                                            refreshSelectImage();
                                                        }
                                                        // Cancelling leaves the list and the tiles as they
                                                        // were.
                                                        @Override
                                                        public void onCancel() {
                                                            // 取消
                                                        }
                                                    });
                                        }else {
                                            MyPermissionUtils.requestPermission(mContext, PermissionConstants.STORAGE);
                                        }
                                    }else {
                                        MyPermissionUtils.requestPermission(mContext, PermissionConstants.CAMERA);
                                    }
                                }else if(position == 1){
                                    // The gallery needs storage permission only.
                                    if (MyPermissionUtils.permissionIsGranted(PermissionConstants.STORAGE)){
                                        PictureSelector.create((BaseActivity)mContext)
                                                .openGallery(PictureMimeType.ofImage())
                                                .imageEngine(GlideEngine.createGlideEngine())
                                                .theme(R.style.ComPictureCustom)
                                                .maxSelectNum(maxImageNum - images.size())
                                                .forResult(new OnResultCallbackListener<LocalMedia>(){
                                                    @Override
                                                    public void onResult(List<LocalMedia> result) {
                                                        for (LocalMedia media : result) {
                                                            images.add(media.getRealPath());
                                                        }
                                                        refreshSelectImage();
                                                    }

                                                    @Override
                                                    public void onCancel() {
                                                        // 取消
                                                    }
                                                });
                                    }else {
                                        MyPermissionUtils.requestPermission(mContext, PermissionConstants.STORAGE);
                                    }
                                }
                            });
        }
        mBottomDialog.show();
    }

    /**
     * Discards all children and recreates one 65dp cell per path, holding a 55dp centered
     * thumbnail on white and a 10dp delete badge at the end edge, so the tiles always match the
     * list one to one.
     */
    final void refreshSelectImage() {
        removeAllViews();

        for (int i = 0; i < images.size(); i++) {
            // Final copy captured by the click lambdas; it stays correct because every delete
            // triggers a full rebuild that renumbers all tiles.
            final int index = i;

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ScreenUtils.dp2px(55), ScreenUtils.dp2px(55));
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

            ImageView imageView = new ImageView(mContext);
            imageView.setLayoutParams(layoutParams);
            imageView.setBackgroundResource(R.color.com_white);
            // Opens the viewer route with the whole list at the tapped position, flagged as local
            // files.
            imageView.setOnClickListener(view -> ARouter.getInstance().build("/common/ImageLookActivity")
                    .withBoolean("isLocal", true)
                    .withStringArrayList("images", images)
                    .withInt("position", index).navigation());

            GlideImageUtils.loadImageCorner(mContext, images.get(i), imageView, false, 0);


            RelativeLayout.LayoutParams pictureDeleteParam = new RelativeLayout.LayoutParams(ScreenUtils.dp2px(10), ScreenUtils.dp2px(10));
            pictureDeleteParam.addRule(RelativeLayout.ALIGN_PARENT_END);

            ImageView pictureDelete = new ImageView(mContext);
            pictureDelete.setLayoutParams(pictureDeleteParam);
            pictureDelete.setBackgroundResource(R.drawable.com_ic_delete);
            pictureDelete.setOnClickListener(view -> {
                // Removing by index shifts later paths down, and the rebuild that follows gives
                // their tiles the new indices.
                images.remove(index);

                refreshSelectImage();
            });

            RelativeLayout.LayoutParams pictureParam = new RelativeLayout.LayoutParams(ScreenUtils.dp2px(65), ScreenUtils.dp2px(65));
            pictureParam.setMarginEnd(ScreenUtils.dp2px(10));

            RelativeLayout pictureLayout = new RelativeLayout(mContext);
            pictureLayout.setLayoutParams(pictureParam);
            pictureLayout.addView(imageView);
            pictureLayout.addView(pictureDelete);

            addView(pictureLayout);
        }

        // E.g. with a limit of 4, three paths show the add tile, a fourth hides it, and one delete
        // brings it back.
        if (images.size() < maxImageNum) {
            addView(addImageLayout);
        }

        // No callback when the list becomes empty, so after the last delete the listener still
        // holds the path it was last given.
        if (images.size() != 0) {
            onImgSelectedListener.imgSelected(images.get(0));
        }
    }

    /**
     * Only stores the limit; the row is not rebuilt, so the change shows at the next refresh or
     * gallery pick.
     */
    public void setImageNum(int imageNum){
        this.maxImageNum = imageNum;
    }

    public interface OnImgSelectedListener{
        void imgSelected(String image);
    }

    /**
     * Returns the live list, not a copy; edits made through it appear at the next rebuild.
     */
    public ArrayList<String> getImages(){
        return images;
    }

    /**
     * The value goes to setBackgroundResource, so it must be a color or drawable resource id, not
     * a color int.
     */
    public void setAddImageColor(int color){
        addImageLayout.setBackgroundResource(color);
    }
}
