/*
 * Row widget that collects photos taken with the camera and shows each local path as a thumbnail
 * tile with a delete badge. A trailing add tile stays while fewer than maxImageNum paths are held.
 * Tapping the add tile opens a centered one-item popup that launches the camera; the results are
 * appended to images, and refreshSelectImage rebuilds every child from that list. After every
 * rebuild, including one that leaves the list empty, the optional listener receives the whole
 * list, and the callbacks that trigger the rebuild catch its checked exceptions and print them.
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

public class PhotoSelectTopView extends LinearLayout {

    private int itemWidth;
    /**
     * Checked only while rebuilding, where it hides the add tile; with that tile gone, the camera
     * popup cannot be opened.
     */
    private int maxImageNum = 4;
    private RelativeLayout addImageLayout;
    /**
     * Paths in tile order, shared by the picker callback, the delete badges, the viewer route and
     * getImages.
     */
    ArrayList<String> images = new ArrayList<>();
    private Context mContext;
    /**
     * Built on the first tap and reused for later taps.
     */
    private BasePopupView mCenterPopUp;

    public interface OnPhotoSelectedListener{
        /**
         * Receives the live list; its declared checked exceptions pass out through
         * refreshSelectImage to the callbacks that call it.
         */
        void selectFinish(List<String> images) throws FileNotFoundException, ExecutionException, InterruptedException;
    }

    public OnPhotoSelectedListener onPhotoSelectedListener;

    public void setOnPhotoSelectedListener(OnPhotoSelectedListener onPhotoSelectedListener) {
        this.onPhotoSelectedListener = onPhotoSelectedListener;
    }

    public PhotoSelectTopView(Context context) {
        this(context,null);
    }

    public PhotoSelectTopView(Context context, AttributeSet attrs){
        this(context, attrs,0);
    }

    /**
     * Every constructor ends here, so the view starts with only the add tile; the context is later
     * cast to BaseActivity for the picker, so it must be such an activity.
     */
    public PhotoSelectTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    private void initView(){
        initImageAddView();
    }

    /**
     * Creates the add tile that every rebuild reuses: a 65dp square with a 10dp end margin, a
     * centered 20dp icon, a com_bg background, and a tap that opens the popup.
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

    private void showPhotoDialog(){
        if (mCenterPopUp == null){
            mCenterPopUp = new XPopup.Builder(getContext())
                    .hasShadowBg(true)
                    .isViewMode(true)
                    .asCenterList("", new String[]{"拍照"},
                            (position, text) -> {
                                if (position == 0){
                                    // Camera and storage permission are both required; a missing
                                    // one is requested alone and the tap ends, so the item must be
                                    // chosen again after granting.
                                    if (MyPermissionUtils.permissionIsGranted(PermissionConstants.CAMERA)){
                                        if (MyPermissionUtils.permissionIsGranted(PermissionConstants.STORAGE)){
                                            PictureSelector.create((BaseActivity)mContext)
                                                    .openCamera(PictureMimeType.ofImage())
                                                    .imageEngine(GlideEngine.createGlideEngine())
                                                    .forResult(new OnResultCallbackListener<LocalMedia>(){
                                                        @Override
                                                        public void onResult(List<LocalMedia> result) {
                                                            for (LocalMedia media : result) {
                                                                images.add(media.getRealPath());
                                                            }
                                                            // A listener exception stops here as a printed stack
                                                            // trace, and the appended paths and rebuilt tiles
                                                            // stay in place.
                                                            try {
                                                                refreshSelectImage();
                                                            } catch (FileNotFoundException | ExecutionException | InterruptedException e) {
                                                                e.printStackTrace();
                                                            }
                                                        }
                                                        // Cancelling changes nothing.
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
                                }

                            });
        }
        mCenterPopUp.show();
    }

    /**
     * Removes all children, recreates one tile per path in list order, re-adds the add tile if
     * there is room, and then notifies the listener.
     */
    final void refreshSelectImage() throws FileNotFoundException, ExecutionException, InterruptedException {
        removeAllViews();

        for (int i = 0; i < images.size(); i++) {
            // Final copy captured by both click lambdas; any delete triggers a full rebuild, so
            // each captured index matches its list position again.
            final int index = i;

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ScreenUtils.dp2px(55), ScreenUtils.dp2px(55));
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

            ImageView imageView = new ImageView(mContext);
            imageView.setLayoutParams(layoutParams);
            imageView.setBackgroundResource(R.color.com_white);
            // Opens the viewer route with the full list at the tapped position, marked as local.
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
            pictureDelete.setOnClickListener(view -> {
                // Later paths shift down one place; the rebuild right after renews every captured
                // index.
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

        // E.g. with a limit of 4, three paths keep the add tile, a fourth removes it, and one
        // delete restores it.
        if (images.size() < maxImageNum) {
            addView(addImageLayout);
        }

        // Also called with an empty list, so the listener sees the removal of the last image.
        if (onPhotoSelectedListener != null){
            onPhotoSelectedListener.selectFinish(images);
        }
    }

    /**
     * Only stored; it takes effect at the next rebuild.
     */
    public void setImageNum(int imageNum){
        this.maxImageNum = imageNum;
    }

    /**
     * Live list, not a copy, so changes made through it appear at the next rebuild.
     */
    public ArrayList<String> getImages(){
        return images;
    }

    /**
     * Used as a resource id by setBackgroundResource, so pass a color or drawable resource, not a
     * color int.
     */
    public void setAddImageColor(int color){
        addImageLayout.setBackgroundResource(color);
    }
}
