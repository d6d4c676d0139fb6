/*
 * A full-screen pager of the image sources from the images extra, opening at the position extra,
 * with an n/total indicator. GalleryAdapter builds one page per source, loads it with Glide and
 * caches the loaded bitmap by page index. Long-pressing a page whose bitmap is cached, when
 * isLocal is false, offers to save it as a JPEG in the public DCIM folder and add it to the media
 * store.
 */
package com.valdevan.common.widget.image;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.gyf.immersionbar.ImmersionBar;
import com.valdevan.common.base.BaseActivity;
import com.valdevan.m_common.R;
import com.valdevan.m_common.databinding.ComActivityImageLookBinding;
import com.valdevan.m_common.databinding.ComActivityImageLookItemBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 单图片、多图片预览（带下标显示）
 */
@Route(path = "/common/ImageLookActivity")
public class ImageLookActivity extends BaseActivity<
        ImageLookViewModel, ComActivityImageLookBinding> implements ViewPager.OnPageChangeListener {

    /**
     * These fields are package-private so the generated injector in this package can assign them.
     */
    boolean isLocal;
    ArrayList<String> images;
    int position;

    private GalleryAdapter mAdapter;
    /**
     * Keyed by page index. An entry appears only after Glide delivers that page's bitmap, and
     * showOptionDialog treats a missing entry as not yet loaded.
     */
    private HashMap<Integer, Bitmap> bitmaps = new HashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.com_activity_image_look;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        ImmersionBar.with(this).statusBarDarkFont(false, 0.2f).init();
        ImmersionBar.setTitleBarMarginTop(this, binding.mToolbarBackBtn);

        binding.mToolbarBackBtn.setOnClickListener(v -> this.finish());
        binding.mViewPager.addOnPageChangeListener(this);

        initData();
    }

    @Override
    protected View getLoadingLayoutView() {
        return null;
    }

    private void initData() {

        // The indicator always starts at 1/total, whatever the start position is, and
        // onPageScrolled rewrites it as pages move.
        if (images != null)
            binding.mGalleryIndicatorTv.setText("1/" + images.size());

        binding.mViewPager.setAdapter(mAdapter = new GalleryAdapter());
        binding.mViewPager.setCurrentItem(position);
        mAdapter.notifyDataSetChanged();
    }


    /**
     * ViewPager passes the leftmost visible page here. The indicator therefore changes only when a
     * forward swipe settles, but as soon as a backward swipe starts. With 5 images and the pager
     * resting on index 2, it shows 3/5.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (images != null) {
            binding.mGalleryIndicatorTv.setText((position + 1) + "/" + images.size());
        }
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Pages are built on demand and removed in destroyItem. Each page's root view is also the key
     * object that instantiateItem returns.
     */
    class GalleryAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // A null list gives zero pages, so instantiateItem never reads images in that case.
            return images == null ? 0 : images.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            // The page is inflated without a parent and then added to the container by hand below,
            // because a PagerAdapter must attach its own pages.
            ComActivityImageLookItemBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(ImageLookActivity.this),
                    R.layout.com_activity_image_look_item, null, false);

            itemBinding.mGalleryIv.enable();
            itemBinding.mGalleryIv.setOnLongClickListener(v -> showOptionDialog(position));


            //加载图片
            Glide.with(ImageLookActivity.this).applyDefaultRequestOptions(new RequestOptions()
                    .error(R.drawable.picture_image_placeholder)).asBitmap().load(images.get(position))
                    .listener(new RequestListener<Bitmap>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                            itemBinding.mGalleryProgressBar.setVisibility(View.GONE);
                            // Returning false lets Glide still put the error placeholder into the
                            // image view.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                            itemBinding.mGalleryProgressBar.setVisibility(View.GONE);
                            // Caching the bitmap here is what later allows saving. The progress
                            // bar is hidden whether the load succeeds or fails.
                            bitmaps.put(position, resource);
                            return false;
                        }
                    }).into(itemBinding.mGalleryIv);


            container.addView(itemBinding.getRoot());
            return itemBinding.getRoot();
        }


        /**
         * This is the long-click result. It returns false, leaving the press unconsumed, when the
         * page has no cached bitmap or the images are local. It returns true once the save dialog
         * is shown.
         */
        boolean showOptionDialog(int position) {

            if (bitmaps.get(position) == null) {
                return false;
            }

            if (isLocal) {
                return false;
            }


            AlertDialog.Builder builder = new AlertDialog.Builder(ImageLookActivity.this);
            builder.setMessage("保存图片到手机相册").setNegativeButton("取消", null).setPositiveButton("确定",
                    (dialogInterface, i) -> {
                        Bitmap mBitmap = bitmaps.get(position);
                        // The file is named with the current time in milliseconds, so saves made
                        // in different milliseconds get different names.
                        String fileName = System.currentTimeMillis() + ".jpg";
                        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), fileName);

                        try {
                            //通过io流的方式来压缩保存图片
                            FileOutputStream fileOutputStream = new FileOutputStream(file);
                            // The bitmap is written at the highest JPEG quality, and the stream is
                            // closed before insertImage reads the file by its path.
                            mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                            fileOutputStream.flush();
                            fileOutputStream.close();

                            //把文件插入到系统图库
                            MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(), fileName, null);

                            //保存图片后发送广播通知更新数据库
                            Toast.makeText(getApplicationContext(), "保存成功", Toast.LENGTH_SHORT).show();
                            // This broadcast asks the media scanner to index the DCIM file itself,
                            // apart from the entry that insertImage creates.
                            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            intent.setData(Uri.fromFile(file));
                            getApplicationContext().sendBroadcast(intent);
                        } catch (IOException e) {
                            // An IOException from writing the file or from insertImage shows the
                            // failure toast and skips both the success toast and the scan.
                            e.printStackTrace();
                            Toast.makeText(getApplicationContext(), "保存失败", Toast.LENGTH_SHORT).show();
                        }
                    }).create().show();

            return true;
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the root view that instantiateItem added, found by the identity check in
            // isViewFromObject.
            container.removeView((View) object);
        }


        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
