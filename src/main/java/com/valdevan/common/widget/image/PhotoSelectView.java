/*
 * Row widget for picking up to maxImageNum photos from the camera or the gallery. The photos
 * appear as thumbnail tiles with delete badges, followed by an add tile while room remains. The
 * images list of local paths is the single source of truth: picker results append to it, delete
 * badges remove from it, and each change calls refreshSelectImage to rebuild all children. The
 * bottom popup is built on the first tap of the add tile and then reused. After each rebuild the
 * optional listener gets the whole live list, and whichever callback triggered the rebuild catches
 * and prints any checked exception the listener throws.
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

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

public class PhotoSelectView extends LinearLayout {

    private int itemWidth;
    /**
     * 4 by default; it hides the add tile once reached and caps gallery picks at the remaining
     * slots.
     */
    private int maxImageNum = 4;
    private RelativeLayout addImageLayout;
    /**
     * Paths in tile order; this same instance is handed to the viewer route, the listener and
     * getImages.
     */
    ArrayList<String> images = new ArrayList<>();
    private Context mContext;
    /**
     * Built lazily; its handler reads images.size() on each click, so reusing it keeps the gallery
     * cap current.
     */
    private BasePopupView mBottomDialog;

    public interface OnPhotoSelectedListener{
        /**
         * Gets the live list after every rebuild; its checked exceptions propagate through
         * refreshSelectImage.
         */
        void selectFinish(List<String> images) throws FileNotFoundException, ExecutionException, InterruptedException;
    }

    public OnPhotoSelectedListener onPhotoSelectedListener;

    public void setOnPhotoSelectedListener(OnPhotoSelectedListener onPhotoSelectedListener) {
        this.onPhotoSelectedListener = onPhotoSelectedListener;
    }

    public PhotoSelectView(Context context) {
        this(context,null);
    }

    public PhotoSelectView(Context context, AttributeSet attrs){
        this(context, attrs,0);
    }

    /**
     * All constructors end here, so each instance starts with just the add tile; the context is
     * kept for the picker, which casts it to BaseActivity, so the view must live in such an
     * activity.
     */
    public PhotoSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    private void initView(){
        initImageAddView();
    }

    /**
     * Builds the add tile once: a 65dp square with a 10dp end margin, a centered 20dp icon and a
     * com_bg background. Its tap opens the popup, and every rebuild re-adds this same instance.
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

        addImageLayout.setBackgroundResource(R.color.com_bg);

        addView(addImageLayout);
    }

    /**
     * Item 0 opens the camera and item 1 opens the gallery.
     */
    private void showPhotoDialog(){
        if (mBottomDialog == null){
            mBottomDialog = new XPopup.Builder(getContext())
                    .hasShadowBg(true)
                    .isViewMode(true)
                    .asBottomList("", new String[]{"拍照", "从相册选择"},
                            (position, text) -> {
                                if (position == 0){
                                    // The camera path needs camera and then storage permission; a
                                    // missing one is requested on its own and nothing opens, so
                                    // the user must choose the item again after granting.
                                    if (MyPermissionUtils.permissionIsGranted(PermissionConstants.CAMERA)){
                                        if (MyPermissionUtils.permissionIsGranted(PermissionConstants.STORAGE)){
                                            PictureSelector.create((BaseActivity)mContext)
                                                    .openCamera(PictureMimeType.ofImage())
                                                    .imageEngine(GlideEngine.createGlideEngine())
                                                    .forResult(new OnResultCallbackListener<LocalMedia>(){
                                                        @Override
                                                        public void onResult(List<LocalMedia> result) {
                                                            // Each result's real path is appended, then the row
                                                            // is rebuilt.
                                                            for (LocalMedia media : result) {
                                                                images.add(media.getRealPath());
                                                            }
                                                            // A listener exception ends here as a printed stack
                                                            // trace; the new paths stay in the list and on
                                                            // screen.
                                                            try {
                                                                refreshSelectImage();
                                                            } catch (FileNotFoundException | ExecutionException | InterruptedException e) {
                                                                e.printStackTrace();
                                                            }
                                                        }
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
                                    // The gallery path needs storage permission only.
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
                                                        // As with the camera path, a failing listener does
                                                        // not undo the appended paths.
                                                        try {
                                                            refreshSelectImage();
                                                        } catch (FileNotFoundException | ExecutionException | InterruptedException e) {
                                                            e.printStackTrace();
                                                        }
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
     * Clears every child, then adds one 65dp cell per path holding a 55dp centered thumbnail on
     * white and a 10dp delete badge at the end edge, and finally the add tile and the listener
     * call.
     */
    final void refreshSelectImage() throws FileNotFoundException, ExecutionException, InterruptedException {
        removeAllViews();

        for (int i = 0; i < images.size(); i++) {
            // Captured by the viewer and delete lambdas; since each delete rebuilds everything,
            // the captured value always equals the tile's current list position.
            final int index = i;

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ScreenUtils.dp2px(55), ScreenUtils.dp2px(55));
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

            ImageView imageView = new ImageView(mContext);
            imageView.setLayoutParams(layoutParams);
            imageView.setBackgroundResource(R.color.com_white);
            // Opens the viewer route with all paths, starting at the tapped one, flagged as local.
            imageView.setOnClickListener(view -> {
                ARouter.getInstance().build("/common/ImageLookActivity")
                        .withBoolean("isLocal", true)
                        .withStringArrayList("images", images)
                        .withInt("position", index).navigation();
            });

            GlideImageUtils.loadImageCorner(mContext, images.get(i), imageView, false, 0);


            RelativeLayout.LayoutParams pictureDeleteParam = new RelativeLayout.LayoutParams(ScreenUtils.dp2px(10), ScreenUtils.dp2px(10));
            pictureDeleteParam.addRule(RelativeLayout.ALIGN_PARENT_END);

            ImageView pictureDelete = new ImageView(mContext);
            pictureDelete.setLayoutParams(pictureDeleteParam);
            pictureDelete.setBackgroundResource(R.drawable.com_ic_delete);
            // Removing shifts later entries down by one, and the rebuild below renumbers their
            // tiles.
            pictureDelete.setOnClickListener(view -> {
                images.remove(index);

                try {
                    refreshSelectImage();
                } catch (FileNotFoundException | ExecutionException | InterruptedException e) {
                    e.printStackTrace();
                }
            });

            RelativeLayout.LayoutParams pictureParam = new RelativeLayout.LayoutParams(ScreenUtils.dp2px(65), ScreenUtils.dp2px(65));
            pictureParam.setMarginEnd(ScreenUtils.dp2px(10));

            RelativeLayout pictureLayout = new RelativeLayout(mContext);
            pictureLayout.setLayoutParams(pictureParam);
            pictureLayout.addView(imageView);
            pictureLayout.addView(pictureDelete);

            addView(pictureLayout);
        }

        // E.g. with a limit of 4, the add tile shows for 0 to 3 paths and is left out at 4.
        if (images.size() < maxImageNum) {
            addView(addImageLayout);
        }

        // Fires even when the list is empty, so the listener learns that the last image was
        // deleted.
        if (onPhotoSelectedListener != null){
            onPhotoSelectedListener.selectFinish(images);
        }
    }

    /**
     * Only stores the limit; existing tiles are not rebuilt until the next refresh.
     */
    public void setImageNum(int imageNum){
        this.maxImageNum = imageNum;
    }

    /**
     * Returns the live list rather than a copy.
     */
    public ArrayList<String> getImages(){
        return images;
    }

    /**
     * Passed to setBackgroundResource, so this takes a color or drawable resource id, not a color
     * int.
     */
    public void setAddImageColor(int color){
        addImageLayout.setBackgroundResource(color);
    }
}
